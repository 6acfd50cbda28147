// Stand-in for androidx.databinding.DataBindingComponent: the marker type the bindings take; this app
// never supplies one (always null).
package androidx.databinding;

public interface DataBindingComponent {
}
