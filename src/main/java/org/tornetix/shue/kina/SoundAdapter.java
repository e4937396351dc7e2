/*
 * Binds sound items to grid tiles, each with a pressed and a normal icon, a name and a lock
 * marker. The caller's SoundItemListener is wrapped in an ItemClickListener, so clicks handled by
 * BaseItemAdapter reach onItemSelected. The boundary given to the base adapter is the unlocked
 * count from UnlockStore. It is read at construction and again whenever the items are replaced.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The tiles of the sound grid: icon and name, and a lock on the sounds that are not unlocked yet.
 */
public class SoundAdapter extends BaseItemAdapter<SoundItem, SoundAdapter.TileHolder> {

    private int imageWidth;
    private final boolean animate;

    public SoundAdapter(Context context, List<SoundItem> items, final SoundItemListener listener, int imageWidth, boolean animate) {
        super(context, items, new ItemClickListener<SoundItem>() {
            @Override
            public void onItemClick(int position, SoundItem item, boolean isLocked) {
                listener.onItemSelected(position, item, isLocked);
            }
        }, UnlockStore.getUnlockedCount(context));
        this.imageWidth = imageWidth;
        this.animate = animate;
    }

    public void setImageWidth(int imageWidth) {
        // Only tiles bound after this call take the new width.
        this.imageWidth = imageWidth;
    }

    @Override
    public void setItems(List<SoundItem> items) {
        super.setItems(items);
        // Runs after the base has replaced the items, so a count raised since construction, for
        // example by UnlockStore.unlockNext, takes effect.
        boundary = UnlockStore.getUnlockedCount(context);
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(inflateView(R.layout.lockable_item_layout, parent));
    }

    @Override
    protected void bindItem(TileHolder holder, int position, SoundItem item, boolean isLocked) {
        StateListDrawable icon = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set matches any
        // state, so the pressed state has to be added before it.
        icon.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(item.getPressedIcon()));
        icon.addState(new int[]{}, context.getResources().getDrawable(item.getIcon()));
        holder.image.setImageDrawable(icon);
        // Tiles are square, with imageWidth on each side.
        holder.image.getLayoutParams().width = imageWidth;
        holder.image.getLayoutParams().height = imageWidth;
        holder.title.setText(item.getName());
        // GONE rather than INVISIBLE frees the marker's space on unlocked tiles.
        holder.locked.setVisibility(isLocked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (animate) {
            // Example: a 100 px tile shrinks to 90 px about its centre (50, 50) over 100 ms, then
            // plays once in reverse, about 200 ms in all.
            Animation pulse = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, v.getWidth() / 2f, v.getHeight() / 2f);
            pulse.setDuration(100);
            pulse.setRepeatCount(1);
            pulse.setRepeatMode(Animation.REVERSE);
            v.startAnimation(pulse);
        }
        // The click reaches the base handler at once; it does not wait for the animation.
        super.onClick(v);
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView locked;
        final TextView title;

        TileHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imageView);
            locked = (ImageView) view.findViewById(R.id.lockedView);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
