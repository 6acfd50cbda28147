// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager under its obfuscated name
// q.r.a.a: the same manager and receiver table; a is getInstance, b registerReceiver, d
// unregisterReceiver.
package q.r.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class a extends LocalBroadcastManager {
    public a(Context context) {
        super(context);
    }

    public static a a(Context context) {
        return (a) getInstance(context);
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
    }

    public void d(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }
}
