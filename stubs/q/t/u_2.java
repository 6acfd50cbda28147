// Stand-in for androidx.navigation.NavOptions (obfuscated name q.t.u_2).
package q.t;

/** How an action pops the back stack before it navigates. */
public final class u_2 {
    /** popUpTo destination id, -1 for none */
    public final int b;
    /** popUpToInclusive */
    public final boolean c;

    public u_2(int popUpTo, boolean inclusive) {
        this.b = popUpTo;
        this.c = inclusive;
    }
}
