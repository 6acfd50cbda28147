/*
 * Builds the navigation action R.id.action_settings_to_picker and its two arguments. The
 * constructor checks a picker type and stores it, with an int background resource id, in a map
 * keyed by argument name. When the navigation library performs the action, it calls getActionId
 * and getArguments, and getArguments copies that map into a Bundle under the same keys. The typed
 * getters, equals, hashCode and toString all read back from the same map, so these keys must match
 * the ones the receiving side reads.
 */
package app.navigation.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.picker.PickerType;

public class ActionSettingsToPicker implements NavDirections {
  /**
   * Raw map from argument name to value, so each value is cast back to its type on every read.
   */
  public final HashMap arguments = new HashMap();

  public ActionSettingsToPicker(PickerType pickerType, int buttonBackgroundResId,
      SettingsFragmentDirections directions) {
    // Null is refused here, so a map filled only through this constructor always holds a picker
    // type.
    if (pickerType == null) {
      throw new IllegalArgumentException("Argument \"pickerType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("pickerType", pickerType);
    this.arguments.put("buttonBackgroundResId", buttonBackgroundResId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pickerType")) {
      PickerType pickerType = (PickerType) arguments.get("pickerType");
      // The branch depends on PickerType's declared interfaces, not on the value; Java enums are
      // Serializable, so an enum that is not Parcelable takes the second branch.
      if (Parcelable.class.isAssignableFrom(PickerType.class) || pickerType == null) {
        __result.putParcelable("pickerType", Parcelable.class.cast(pickerType));
      } else if (Serializable.class.isAssignableFrom(PickerType.class)) {
        __result.putSerializable("pickerType", Serializable.class.cast(pickerType));
      } else {
        throw new UnsupportedOperationException(PickerType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("buttonBackgroundResId")) {
      __result.putInt("buttonBackgroundResId", (Integer) arguments.get("buttonBackgroundResId"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_settings_to_picker;
  }

  @SuppressWarnings("unchecked")
  public PickerType getPickerType() {
    return (PickerType) arguments.get("pickerType");
  }

  @SuppressWarnings("unchecked")
  public int getButtonBackgroundResId() {
    return (Integer) arguments.get("buttonBackgroundResId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact class, so a subclass with the same arguments is never equal.
    if (object == null || ActionSettingsToPicker.class != object.getClass()) {
        return false;
    }
    ActionSettingsToPicker that = (ActionSettingsToPicker) object;
    if (arguments.containsKey("pickerType") != that.arguments.containsKey("pickerType")) {
      return false;
    }
    if (getPickerType() != null ? !getPickerType().equals(that.getPickerType()) : that.getPickerType() != null) {
      return false;
    }
    if (arguments.containsKey("buttonBackgroundResId") != that.arguments.containsKey("buttonBackgroundResId")) {
      return false;
    }
    if (getButtonBackgroundResId() != that.getButtonBackgroundResId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in each field as 31 * result + value, with int overflow wrapping: a picker hash of 2,
    // resource id 5 and action id 7 give 33, then 1028, then 31875.
    int result = 1;
    result = 31 * result + (getPickerType() != null ? getPickerType().hashCode() : 0);
    result = 31 * result + getButtonBackgroundResId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSettingsToPicker(actionId=" + getActionId() + "){"
        + "pickerType=" + getPickerType()
        + ", buttonBackgroundResId=" + getButtonBackgroundResId()
        + "}";
  }
}
