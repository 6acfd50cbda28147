/*
 * On a dialog button click, sends the finish action to the workout service through the progress
 * fragment, then asks that fragment to pop the back stack for the progress destination id.
 */
package app.progress;

import android.content.DialogInterface;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.progress.ProgressFragment;

/**
 * Dialog click listener that finishes the running workout and leaves the progress screen.
 */
public final class ProgressFinishListener implements DialogInterface.OnClickListener {
    public final ProgressFragment fragment;

    public ProgressFinishListener(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProgressFragment.sendServiceAction(fragment, "org.torneno.wodtimer.action.FINISH");
        fragment.popBackStackIfCurrent(R.id.progressFragment);
    }
}
