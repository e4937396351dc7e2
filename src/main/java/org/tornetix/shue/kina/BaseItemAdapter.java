/*
 * Base RecyclerView adapter that binds items and routes clicks to an ItemClickListener. Each
 * position at or past boundary is flagged as locked. Binding stores the position as the row view's
 * tag and makes the adapter the click handler. onClick reads that tag back to find the item and
 * its locked state.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseItemAdapter<T, VP extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VP> implements View.OnClickListener {

    protected final ItemClickListener<T> clickListener;
    protected Context context;
    protected List<T> items;
    /**
     * Index of the first locked item. Example: with boundary 3, positions 0 to 2 are unlocked and
     * 3 onward are locked.
     */
    protected int boundary;

    public BaseItemAdapter(Context context, List<T> items, ItemClickListener<T> clickListener, int boundary) {
        this.context = context;
        this.clickListener = clickListener;
        this.items = items;
        this.boundary = boundary;
    }

    @Override
    public void onBindViewHolder(VP holder, int position) {
        // Position at bind time, read back in onClick; it stays correct only while rows are
        // rebound after the list changes.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.itemView.setOnClickListener(this);
        bindItem(holder, position, getItem(position), isPastBoundary(position));
    }

    protected abstract void bindItem(VP holder, int position, T item, boolean isLocked);

    protected View inflateView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null && v != null) {
            // Unboxes the Integer tag set during binding; a view without that tag would fail here.
            int position = (int) v.getTag();
            clickListener.onItemClick(position, items.get(position), isPastBoundary(position));
        }
    }

    protected boolean isPastBoundary(int position) {
        return position >= boundary;
    }

    public void setBoundary(int boundary) {
        this.boundary = boundary;
        // Rebinds all rows so every locked flag reflects the new boundary.
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // Unlike setBoundary, this does not call notifyDataSetChanged.
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != items ? items.size() : 0;
    }
}
