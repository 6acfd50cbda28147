// Stand-in for androidx.media.app.NotificationCompat: MediaStyle, applied as the platform
// Notification.MediaStyle.
package androidx.media.app;

import android.app.Notification;

public class NotificationCompat {
    public static class MediaStyle extends androidx.core.app.NotificationCompat.Style {
        private int[] compactViewActions = new int[0];

        public MediaStyle setShowActionsInCompactView(int... actions) {
            compactViewActions = actions;
            return this;
        }

        @Override
        public void apply(Notification.Builder builder) {
            builder.setStyle(new Notification.MediaStyle().setShowActionsInCompactView(compactViewActions));
        }
    }
}
