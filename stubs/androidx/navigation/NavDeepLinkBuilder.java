// Stand-in for androidx.navigation.NavDeepLinkBuilder.
package androidx.navigation;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A PendingIntent that starts the activity with extras naming the graph, the destination and its
 * arguments; the activity's NavHostFragment opens that destination (NavController.handleDeepLink).
 * Fields a_4 (context) and b (intent) are the names the app reads.
 */
public class NavDeepLinkBuilder {
    static final String GRAPH = "androidx.navigation.deeplink.graph";
    static final String DESTINATION = "androidx.navigation.deeplink.destination";
    static final String ARGUMENTS = "androidx.navigation.deeplink.arguments";

    /** mContext */
    public final Context a_4;
    /** mIntent */
    public final Intent b = new Intent();

    public NavDeepLinkBuilder(Context context) {
        this.a_4 = context;
    }

    public NavDeepLinkBuilder setComponentName(Class<? extends Activity> activityClass) {
        b.setComponent(new ComponentName(a_4, activityClass));
        return this;
    }

    public NavDeepLinkBuilder setGraph(int navGraphId) {
        b.putExtra(GRAPH, navGraphId);
        return this;
    }

    public NavDeepLinkBuilder setDestination(int destinationId) {
        b.putExtra(DESTINATION, destinationId);
        return this;
    }

    public NavDeepLinkBuilder setArguments(Bundle args) {
        b.putExtra(ARGUMENTS, args);
        return this;
    }

    /** A fresh task for the activity; one PendingIntent per destination. */
    public PendingIntent createPendingIntent() {
        b.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is just the destination id, so two links to one destination share a
        // PendingIntent and the later extras win; the library hashes the arguments into it.
        return PendingIntent.getActivity(a_4, b.getIntExtra(DESTINATION, 0), b, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
