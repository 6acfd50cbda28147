/*
 * Describes one move to the log details target. It stores a log id, hands it out as a Bundle under
 * the key "logID" from a(), and reports R.id.action_logs_to_logDetails from b(). Two instances are
 * equal when their ids match, and the hash mixes in that same id.
 */
package app.logs.viewmodel;

import android.os.Bundle;

import java.util.HashMap;

import org.torneno.wodTimer.R;

import q.t.p_2;

public class ActionLogsToLogDetails implements p_2 {
   public final HashMap arguments;

   public ActionLogsToLogDetails(long logID, LogsDirections directions) {
      this.arguments = new HashMap();
      // The long is autoboxed into a Long here; a() and getLogID() unbox it again.
      this.arguments.put("logID", logID);
   }

   @Override
   public Bundle a() {
      Bundle bundle = new Bundle();
      if(this.arguments.containsKey("logID")) {
         bundle.putLong("logID", ((Long)this.arguments.get("logID")).longValue());
      }

      return bundle;
   }

   @Override
   public int b() {
      return R.id.action_logs_to_logDetails;
   }

   public long getLogID() {
      return ((Long)this.arguments.get("logID")).longValue();
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && other.getClass() == ActionLogsToLogDetails.class) {
         ActionLogsToLogDetails that = (ActionLogsToLogDetails)other;
         if(this.arguments.containsKey("logID") != that.arguments.containsKey("logID")) {
            return false;
         } else {
            return this.getLogID() == that.getLogID();
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Folds the 64-bit id into 32 bits: for id 4294967297, the high half 1 XOR the low half 1
      // gives 0.
      int logIdHash = (int)(this.getLogID() ^ this.getLogID() >>> 32);
      return (logIdHash + 31) * 31 + this.b();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ActionLogsToLogDetails(actionId=");
      builder.append(this.b());
      builder.append("){");
      builder.append("logID=");
      builder.append(this.getLogID());
      builder.append("}");
      return builder.toString();
   }
}
