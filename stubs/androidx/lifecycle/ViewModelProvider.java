// Stand-in for androidx.lifecycle.ViewModelProvider (real name): the same provider as q.p.c0, with
// get for a and the default factory that builds X(Application) models.
package androidx.lifecycle;

import android.app.Application;

import q.p.b0;
import q.p.c0;
import q.p.e0;

public class ViewModelProvider extends c0 {
    public ViewModelProvider(e0 owner) {
        super(owner);
    }

    public ViewModelProvider(e0 owner, c0.b factory) {
        super(owner, factory);
    }

    public <T extends b0> T get(Class<T> modelClass) {
        return a(modelClass);
    }

    /** Builds a model through its (Application) constructor. */
    public static class AndroidViewModelFactory implements c0.b {
        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends b0> T a(Class<T> modelClass) {
            try {
                // Only an (Application) constructor is tried here; the library falls back to a
                // no-argument constructor for non-AndroidViewModel classes.
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
