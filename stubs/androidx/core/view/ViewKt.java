// Stand-in for androidx.core.view.ViewKt: drawToBitmap.
package androidx.core.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ViewKt {
    private ViewKt() {
    }

    /** The laid-out view drawn into a new bitmap of the given config. */
    public static Bitmap drawToBitmap(View view, Bitmap.Config config) {
        // There is no laid-out check here, so a view with zero width or height fails in
        // createBitmap. The library first throws IllegalStateException for a view that is not laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }
}
