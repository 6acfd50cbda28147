package app.shared.common.util;

/**
 * The app's shared helper calls.
 */
public final class AppActions {
    /** The remainder of a divided by a positive b, always in 0 until b (mod(-1, 3) = 2). */
    public static int mod(int a, int b) {
        int r = a % b;
        return r >= 0 ? r : r + b;
    }
}
