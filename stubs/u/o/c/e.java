// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its R8 name u.o.c.e: a parameter type
// that is always passed null. The served class is final, so this is a class of its own.
package u.o.c;

public final class e {
    private e() {
    }
}
