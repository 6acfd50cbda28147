// Stand-in for androidx.recyclerview.widget.DiffUtil (obfuscated q.v.b.q_2): only its nested
// ItemCallback (q_2.d) is used.
package q.v.b;

public final class q_2 {
    private q_2() {
    }

    /** DiffUtil.ItemCallback: a = areItemsTheSame, b = areContentsTheSame. */
    public abstract static class d {
        public abstract boolean a(Object oldItem, Object newItem);

        public abstract boolean b(Object oldItem, Object newItem);
    }
}
