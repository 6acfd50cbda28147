// Stand-in for androidx.navigation.NavDeepLinkBuilder (obfuscated name q.t.m).
package q.t;

import android.app.PendingIntent;
import android.content.Context;

import androidx.navigation.NavDeepLinkBuilder;

/** The real builder under its obfuscated method names. */
public class m extends NavDeepLinkBuilder {
    public m(Context context) {
        super(context);
    }

    /** setGraph */
    public m e(int navGraphId) {
        setGraph(navGraphId);
        return this;
    }

    /** setDestination */
    public m d(int destinationId) {
        setDestination(destinationId);
        return this;
    }

    /** createPendingIntent */
    public PendingIntent a() {
        return createPendingIntent();
    }
}
