/*
 * Holds the picker screen's two PickerRecyclerView columns, the separator between them and the OK
 * button; the constructor copies each argument into its field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.torneno.wodtimer.ui.fragments.picker.PickerRecyclerView;

public abstract class PickerLayoutBinding extends ViewDataBinding {

    public final Button pickerOk;

    public final PickerRecyclerView rvOne;

    public final TextView rvSeparator;

    public final PickerRecyclerView rvTwo;

    /**
     * The OK button arrives first, then the two pickers on either side of the separator; the field
     * names differ from the parameter names.
     */
    public PickerLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button pickerOkButton, PickerRecyclerView pickerOne, TextView separatorView, PickerRecyclerView pickerTwo) {
        super(bindingComponent, root, localFieldCount);
        this.pickerOk = pickerOkButton;
        this.rvOne = pickerOne;
        this.rvSeparator = separatorView;
        this.rvTwo = pickerTwo;
    }

}
