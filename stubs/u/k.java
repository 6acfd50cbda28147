// Stand-in for kotlin.Unit under its R8 name u.k: the one "no value" result. kotlin.Unit is final,
// so this is a class of its own with its single instance in a.
package u;

public final class k {
    public static final k a = new k();

    private k() {
    }
}
