// Stand-in for androidx.core.app.NotificationCompat.Builder under its obfuscated name (q.i.c.i),
// holding the builder's state: f = contentIntent, h = showWhen, l = category, r = the Notification
// that carries icon and flags; e(flag, on) = setFlag, d = setContentTitle, c = setContentText,
// a() = build. The real-named NotificationCompat.Builder extends it. a() builds a real
// android.app.Notification through Notification.Builder.
package q.i.c;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

public class i {
    public PendingIntent f;
    public boolean h = true;
    public String l;
    public Notification r = new Notification();

    protected final Context context;
    protected final String channelId;
    protected CharSequence contentTitle;
    protected CharSequence contentText;
    protected int priority;
    protected int visibility;
    protected boolean colorized;
    protected Integer color;
    protected NotificationCompat.Style style;
    protected final List<Notification.Action> actions = new ArrayList<>();

    public i(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        r.when = System.currentTimeMillis();
    }

    public void e(int flag, boolean on) {
        if (on) {
            r.flags |= flag;
        } else {
            r.flags &= ~flag;
        }
    }

    public i d(CharSequence title) {
        contentTitle = title;
        return this;
    }

    public i c(CharSequence text) {
        contentText = text;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(r.icon)
                .setWhen(r.when)
                .setShowWhen(h)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(f)
                .setCategory(l)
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
        Notification notification = builder.build();
        notification.flags |= r.flags;
        return notification;
    }
}
