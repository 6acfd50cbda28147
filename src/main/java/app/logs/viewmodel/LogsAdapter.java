/*
 * Binds WorkoutLog entries to rows inflated from R.layout.workout_logs_item through
 * LogItemBindingBase. e() inflates a binding and wraps it in a LogViewHolder; d() then gives that
 * binding the log at the requested position and the one LongCallback shared by every row. The base
 * class receives a LogDiffCallback at construction.
 */
package app.logs.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.torneno.wodTimer.R;

import q.v.b.u_2;

import app.databinding.LogItemBindingBase;
import app.model.timer.WorkoutLog;

public final class LogsAdapter extends u_2 {
   public final LongCallback clickListener;

   @Override
   public long b(int position) {
      // Returns -1 for every position, whatever item is there.
      return -1L;
   }

   @Override
   public void d(RecyclerView.z_2 holder, int position) {
      LogsAdapter.LogViewHolder viewHolder = (LogsAdapter.LogViewHolder)holder;
      WorkoutLog item = (WorkoutLog)this.c_3.e.get(position);
      LongCallback listener = this.clickListener;
      LogItemBindingBase binding = viewHolder.binding;
      binding.setItem(item);
      binding.setViewModel(listener);
      viewHolder.binding.c();
   }

   @Override
   public RecyclerView.z_2 e(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int noFlags = LogItemBindingBase.NO_FLAGS;
      // attachToParent is false, so parent only supplies the context and layout params and the new
      // row is not added to it here.
      LogItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.workout_logs_item, parent, false, ViewDataBinding.a(null));
      return new LogsAdapter.LogViewHolder(binding);
   }

   public LogsAdapter(LongCallback clickListener) {
      super(new LogDiffCallback());
      this.clickListener = clickListener;
   }

   public static final class LogViewHolder extends RecyclerView.z_2 {
      public final LogItemBindingBase binding;

      public LogViewHolder(LogItemBindingBase binding) {
         super(binding.c);
         this.binding = binding;
      }
   }
}
