/*
 * Holds the main screen's views for callers; the constructor copies each view argument into a
 * field, except the main image, which it accepts but drops.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final FrameLayout mainAdFrame;

    public final Button amrapButton;

    public final ConstraintLayout rootLayout;

    public final Button emomButton;

    public final Button forTimeButton;

    public final ImageView logImage;

    public final ImageView settingsImage;

    public final Button mainTabataButton;

    /**
     * The frame passed as settingsFrame is stored as mainAdFrame and tabataButton as
     * mainTabataButton, so callers must follow the parameter order, not the names.
     */
    public MainLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout settingsFrame, Button amrapButton, ConstraintLayout rootLayout, Button emomButton, Button forTimeButton, ImageView mainImage, ImageView logImage, ImageView settingsImage, Button tabataButton) {
        super(bindingComponent, root, localFieldCount);
        this.mainAdFrame = settingsFrame;
        this.amrapButton = amrapButton;
        this.rootLayout = rootLayout;
        this.emomButton = emomButton;
        this.forTimeButton = forTimeButton;
        this.logImage = logImage;
        this.settingsImage = settingsImage;
        this.mainTabataButton = tabataButton;
    }

}
