// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment: a DialogFragment
// (its dialog is a plain Dialog, not a sliding sheet).
package com.google.android.material.bottomsheet;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
}
