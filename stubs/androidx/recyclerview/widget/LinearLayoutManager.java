// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: places a RecyclerView's items in
// one vertical column, keeps the scroll offset, and answers which items are visible.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager {
    RecyclerView recyclerView;
    int itemHeight;
    private int scrollY;
    private int pendingPosition = -1;

    /** The item at position goes to the top at the next layout. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        recyclerView.requestLayout();
    }

    public int findFirstVisibleItemPosition() {
        for (RecyclerView.z_2 holder : recyclerView.attached) {
            if (holder.itemView.getBottom() > recyclerView.getPaddingTop()) {
                return holder.mPosition;
            }
        }
        return -1;
    }

    public int findLastCompletelyVisibleItemPosition() {
        int last = -1;
        for (RecyclerView.z_2 holder : recyclerView.attached) {
            if (holder.itemView.getTop() >= recyclerView.getPaddingTop()
                && holder.itemView.getBottom() <= recyclerView.getHeight() - recyclerView.getPaddingBottom()) {
                last = holder.mPosition;
            }
        }
        return last;
    }

    public View findViewByPosition(int position) {
        for (RecyclerView.z_2 holder : recyclerView.attached) {
            if (holder.mPosition == position) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Scrolls by up to dy pixels within the content and returns the pixels moved. */
    int scrollBy(int dy) {
        int before = scrollY;
        scrollY += dy;
        layoutChildren();
        return scrollY - before;
    }

    void layoutChildren() {
        RecyclerView view = recyclerView;
        int count = view.itemCount();
        int top = view.getPaddingTop();
        int viewport = view.getHeight() - top - view.getPaddingBottom();
        if (count == 0 || viewport <= 0) {
            view.showItems(0, -1);
            return;
        }
        // The height is measured once, from item 0, and kept even after the data changes; the
        // library measures each item itself.
        if (itemHeight == 0) {
            itemHeight = view.measureItemHeight(view.getWidth());
        }
        if (pendingPosition >= 0) {
            scrollY = pendingPosition * itemHeight;
            pendingPosition = -1;
        }
        scrollY = Math.max(0, Math.min(scrollY, count * itemHeight - viewport));
        int first = scrollY / itemHeight;
        int last = Math.min(count - 1, (scrollY + viewport - 1) / itemHeight);
        view.showItems(first, last);
        for (RecyclerView.z_2 holder : view.attached) {
            View item = holder.itemView;
            int itemTop = top + holder.mPosition * itemHeight - scrollY;
            item.layout(view.getPaddingLeft(), itemTop, view.getPaddingLeft() + item.getMeasuredWidth(),
                itemTop + item.getMeasuredHeight());
        }
        view.invalidate();
    }
}
