/*
 * Process-wide singleton, built lazily by the companion with double-checked locking, that reads
 * and writes a boolean under isFreeVersionKey in the default shared preferences of whichever
 * context each call passes.
 */
package app.license;

import android.content.Context;

import androidx.preference.PreferenceManager;

import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseManager {
    public static volatile LicenseManager instance;
    public static final LicenseManager.Companion companion = new LicenseManager.Companion(null);

    public static LicenseManager getInstance() {
        return companion.getInstance();
    }

    public final boolean isFreeVersion(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // A key that was never written reads as true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFreeVersionKey", true);
    }

    public final void setFreeVersion(Context context, boolean isFreeVersion) {
        // A null context throws before anything is logged or written.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        Object[] args = new Object[1];
        boolean stored = !isFreeVersion;
        args[0] = stored;
        Timber.i("Set License isFreeVersion = %s", args);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isFreeVersion call sees the stored value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isFreeVersionKey", stored).apply();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final LicenseManager getInstance() {
            LicenseManager current = LicenseManager.instance;
            if (current == null) {
                synchronized (this) {
                    // Read again under the lock so two racing threads do not each build a manager.
                    current = LicenseManager.instance;
                    if (current == null) {
                        current = new LicenseManager();
                        LicenseManager.instance = current;
                    }
                }
            }
            return current;
        }
    }
}
