// Stand-in for timber.log.Timber 4.x. The app plants no Tree, so each message goes straight to
// android.util.Log; it is formatted only when arguments are given.
package timber.log;

import android.util.Log;

public final class Timber {
    /**
     * Every call logs under this one fixed tag, whereas Timber itself logs nothing until a Tree is
     * planted.
     */
    private static final String TAG = "Timber";

    private Timber() {
    }

    public static void v(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
