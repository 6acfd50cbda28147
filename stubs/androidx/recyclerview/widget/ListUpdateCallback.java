// Stand-in for androidx.recyclerview.widget.ListUpdateCallback (obfuscated members; c = onInserted
// is the one the app calls): receives the changes a list diff finds.
package androidx.recyclerview.widget;

/**
 * Lacks the library's onMoved callback.
 */
public interface ListUpdateCallback {
    /** onChanged. */
    void a(int position, int count);

    /** onRemoved. */
    void b(int position, int count);

    /** onInserted. */
    void c(int position, int count);
}
