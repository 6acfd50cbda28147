/*
 * Builds the navigation action R.id.action_workout_to_picker with a required picker type and an
 * int background resource id. Both values live in one map keyed by argument name. The constructor
 * fills the map, getArguments copies it into a Bundle for the navigation library, and the getters
 * and equality methods read from it. A key renamed in one place must therefore be renamed
 * everywhere.
 */
package app.navigation.workout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.picker.PickerType;

public class ActionWorkoutToPicker implements NavDirections {
  /**
   * Public and untyped, so entries put here directly skip the constructor's null check and are
   * only cast when read.
   */
  public final HashMap arguments = new HashMap();

  public ActionWorkoutToPicker(PickerType pickerType, int buttonBackgroundResId,
      WorkoutFragmentDirections directions) {
    if (pickerType == null) {
      throw new IllegalArgumentException("Argument \"pickerType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("pickerType", pickerType);
    // Stored as a boxed Integer; the getter and getArguments both unbox it, which throws
    // NullPointerException if the key is removed from the map.
    this.arguments.put("buttonBackgroundResId", buttonBackgroundResId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pickerType")) {
      PickerType pickerType = (PickerType) arguments.get("pickerType");
      // Parcelable is tried before Serializable; Java enums are Serializable, so an enum
      // PickerType that is not Parcelable is written with putSerializable.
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
    return R.id.action_workout_to_picker;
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
    if (object == null || ActionWorkoutToPicker.class != object.getClass()) {
        return false;
    }
    ActionWorkoutToPicker that = (ActionWorkoutToPicker) object;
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
    // Each field is folded in as 31 * result + value, with int overflow wrapping silently; a
    // picker hash of 2, resource id 5 and action id 7 yield 31875.
    int result = 1;
    result = 31 * result + (getPickerType() != null ? getPickerType().hashCode() : 0);
    result = 31 * result + getButtonBackgroundResId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionWorkoutToPicker(actionId=" + getActionId() + "){"
        + "pickerType=" + getPickerType()
        + ", buttonBackgroundResId=" + getButtonBackgroundResId()
        + "}";
  }
}
