// Stand-in for androidx.recyclerview.widget.RecyclerView (obfuscated members: nested z_2 =
// ViewHolder; adapter members a, b, d, e): shows its adapter's items in a
// vertical list that scrolls by drag and by smoothScrollBy, and reports scrolling to its listeners.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Holders on screen, top to bottom, and holders free for reuse. */
    final List<z_2> attached = new ArrayList<>();
    private final List<z_2> pool = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    private Adapter adapter;
    private final LinearLayoutManager layoutManager = new LinearLayoutManager();
    private boolean dataChanged;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downY;
    private float lastY;
    private ValueAnimator smoothScroller;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        layoutManager.recyclerView = this;
    }

    /** Set once, before the first layout. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public int getScrollState() {
        return scrollState;
    }

    public void smoothScrollBy(int dx, int dy) {
        if (dy == 0) {
            return;
        }
        cancelSmoothScroll();
        setScrollState(SCROLL_STATE_SETTLING);
        // The duration is always 250 ms with the animator's default interpolator here; the library
        // picks the duration from the distance and uses its own interpolator.
        ValueAnimator animator = ValueAnimator.ofInt(0, dy).setDuration(250);
        int[] done = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            scrollByInternal(value - done[0]);
            done[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (smoothScroller == animation) {
                    smoothScroller = null;
                    setScrollState(SCROLL_STATE_IDLE);
                }
            }
        });
        smoothScroller = animator;
        animator.start();
    }

    private void stopScroll() {
        cancelSmoothScroll();
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void cancelSmoothScroll() {
        ValueAnimator animator = smoothScroller;
        smoothScroller = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    private void scrollByInternal(int dy) {
        int consumed = layoutManager.scrollBy(dy);
        if (consumed != 0) {
            dispatchOnScrolled(consumed);
        }
    }

    private void dispatchOnScrolled(int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, 0, dy);
        }
    }

    void dataSetChanged() {
        dataChanged = true;
        requestLayout();
    }

    int itemCount() {
        return adapter == null ? 0 : adapter.a();
    }

    /** Height of one item: every item is taken to be as tall as the first. */
    int measureItemHeight(int width) {
        z_2 holder = obtainHolder(0);
        measureItem(holder.itemView, width);
        pool.add(holder);
        return Math.max(1, holder.itemView.getMeasuredHeight());
    }

    /** Makes the children exactly the items first..last, bound to their positions. */
    void showItems(int first, int last) {
        List<z_2> kept = new ArrayList<>();
        for (z_2 holder : attached) {
            if (dataChanged || holder.mPosition < first || holder.mPosition > last) {
                removeViewInLayout(holder.itemView);
                pool.add(holder);
            } else {
                kept.add(holder);
            }
        }
        dataChanged = false;
        attached.clear();
        for (int position = first; position <= last; position++) {
            z_2 holder = null;
            for (z_2 candidate : kept) {
                if (candidate.mPosition == position) {
                    holder = candidate;
                }
            }
            if (holder == null) {
                holder = obtainHolder(position);
                addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams() != null
                    ? holder.itemView.getLayoutParams() : generateDefaultLayoutParams(), true);
                measureItem(holder.itemView, getWidth());
            }
            attached.add(holder);
        }
    }

    private z_2 obtainHolder(int position) {
        // The view type passed is always 0 here; the library asks the adapter's getItemViewType,
        // so items of different types never share holders there.
        z_2 holder = pool.isEmpty() ? adapter.e(this, 0) : pool.remove(pool.size() - 1);
        holder.mPosition = position;
        adapter.d(holder, position);
        return holder;
    }

    private void measureItem(View item, int width) {
        LayoutParams params = item.getLayoutParams() != null ? item.getLayoutParams() : generateDefaultLayoutParams();
        int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            getPaddingLeft() + getPaddingRight(), params.width);
        int heightSpec = params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        item.measure(widthSpec, heightSpec);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? getSuggestedMinimumWidth()
            : MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            int count = itemCount();
            if (count > 0 && layoutManager.itemHeight == 0) {
                layoutManager.itemHeight = measureItemHeight(width);
            }
            int content = count * layoutManager.itemHeight + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(height, content) : content;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int first = attached.isEmpty() ? -1 : attached.get(0).mPosition;
        int count = attached.size();
        layoutManager.layoutChildren();
        // As in the library, a layout that changes the visible range reports a scroll of 0.
        if (!attached.isEmpty() && (attached.get(0).mPosition != first || attached.size() != count)) {
            dispatchOnScrolled(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                if (scrollState == SCROLL_STATE_SETTLING) {
                    cancelSmoothScroll();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    lastY = event.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(event.getY() - downY) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    scrollByInternal(Math.round(lastY - event.getY()));
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger stops the scroll at once here; the library flings with the
                // finger's velocity and reports SCROLL_STATE_SETTLING first.
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    /** Adapter: a = getItemCount, b = getItemId, d = onBindViewHolder, e = onCreateViewHolder. */
    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int a();

        public long b(int position) {
            return -1L;
        }

        public abstract void d(z_2 holder, int position);

        public abstract z_2 e(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.dataSetChanged();
            }
        }
    }

    /** ViewHolder. */
    public abstract static class z_2 {
        public final View itemView;
        int mPosition = -1;

        public z_2(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
