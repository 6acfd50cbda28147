// Stand-in for androidx.recyclerview.widget.ListAdapter (obfuscated q.v.b.u_2): an adapter whose
// items are the current list of its differ (field c_3); the differ's changes refresh the list.
package q.v.b;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public abstract class u_2 extends RecyclerView.Adapter {
    /** mDiffer. */
    public final e c_3;

    protected u_2(q_2.d diffCallback) {
        // Every change redraws the whole list, unlike ListAdapter, whose callback notifies only
        // the changed item ranges.
        ListUpdateCallback refresh = new ListUpdateCallback() {
            @Override
            public void a(int position, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void b(int position, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void c(int position, int count) {
                notifyDataSetChanged();
            }
        };
        this.c_3 = new e(refresh, new AsyncDifferConfig(diffCallback));
    }

    @Override
    public int a() {
        return c_3.e.size();
    }
}
