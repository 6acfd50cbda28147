// Stand-in for R8's outline helper (com.android.tools.r8.GeneratedOutlineSupport) under the name
// r.a.b.a.a: StringBuilder starts that R8 shared between classes.
package r.a.b.a;

public final class a {
    private a() {
    }

    public static StringBuilder k(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder l(String start, int value, String end) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        builder.append(value);
        builder.append(end);
        return builder;
    }
}
