/*
 * Handles key events for the picker dialog fragment. A back press is consumed on key down: the
 * fragment's nav controller is acted on only when its current destination is the picker dialog.
 * Every other key is passed on unhandled.
 */
package ui.picker;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.picker.PickerDialogFragment;

import q.t.o;

import kotlin.jvm.internal.Intrinsics;

public final class PickerKeyListener implements DialogInterface.OnKeyListener {
    public final PickerDialogFragment fragment;

    public PickerKeyListener(PickerDialogFragment pickerDialogFragment) {
        this.fragment = pickerDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        // The key-up of the same press is also consumed but does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intrinsics.checkExpressionValueIsNotNull(keyEvent, "event");
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                PickerDialogFragment pickerDialogFragment = this.fragment;
                int defaultSelection = PickerDialogFragment.DEFAULT_SELECTION;
                NavController navController = NavHostFragment.findNavController(pickerDialogFragment);
                o destination = navController.c();
                // Acts only when c() returns a destination whose g equals the picker dialog's id,
                // so a back press that arrives after the destination has changed does nothing.
                if (destination != null && destination.g == R.id.pickerDialogFragment) {
                    navController.f();
                }
            }
            // Returning true for every back key event consumes it, so the dialog's default back
            // handling never runs.
            handled = true;
            return handled;
        }
        // Other keys return false and go to the dialog's normal handling.
        handled = false;
        return handled;
    }
}
