// Stand-in for androidx.navigation.NavArgs.
package androidx.navigation;

/** Marker of a destination's arguments class (with a static fromBundle). */
public interface NavArgs {
}
