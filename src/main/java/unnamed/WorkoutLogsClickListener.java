/*
 * Handles clicks on the workout logs screen, with owner holding the WorkoutLogsFragment. Mode 0
 * finishes the host activity if there is one, mode 1 calls the fragment's hideGiftAd, and mode 2
 * clears the search text and hides its close icon. Other modes throw a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.databinding.MainBinding;

import org.torneno.wodtimer.ui.fragments.logs.WorkoutLogsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutLogsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public WorkoutLogsClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // getActivity returns null while the fragment is not attached. In that case the
                // click is ignored, where requireActivity would throw.
                Activity activity = ((WorkoutLogsFragment) this.owner).getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                WorkoutLogsFragment.hideGiftAd((WorkoutLogsFragment) this.owner);
                return;
            case 2:
                // binding is read again for each view that is changed; if either read is null,
                // UninitializedPropertyAccessException is thrown for binding.
                MainBinding mainBinding = ((WorkoutLogsFragment) this.owner).binding;
                if (mainBinding != null) {
                    mainBinding.editText.setText("");
                    MainBinding currentBinding = ((WorkoutLogsFragment) this.owner).binding;
                    if (currentBinding != null) {
                        ImageView imageView = currentBinding.iconView;
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.logsSearchClose");
                        // INVISIBLE, so the close icon keeps its space in the layout.
                        imageView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                throw null;
        }
    }
}
