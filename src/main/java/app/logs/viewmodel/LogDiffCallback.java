/*
 * Compares two WorkoutLog values for LogsAdapter's base class. a() treats them as the same entry
 * when their ids match, and b() treats them as unchanged only when Intrinsics.areEqual, and so
 * WorkoutLog.equals, holds.
 */
package app.logs.viewmodel;

import q.v.b.q_2;

import kotlin.jvm.internal.Intrinsics;

import app.model.timer.WorkoutLog;

public final class LogDiffCallback extends q_2.d {
   @Override
   public boolean a(Object oldItem, Object newItem) {
      // Both casts throw ClassCastException if an argument is not a WorkoutLog.
      WorkoutLog oldLog = (WorkoutLog)oldItem;
      WorkoutLog newLog = (WorkoutLog)newItem;
      boolean sameItem;
      if(oldLog.id == newLog.id) {
         sameItem = true;
      } else {
         sameItem = false;
      }

      return sameItem;
   }

   @Override
   public boolean b(Object oldItem, Object newItem) {
      WorkoutLog oldLog = (WorkoutLog)oldItem;
      WorkoutLog newLog = (WorkoutLog)newItem;
      return Intrinsics.areEqual(oldLog, newLog);
   }
}
