// Stand-in for androidx.lifecycle.AndroidViewModel: a ViewModel that knows the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    /**
     * This returns Application, while the library's getApplication is generic and casts to the
     * type the caller asks for.
     */
    public Application getApplication() {
        return application;
    }
}
