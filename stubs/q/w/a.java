// Stand-in for androidx.room.DatabaseConfiguration: what a Room builder hands to the generated
// database (context and file name).
package q.w;

import android.content.Context;

public class a {
    public final Context b;
    public final String c;

    a(Context context, String name) {
        this.b = context;
        this.c = name;
    }
}
