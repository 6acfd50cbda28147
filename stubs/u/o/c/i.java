// Stand-in for kotlin.jvm.internal.Lambda under its R8 name u.o.c.i. The app extends it raw beside a
// typed kotlin Function interface, so it brings no Function type of its own (Java forbids inheriting
// one raw and one typed).
package u.o.c;

public abstract class i<R> {
    public i(int arity) {
    }
}
