/*
 * Builds a PickerViewModel with the application and the isEditing flag fixed at construction; any
 * other requested class throws.
 */
package ui.picker;

import android.app.Application;

import q.p.b0;
import q.p.c0;

public final class PickerViewModelFactory implements c0.b {

    public final Application application;
    public final boolean isEditing;

    @Override
    public <T extends b0> T a(Class<T> modelClass) {
        // Matches PickerViewModel or any of its supertypes.
        if (modelClass.isAssignableFrom(PickerViewModel.class)) {
            return (T) new PickerViewModel(this.application, this.isEditing);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    public PickerViewModelFactory(Application application, boolean isEditing) {
        this.application = application;
        this.isEditing = isEditing;
    }
}
