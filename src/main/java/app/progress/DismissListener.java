/*
 * Shared stateless click listener that closes the dialog it is attached to, whichever button was
 * pressed.
 */
package app.progress;

import android.content.DialogInterface;

/**
 * Dialog dismiss listener.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
