// Stand-in for konfetti 1.2.0 models.Shape (obfuscated): b.a = Shape.Circle (instance b),
// b.b_2 = Shape.Square (instance a).
package v.a.a.e;

public interface b {
    final class a implements b {
        public static final a b = new a();

        private a() {
        }
    }

    final class b_2 implements b {
        public static final b_2 a = new b_2();

        private b_2() {
        }
    }
}
