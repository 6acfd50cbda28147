/*
 * Builds the About screen from a data-binding layout. It fills the version label from a formatted
 * string resource and wires the back button through popBackStackIfCurrent for the about
 * destination. The inflated binding is kept in a field, and its field c is returned as the
 * fragment's view.
 */
package org.torneno.wodtimer.ui.fragments.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.AboutLayoutBinding;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.TimerBaseFragment;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends TimerBaseFragment {
    public static final int DEFAULT_FLAG = 0;
    public AboutLayoutBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws through checkNotNullParameter instead of inflating.
        if (layoutInflater != null) {
            // attachToRoot is false because the container only supplies layout parameters; the
            // fragment manager attaches the returned view itself.
            ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.about_fragment, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…agment, container, false)");
            AboutLayoutBinding aboutLayoutBinding = (AboutLayoutBinding) inflated;
            this.binding = aboutLayoutBinding;
            if (aboutLayoutBinding != null) {
                TextView textView = aboutLayoutBinding.versionText;
                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.aboutVersion");
                textView.setText(getString(R.string.about_version, "1.8.0"));
                AboutLayoutBinding aboutLayoutBinding2 = this.binding;
                if (aboutLayoutBinding2 != null) {
                    aboutLayoutBinding2.backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Because of the id check in popBackStackIfCurrent, a tap after
                            // another destination became current does nothing.
                            AboutFragment.this.popBackStackIfCurrent(R.id.aboutFragment);
                        }
                    });
                    AboutLayoutBinding aboutLayoutBinding3 = this.binding;
                    if (aboutLayoutBinding3 != null) {
                        return aboutLayoutBinding3.c;
                    }
                    // These branches throw UninitializedPropertyAccessException, but binding was
                    // just assigned from a result already checked for null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }
}
