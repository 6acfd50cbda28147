// Stand-in for androidx.lifecycle.ViewModelStoreOwner under its obfuscated name q.p.e0: h is
// getViewModelStore.
package q.p;

public interface e0 {
    d0 h();
}
