// Stand-in for androidx.databinding.DataBindingComponent (obfuscated q.l.c): the marker type the
// bindings take; this app never supplies one (always null).
package q.l;

public interface c {
}
