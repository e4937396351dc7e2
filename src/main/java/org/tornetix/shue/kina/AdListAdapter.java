/*
 * Feeds a RecyclerView of app icons from a queue of App objects that are loaded one at a time.
 * setApps fills the queue and the setters fix paging and limits. startLoading then opens a number
 * of load slots; each slot polls the queue and either reports a cached, ready app at once or hands
 * it to an AppFetchTask with this adapter as listener. onAppLoaded and onAppFailed add or drop
 * apps in the shown list and refill a slot when a loaded app is not ready. The completion listener
 * runs once the inFlight counter falls to zero.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.crosspromote.model.App;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AdListAdapter extends RecyclerView.Adapter implements View.OnClickListener, AppListener {

    /**
     * Apps still to load, taken from the front one at a time by loadNextApp; setApps replaces the
     * whole queue.
     */
    private Queue<App> pending = new LinkedList<App>();
    /**
     * Apps the RecyclerView shows, in the order they finished loading; its size is the item count.
     */
    private List<App> shown = new LinkedList<App>();
    private Context context;
    private AppSource loader;
    private int pageSize;
    private boolean paginate;
    private int maxCount;
    /**
     * Number of load slots opened by startLoading; canLoadMore stops refilling once shown reaches
     * this size.
     */
    private int visibleCount;
    /**
     * Passed to each App through setRequestedSize just before it is loaded.
     */
    private int pendingLimit;
    private AppClickListener clickListener;

    /**
     * Slots not yet settled: startLoading adds visibleCount, each settled slot subtracts one, and
     * reaching zero triggers the completion listener.
     */
    private int inFlight = 0;
    private CompletionListener completionListener;

    public AdListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAppLoaded(App app) {
        // A ready app settles its slot. A not-ready app keeps its slot open, and the next queued
        // app is loaded in its place while the queue has apps and shown is below visibleCount;
        // otherwise the slot is given up. Example: visibleCount 3, two apps shown, a not-ready app
        // arrives with two queued: the next app is loaded and inFlight stays the same.
        if (app.isReady()) {
            shown.add(app);
            // Inserts at the last index, matching the append above.
            notifyItemInserted(shown.size() - 1);
            inFlight--;
        } else if (canLoadMore()) {
            loadNextApp();
        } else {
            inFlight--;
        }
        if (inFlight == 0 && completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * True only when the queue still holds an app and fewer apps are shown than visibleCount.
     */
    private boolean canLoadMore() {
        boolean hasNext = pending.size() > 0;
        boolean hasQuota = shown.size() < visibleCount;
        return hasNext && hasQuota;
    }

    @Override
    public void onAppFailed(App app) {
        // Removing an app that was never added to shown leaves the list as it is; the full refresh
        // then rebinds every row.
        shown.remove(app);
        inFlight--;
        notifyDataSetChanged();
        if (inFlight == 0 && completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * Polls one app, and an empty queue makes this a no-op. A ready, cached app goes straight to
     * onAppLoaded on this thread, so callbacks can run inside startLoading's loop.
     */
    private void loadNextApp() {
        App app = pending.poll();
        if (app != null) {
            app.setRequestedSize(pendingLimit);
            if (app.isReady() && app.isCached()) {
                onAppLoaded(app);
            } else {
                new AppFetchTask(loader, this).execute(app);
            }
        }
    }

    public void startLoading() {
        visibleCount = computeVisibleCount();
        // The whole count is added before the loop so that cached apps reporting back
        // synchronously cannot drive inFlight to zero, and fire completion, before every slot has
        // been opened.
        inFlight += visibleCount;
        for (int i = 0; i < visibleCount; i++) {
            loadNextApp();
        }
    }

    /**
     * Starts from the queue size. When paginate is set it is rounded with
     * CountCalculator.roundToRows by pageSize, and when maxCount is nonzero it is capped with
     * limitRows; a maxCount of 0 means no cap.
     */
    private int computeVisibleCount() {
        int value = pending.size();
        if (paginate) {
            value = CountCalculator.roundToRows(pending.size(), pageSize);
        }
        if (maxCount != 0) {
            value = CountCalculator.limitRows(value, pageSize, maxCount);
        }
        return value;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AppViewHolder) holder, position);
    }

    /**
     * Each item view gets this adapter as its click listener; the holder created here tags its
     * image view so onClick can find it.
     */
    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.app_icon_layout, parent, false);
        v.setOnClickListener(this);
        AppViewHolder vh = new AppViewHolder(v);
        return vh;
    }

    public void bindHolder(AppViewHolder holder, int position) {
        // Stored so onClick can find the App for this row later.
        holder.setBoundPosition(position);

        // The image view also routes clicks here, and its tag is the holder set in the
        // constructor.
        holder.imageView.setOnClickListener(this);

        App app = shown.get(position);
        // Rows whose app is missing, not ready or has no icon are hidden rather than removed.
        if (app == null || !app.isReady() || app.getIcon() == null) {
            holder.setVisible(false);
        } else {
            holder.setImage(app.getIcon());
            holder.setVisible(true);
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public void onClick(View v) {

        // The holder comes from the clicked view's tag; a view with no holder tag, or no click
        // listener set, ends the click silently.
        AppViewHolder holder = (AppViewHolder) v.getTag();
        if (holder == null) return;

        if (clickListener == null) return;

        int pos = holder.getBoundPosition();
        App app = shown.get(pos);
        if (app == null) return;

        clickListener.onAppClick(app);
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setMaxCount(int limit) {
        maxCount = limit;
    }

    public void setPaginate(boolean paginate) {
        this.paginate = paginate;
    }

    public void setPendingLimit(int pendingLimit) {
        this.pendingLimit = pendingLimit;
    }

    public void setLoader(AppSource loader) {
        this.loader = loader;
    }

    /**
     * Copies the given list into a fresh queue and starts an empty shown list sized to it;
     * inFlight and visibleCount are left as they are, and startLoading then opens the slots.
     */
    public void setApps(List<App> originalList) {
        pending = new LinkedList<App>(originalList);
        shown = new ArrayList<App>(originalList.size());
    }

    public void setClickListener(AppClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds one icon row; it starts hidden and bindHolder shows it once an icon is set.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View itemView;
        private int boundPosition;

        AppViewHolder(View v) {
            super(v);
            itemView = v;
            imageView = (ImageView) v.findViewById(R.id.imageButton);
            imageView.setTag(this);

            setVisible(false);
        }

        public void setImage(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }

        public void setBoundPosition(int boundPosition) {
            this.boundPosition = boundPosition;
        }

        public int getBoundPosition() {
            return boundPosition;
        }

        public void setVisible(boolean visible) {
            // GONE rather than INVISIBLE, so hidden rows take no space in the layout.
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
