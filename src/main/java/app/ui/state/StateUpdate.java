/*
 * Carries one state snapshot in ten public, mutable fields, with value equality. equals compares
 * every field, using a null-safe check for roundsString. hashCode mixes the same ten fields in the
 * same order, so equal snapshots hash alike, and toString prints every field by name.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class StateUpdate {
   /**
    * No field is final, so changing one after the object is stored in a hash-based collection
    * alters its hashCode there.
    */
   public boolean isStarted;
   public boolean isRunningState;
   public boolean isCountdown;
   public long currCountdownMillis;
   public long currProgressMillis;
   public long workoutMillis;
   public String roundsString;
   public int animationColor;
   public int amrapRounds;
   public boolean isNoTimeCap;

   public StateUpdate(boolean isStarted, boolean isRunningState, boolean isCountdown, long currCountdownMillis, long currProgressMillis, long workoutMillis, String roundsString, int animationColor, int amrapRounds, boolean isNoTimeCap) {
      this.isStarted = isStarted;
      this.isRunningState = isRunningState;
      this.isCountdown = isCountdown;
      this.currCountdownMillis = currCountdownMillis;
      this.currProgressMillis = currProgressMillis;
      this.workoutMillis = workoutMillis;
      this.roundsString = roundsString;
      this.animationColor = animationColor;
      this.amrapRounds = amrapRounds;
      this.isNoTimeCap = isNoTimeCap;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true without comparing fields; a null or non-StateUpdate
      // argument returns false.
      if(this != other) {
         if(other instanceof StateUpdate) {
            StateUpdate that = (StateUpdate)other;
            // Negating both sides leaves each boolean test unchanged: !a != !b is the same as a !=
            // b.
            if(!this.isStarted != !that.isStarted || !this.isRunningState != !that.isRunningState || !this.isCountdown != !that.isCountdown || this.currCountdownMillis != that.currCountdownMillis || this.currProgressMillis != that.currProgressMillis || this.workoutMillis != that.workoutMillis || !Intrinsics.areEqual(this.roundsString, that.roundsString) || this.animationColor != that.animationColor || this.amrapRounds != that.amrapRounds || this.isNoTimeCap != that.isNoTimeCap) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Booleans count as 1 or 0 and each step multiplies by 31; with isStarted and isRunningState
      // true, the first two steps give 1 and then 32.
      int result = this.isStarted ? 1 : 0;
      result = result * 31 + (this.isRunningState ? 1 : 0);
      result = result * 31 + (this.isCountdown ? 1 : 0);
      // Long.hashCode XORs the upper and lower 32 bits of the value.
      result = result * 31 + Long.hashCode(this.currCountdownMillis);
      result = result * 31 + Long.hashCode(this.currProgressMillis);
      result = result * 31 + Long.hashCode(this.workoutMillis);
      // A null roundsString contributes 0, matching equals, which treats two nulls as equal.
      result = result * 31 + (this.roundsString != null ? this.roundsString.hashCode() : 0);
      result = result * 31 + this.animationColor;
      result = result * 31 + this.amrapRounds;
      result = result * 31 + (this.isNoTimeCap ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      // Prints the fields in declaration order, for example StateUpdate(isStarted=true,
      // isRunningState=false, ...).
      StringBuilder builder = new StringBuilder("StateUpdate(isStarted=");
      builder.append(this.isStarted);
      builder.append(", isRunningState=");
      builder.append(this.isRunningState);
      builder.append(", isCountdown=");
      builder.append(this.isCountdown);
      builder.append(", currCountdownMillis=");
      builder.append(this.currCountdownMillis);
      builder.append(", currProgressMillis=");
      builder.append(this.currProgressMillis);
      builder.append(", workoutMillis=");
      builder.append(this.workoutMillis);
      builder.append(", roundsString=");
      builder.append(this.roundsString);
      builder.append(", animationColor=");
      builder.append(this.animationColor);
      builder.append(", amrapRounds=");
      builder.append(this.amrapRounds);
      builder.append(", isNoTimeCap=");
      builder.append(this.isNoTimeCap);
      builder.append(")");
      return builder.toString();
   }
}
