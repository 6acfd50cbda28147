// Stand-in for kotlin.Pair under its R8 name u.e: e is first, f is second. kotlin.Pair is final, so
// this is a class of its own.
package u;

public final class e<A, B> {
    public final A e;
    public final B f;

    public e(A first, B second) {
        this.e = first;
        this.f = second;
    }
}
