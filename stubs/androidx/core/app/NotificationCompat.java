// Stand-in for androidx.core.app.NotificationCompat: the constants, Builder (which holds the state and
// builds a real android.app.Notification through Notification.Builder) and Style.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;
import java.util.List;

public class NotificationCompat {
    public static final String CATEGORY_SERVICE = Notification.CATEGORY_SERVICE;
    public static final int VISIBILITY_PUBLIC = Notification.VISIBILITY_PUBLIC;
    @SuppressWarnings("deprecation")
    public static final int PRIORITY_MAX = Notification.PRIORITY_MAX;

    public static class Builder {
        private final Context context;
        private final String channelId;
        /** Carries the small icon, the time and the flags. */
        private final Notification notification = new Notification();
        private PendingIntent contentIntent;
        private boolean showWhen = true;
        private String category;
        private CharSequence contentTitle;
        private CharSequence contentText;
        private int priority;
        private int visibility;
        private boolean colorized;
        private Integer color;
        private Style style;
        private final List<Notification.Action> actions = new ArrayList<>();

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        private void setFlag(int flag, boolean on) {
            if (on) {
                notification.flags |= flag;
            } else {
                notification.flags &= ~flag;
            }
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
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
            setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            setFlag(Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
            return this;
        }

        public Builder setShowWhen(boolean show) {
            showWhen = show;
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

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon)
                    .setWhen(notification.when)
                    .setShowWhen(showWhen)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .setCategory(category)
                    .setPriority(priority)
                    .setVisibility(visibility)
                    .setColorized(colorized);
            if (color != null) {
                builder.setColor(color);
            }
            for (Notification.Action action : actions) {
                builder.addAction(action);
            }
            if (style != null) {
                style.apply(builder);
            }
            Notification built = builder.build();
            built.flags |= notification.flags;
            return built;
        }
    }

    /** A notification style; apply sets the platform style on the builder. */
    public abstract static class Style {
        public abstract void apply(Notification.Builder builder);
    }
}
