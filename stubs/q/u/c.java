// Stand-in for androidx.preference.PreferenceManager under its obfuscated name q.u.c: a is
// getDefaultSharedPreferences.
package q.u;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class c extends PreferenceManager {
    public static SharedPreferences a(Context context) {
        return getDefaultSharedPreferences(context);
    }
}
