/*
 * Holds final references to twelve views of one layout, including a RecyclerView, an EditText and
 * a KonfettiView. Each field is assigned once from the constructor, and callers read the fields
 * directly. Callers must pass the views in the fixed parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class MainBinding extends ViewDataBinding {
    public final FrameLayout primaryFrame;
    public final FrameLayout secondaryFrame;
    public final ImageView primaryIcon;
    public final ConstraintLayout primaryLayout;
    /**
     * Typed as KonfettiView from the nl.dionsegijn.konfetti library, so callers can use that
     * view's API without casting.
     */
    public final KonfettiView confettiView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ImageView iconView;
    public final EditText editText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Arguments are matched by position. The two FrameLayouts are adjacent, and the two
     * ConstraintLayouts are only one apart, so swapping either pair compiles yet assigns the wrong
     * view. Unlike the sibling bindings, each stored field keeps its parameter's name.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout primaryFrame, FrameLayout secondaryFrame, ImageView primaryIcon,
        ConstraintLayout primaryLayout, KonfettiView confettiView, ConstraintLayout contentLayout,
        TextView titleText, RecyclerView recyclerView, ImageView iconView, LinearLayout itemHint,
        EditText editText, ImageView itemHintImage, ImageView leftIcon, ImageView rightIcon,
        TextView titleHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryFrame = primaryFrame;
        this.secondaryFrame = secondaryFrame;
        this.primaryIcon = primaryIcon;
        this.primaryLayout = primaryLayout;
        this.confettiView = confettiView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.editText = editText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
