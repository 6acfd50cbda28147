package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutLayoutBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final TextView versionText;

    /**
     * Only backButton and versionText are kept. The other view arguments are accepted and dropped.
     */
    public AboutLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, TextView copyrightText, TextView feedbackText, ImageView iconImage, TextView titleText, TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.versionText = versionText;
    }

}
