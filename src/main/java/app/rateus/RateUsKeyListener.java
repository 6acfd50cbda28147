package app.rateus;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.navigation.NavController;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.rate.RateUsDialogFragment;

import androidx.navigation.fragment.NavHostFragment;
import q.t.o;

/**
 * Key listener for the rate us dialog; the back key leaves the rate us destination.
 */
public final class RateUsKeyListener implements DialogInterface.OnKeyListener {
    public final RateUsDialogFragment fragment;

    public RateUsKeyListener(RateUsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Keys other than back return false and reach the dialog.
        boolean isHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                NavController controller = NavHostFragment.findNavController(fragment);
                o destination = controller.c();
                // only pop when the rate us dialog is the current destination
                if (destination != null && destination.g == R.id.rateUsFragment) {
                    controller.f();
                }
            }
            // Back is consumed on both down and up, so the dialog never handles it itself. The
            // navigation runs on ACTION_DOWN only, once per press.
            isHandled = true;
        }
        return isHandled;
    }
}
