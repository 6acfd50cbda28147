// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata under its R8 name u.m.j.a.e: c is the
// class name, f the source file, l the line numbers, m the method name.
package u.m.j.a;

public @interface e {
    String c();

    String f();

    int[] l();

    String m();
}
