// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata under its R8 name u.m.j.a.e: c is the
// class name, f the source file, l the line numbers, m the method name.
package u.m.j.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {
    String c();

    String f();

    int[] l();

    String m();
}
