/*
 * Creates an object bound to a non-null KonfettiView and fills its fields with starting values.
 * One Random is passed to both v.a.a.f helpers. The color array holds the single value -65536, the
 * c array holds c(16, 0.0f, 2), the shape array holds v.a.a.e.b.b_2.a, and g is built as
 * v.a.a.e.a(false, 0L, 3).
 */
package v.a.a;

import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

import kotlin.jvm.internal.Intrinsics;

import v.a.a.e.c;

public final class b {
    public int[] d;
    public final KonfettiView i;
    public v.a.a.e.a g;
    public v.a.a.f.a b_3;
    public final Random a;
    public v.a.a.f.b c;
    public v.a.a.c.b h_2;
    public c[] e;
    public v.a.a.e.b[] f;

    public b(KonfettiView konfettiView) {
        // A null view falls through to checkNotNullParameter, which throws and names konfettiView.
        if (konfettiView != null) {
            this.i = konfettiView;
            // The same Random instance is handed to both helpers on the next two lines.
            this.a = new Random();
            this.b_3 = new v.a.a.f.a(this.a);
            this.c = new v.a.a.f.b(this.a);
            this.d = new int[]{-65536};
            this.e = new c[]{new c(16, 0.0f, 2)};
            this.f = new v.a.a.e.b[]{v.a.a.e.b.b_2.a};
            this.g = new v.a.a.e.a(false, 0L, 3);
            return;
        }
        Intrinsics.checkNotNullParameter(konfettiView, "konfettiView");
        throw null;
    }
}
