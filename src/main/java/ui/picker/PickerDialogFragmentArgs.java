/*
 * Navigation arguments for the picker dialog, with two required entries, pickerType and
 * buttonBackgroundResId, held in a map. fromBundle checks them in that order and throws on the
 * first one that is absent or invalid. The getters cast and unbox from the map, and equals,
 * hashCode and toString are built on them.
 */
package ui.picker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodtimer.ui.fragments.picker.PickerType;

public class PickerDialogFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static PickerDialogFragmentArgs fromBundle(Bundle bundle) {
        PickerType pickerType;
        PickerDialogFragmentArgs pickerDialogFragmentArgs = new PickerDialogFragmentArgs();
        // Sets the class loader before reading, so the stored PickerType object can be restored.
        bundle.setClassLoader(PickerDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pickerType")) {
            // This checks the PickerType class itself; a type that is neither Parcelable nor
            // Serializable, which for an enum cannot happen, throws.
            if (Parcelable.class.isAssignableFrom(PickerType.class) || Serializable.class.isAssignableFrom(PickerType.class)) {
                pickerType = (PickerType) bundle.get("pickerType");
                // A key that is present but holds null is rejected, the same as a missing required
                // value.
                if (pickerType == null) {
                    throw new IllegalArgumentException("Argument \"pickerType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(PickerType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"pickerType\" is missing and does not have an android:defaultValue");
        }
        // pickerType is stored before the second key is checked, but a missing
        // buttonBackgroundResId still throws and discards the whole object.
        pickerDialogFragmentArgs.values.put("pickerType", pickerType);
        if (bundle.containsKey("buttonBackgroundResId")) {
            pickerDialogFragmentArgs.values.put("buttonBackgroundResId", Integer.valueOf(bundle.getInt("buttonBackgroundResId")));
            return pickerDialogFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"buttonBackgroundResId\" is missing and does not have an android:defaultValue");
    }

    public int getButtonBackgroundResId() {
        // Unboxing throws a NullPointerException if the entry is absent.
        return ((Integer) this.values.get("buttonBackgroundResId")).intValue();
    }

    public PickerType getPickerType() {
        return (PickerType) this.values.get("pickerType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PickerDialogFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PickerDialogFragmentArgs pickerDialogFragmentArgs = (PickerDialogFragmentArgs) obj;
        if (this.values.containsKey("pickerType") != pickerDialogFragmentArgs.values.containsKey("pickerType")) {
            return false;
        }
        // Types are compared null-safely first; the resource ids are compared only when the types
        // match.
        if (getPickerType() == null ? pickerDialogFragmentArgs.getPickerType() == null : getPickerType().equals(pickerDialogFragmentArgs.getPickerType())) {
            if (this.values.containsKey("buttonBackgroundResId") != pickerDialogFragmentArgs.values.containsKey("buttonBackgroundResId") || getButtonBackgroundResId() != pickerDialogFragmentArgs.getButtonBackgroundResId()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For a pickerType hash h and resource id r this gives (h + 31) * 31 + r; a null type
        // counts as 0, giving 961 + r.
        return getButtonBackgroundResId() + (((getPickerType() != null ? getPickerType().hashCode() : 0) + 31) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PickerDialogFragmentArgs{pickerType=");
        builder.append(getPickerType());
        builder.append(", buttonBackgroundResId=");
        builder.append(getButtonBackgroundResId());
        builder.append("}");
        return builder.toString();
    }
}
