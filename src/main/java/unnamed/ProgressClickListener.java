/*
 * Handles clicks on the workout progress screen; mode picks the button and owner holds the
 * ProgressFragment. Most modes turn the click into an action string and pass it to
 * ProgressFragment.sendServiceAction. Mode 0 asks the fragment to go back instead, and mode 2
 * sends its pause or resume action through AppActions.sendAction on the host activity. Modes 1 and
 * 2 read the fragment's timerState, so the same button switches between states.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.progress.ProgressState;

import app.shared.common.util.AppActions;
import org.torneno.wodtimer.ui.fragments.progress.ProgressFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public ProgressClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        String action;
        switch (this.mode) {
            case 0:
                ProgressFragment.onBackRequested((ProgressFragment) this.owner);
                return;
            case 1:
                // The mapping depends on the order of the ProgressState constants: ordinal 0 sends
                // START, 1 sends RESUME, 2 sends PAUSE, and any other ordinal sends nothing.
                int ordinal = ((ProgressFragment) this.owner).timerState.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        action = "org.torneno.wodtimer.action.RESUME";
                    } else if (ordinal != 2) {
                        return;
                    } else {
                        action = "org.torneno.wodtimer.action.PAUSE";
                    }
                    ProgressFragment.sendServiceAction((ProgressFragment) this.owner, action);
                    return;
                }
                action = "org.torneno.wodtimer.action.START";
                ProgressFragment.sendServiceAction((ProgressFragment) this.owner, action);
                return;
            case 2:
                ProgressFragment progressFragment = (ProgressFragment) this.owner;
                ProgressState progressState = progressFragment.timerState;
                // PAUSED maps to RESUME and RUNNING maps to PAUSE. Any other state returns without
                // sending, so this button never sends START.
                if (progressState == ProgressState.PAUSED) {
                    action = "org.torneno.wodtimer.action.RESUME";
                } else if (progressState != ProgressState.RUNNING) {
                    return;
                } else {
                    action = "org.torneno.wodtimer.action.PAUSE";
                }
                FragmentActivity activity = progressFragment.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                AppActions.sendAction(activity, action);
                return;
            case 3:
                // Modes 3 and 4 send a fixed action whatever timerState holds.
                ProgressFragment.sendServiceAction((ProgressFragment) this.owner, "org.torneno.wodtimer.action.FOR_TIME_FINISH");
                return;
            case 4:
                ProgressFragment.sendServiceAction((ProgressFragment) this.owner, "org.torneno.wodtimer.action.AMRAP_ROUND_ADDED");
                return;
            default:
                throw null;
        }
    }
}
