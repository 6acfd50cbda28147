// Stand-in for androidx.core.view.ViewKt under its obfuscated name q.i.a: p is drawToBitmap$default.
package q.i;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class a {
    /** The laid-out view drawn into a new bitmap; bit 1 of mask takes the default config, ARGB_8888. */
    public static Bitmap p(View view, Bitmap.Config config, int mask) {
        if ((mask & 1) != 0) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }
}
