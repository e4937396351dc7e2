/*
 * Stand-in for the old support library's RecyclerView, which no registry serves.
 * A ViewGroup that creates and binds a view for every item of its adapter, lays them out
 * in rows of the layout manager's span count, and does it again whenever the adapter notifies.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final long NO_ID = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean rebuilding;
    private boolean changedWhileRebuilding;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The real RecyclerView creates and recycles only the views a layout pass needs. This stub
     * instead drops all children and creates and binds a fresh holder for every item, right away,
     * on each adapter notice. A notice that arrives during a rebuild just repeats the loop.
     */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        if (rebuilding) {
            changedWhileRebuilding = true;
            return;
        }
        rebuilding = true;
        do {
            changedWhileRebuilding = false;
            removeAllViews();
            if (adapter != null && layoutManager != null) {
                for (int position = 0; position < adapter.getItemCount(); position++) {
                    ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                    adapter.onBindViewHolder(holder, position);
                    addView(holder.itemView);
                }
            }
        } while (changedWhileRebuilding);
        rebuilding = false;
        requestLayout();
        invalidate();
    }

    /**
     * Clamps the span into 1..spanCount, where the real GridLayoutManager rejects a span larger
     * than its span count.
     */
    private int spanOf(int position) {
        int spanCount = layoutManager.getSpanCount();
        int span = layoutManager.getSpanSize(position);
        return span < 1 ? 1 : Math.min(span, spanCount);
    }

    /**
     * Every child is measured, so the height covers the whole grid rather than what fits on
     * screen.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int spanCount = layoutManager == null ? 1 : layoutManager.getSpanCount();
        int height = 0;
        int rowHeight = 0;
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int span = spanOf(i);
            if (used + span > spanCount) {
                height += rowHeight;
                rowHeight = 0;
                used = 0;
            }
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int childWidth = MeasureSpec.makeMeasureSpec(width * span / spanCount, MeasureSpec.EXACTLY);
            int childHeight = params.height >= 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            used += span;
        }
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spanCount = layoutManager == null ? 1 : layoutManager.getSpanCount();
        int cellWidth = (r - l) / spanCount;
        int top = 0;
        int rowHeight = 0;
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int span = spanOf(i);
            if (used + span > spanCount) {
                top += rowHeight;
                rowHeight = 0;
                used = 0;
            }
            View child = getChildAt(i);
            int left = used * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            used += span;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<AdapterDataObserver>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<AdapterDataObserver>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver observer : new ArrayList<AdapterDataObserver>(observers)) {
                observer.onItemRangeChanged(position, 1);
            }
        }

        public final void notifyItemInserted(int position) {
            for (AdapterDataObserver observer : new ArrayList<AdapterDataObserver>(observers)) {
                observer.onItemRangeInserted(position, 1);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }
    }

    public abstract static class LayoutManager {
        int getSpanCount() {
            return 1;
        }

        int getSpanSize(int position) {
            return 1;
        }
    }
}
