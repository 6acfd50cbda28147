// Stand-in for kotlinx.coroutines.Dispatchers under its R8 name n.a.o0: a is Default, b_3 is IO.
package n.a;

import kotlinx.coroutines.Dispatchers;

public final class o0 {
    public static final x_2 a = new x_2(Dispatchers.getDefault());
    public static final x_2 b_3 = new x_2(Dispatchers.getIO());

    private o0() {
    }
}
