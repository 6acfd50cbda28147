/*
 * Feeds a wrapping number picker. The adapter reports REPEATS times items.size() positions and
 * maps each one back to a value by remainder, so scrolling far in either direction keeps finding
 * values. positionOf gives the starting position for a value, and each row view is the inflated
 * picker_item itself.
 */
package wod.timer.app.ui.fragments.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.torneno.wodTimer.R;

/**
 * The rows of one picker list: the values 0 to 59 (EMOM's seconds list holds only 0, as EMOM
 * counts whole minutes), repeated so the list wraps around both ways. The value at a position is
 * items.get(position % items.size()), as PickerRecyclerView reads it.
 */
public final class PickerAdapter extends RecyclerView.Adapter {
   /** How many times the values repeat; positionOf points into the middle repetition. */
   private static final int REPEATS = 1000;

   public final List<Integer> items = new ArrayList<>();

   public PickerAdapter(boolean isEmom) {
      int count = isEmom ? 1 : 60;
      for (int value = 0; value < count; value++) {
         items.add(value);
      }
   }

   /** The position of value in the middle repetition; a value not in the list gives that of 0. */
   public int positionOf(int value) {
      // With 60 values, value 7 gives 500 * 60 + 7 = 30007, and 30007 % 60 is 7 again. For EMOM
      // every value gives 500.
      return REPEATS / 2 * items.size() + Math.max(items.indexOf(value), 0);
   }

   @Override
   public int a() {
      // Gives 60000 positions for the full list, and 1000 for EMOM.
      return REPEATS * items.size();
   }

   @Override
   public void d(RecyclerView.z_2 holder, int position) {
      // Shown with two digits, so 5 reads 05; Locale.US keeps ASCII digits whatever the device's
      // locale.
      int value = items.get(position % items.size());
      ((PickerAdapter.ItemHolder)holder).text.setText(String.format(Locale.US, "%02d", value));
   }

   @Override
   public RecyclerView.z_2 e(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false, so the view is not added to parent here. The layout's
      // root must be a TextView, or ItemHolder's cast throws ClassCastException.
      View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item, parent, false);
      return new PickerAdapter.ItemHolder(item);
   }

   public static final class ItemHolder extends RecyclerView.z_2 {
      public final TextView text;

      public ItemHolder(View itemView) {
         super(itemView);
         this.text = (TextView)itemView;
      }
   }
}
