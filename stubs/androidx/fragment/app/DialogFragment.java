// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown in its own Dialog (field i0,
// mDialog), made before T/onCreateView and cancelable as e0 (mCancelable) says; the fragment's view
// is its content, it shows while the fragment is started and is dismissed when the fragment goes.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment {
    /** mCancelable. */
    public boolean e0 = true;
    /** mDialog. */
    public Dialog i0;

    public void show(FragmentManager manager, String tag) {
        manager.add(this, tag);
    }

    public void dismiss() {
        getParentFragmentManager().remove(this);
    }

    @Override
    LayoutInflater layoutInflater() {
        // There is no onCreateDialog hook and no cancel or dismiss listener here, so cancelling
        // this Dialog leaves the fragment added. The library's DialogFragment dismisses itself
        // when its dialog goes.
        i0 = new Dialog(requireContext());
        i0.setCancelable(e0);
        return LayoutInflater.from(i0.getContext());
    }

    @Override
    void performCreateView() {
        super.performCreateView();
        i0.setContentView(getView());
    }

    @Override
    void performStart() {
        super.performStart();
        i0.show();
    }

    @Override
    void performStop() {
        i0.hide();
        super.performStop();
    }

    @Override
    void performDestroy() {
        i0.dismiss();
        super.performDestroy();
    }
}
