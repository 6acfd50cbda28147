// Stand-in for Google Mobile Ads' merged static helpers (obfuscated): n = Preconditions.checkNotNull,
// f3 / a3 = the ads SDK's warning / error log.
package r.b.b.b.a.w;

import android.util.Log;

public final class a {
    private static final String TAG = "Ads";

    public static <T> T n(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void f3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void a3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
