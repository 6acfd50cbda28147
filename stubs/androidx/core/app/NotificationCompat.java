// Stand-in for androidx.core.app.NotificationCompat: the constants, Builder (real-named setters over
// its obfuscated twin q.i.c.i, which holds the state and builds) and Style.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

public class NotificationCompat {
    public static final String CATEGORY_SERVICE = Notification.CATEGORY_SERVICE;
    public static final int VISIBILITY_PUBLIC = Notification.VISIBILITY_PUBLIC;
    @SuppressWarnings("deprecation")
    public static final int PRIORITY_MAX = Notification.PRIORITY_MAX;

    public static class Builder extends q.i.c.i {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setCategory(String category) {
            l = category;
            return this;
        }

        public Builder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            d(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            c(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            f = intent;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setSmallIcon(int icon) {
            r.icon = icon;
            return this;
        }

        public Builder setColorized(boolean colorized) {
            this.colorized = colorized;
            return this;
        }

        public Builder setColor(int argb) {
            color = argb;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            e(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setShowWhen(boolean show) {
            h = show;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            actions.add(new Notification.Action.Builder(Icon.createWithResource(context, icon), title, intent).build());
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Notification build() {
            return a();
        }
    }

    /** A notification style; apply sets the platform style on the builder. */
    public abstract static class Style {
        public abstract void apply(Notification.Builder builder);
    }
}
