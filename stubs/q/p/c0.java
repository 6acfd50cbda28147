// Stand-in for androidx.lifecycle.ViewModelProvider under its obfuscated name q.p.c0: one model per
// owner and class, kept in the owner's store under "androidx.lifecycle.ViewModelProvider.DefaultKey:"
// and the class's canonical name; a is get. Nested: b Factory, c KeyedFactory, e OnRequeryFactory.
package q.p;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public class c0 {
    /** Factory: a builds a model of the class. */
    public interface b {
        <T extends b0> T a(Class<T> modelClass);
    }

    /** KeyedFactory: c builds a model for the key. */
    public abstract static class c {
        public abstract <T extends b0> T c(String key, Class<T> modelClass);
    }

    /** OnRequeryFactory: b hears of a model found in the store. */
    public static class e {
        public void b(b0 viewModel) {
        }
    }

    private final d0 store;
    private final b factory;

    /** With the owner's default factory, which builds X(Application) models. */
    public c0(e0 owner) {
        this(owner, owner instanceof ComponentActivity ? ((ComponentActivity) owner).g()
                : new ViewModelProvider.AndroidViewModelFactory(((Fragment) owner).requireActivity().getApplication()));
    }

    public c0(e0 owner, b factory) {
        this.store = owner.h();
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends b0> T a(Class<T> modelClass) {
        // A local or anonymous class has no canonical name, so its key here ends in "null", while
        // the real provider throws IllegalArgumentException.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        b0 model = store.a.get(key);
        if (model == null) {
            model = factory.a(modelClass);
            store.a.put(key, model);
        }
        return (T) model;
    }
}
