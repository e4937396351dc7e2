/*
 * Wraps another RecyclerView adapter and interleaves native ads into its rows. Ads arrive in
 * batches through onAdsLoaded into a pending queue. During getItemViewType, shouldShowAd moves a
 * queued ad into each slot on the frequency grid whose slot is empty or whose ad has expired, and
 * reports such rows as view type 1. Other positions are shifted back by the number of ads placed
 * before them and delegated to the wrapped adapter. Subclasses request ads through onBatchUpdate
 * and build and bind ad rows through createAdViewHolder and bindAdViewHolder.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class NativeAdAdapter<NativeAd> extends RecyclerView.Adapter implements AdDisplay {

    protected AdEventListener adListener;

    public abstract class AdViewHolder<NativeAd> extends RecyclerView.ViewHolder {

        public AdViewHolder(View container) {
            super(container);
        }

        public abstract void bindAd(NativeAd ad);
    }

    /**
     * UI and listener notifications are posted here, so they run on the main thread after the
     * current call returns.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected boolean loading;

    private final SparseArray<Long> loadTimes = new SparseArray<>();

    /**
     * Placed ads keyed by adapter position; the sorted keys let toOriginalPosition count the ads
     * before a position.
     */
    private final TreeMap<Integer, NativeAd> ads = new TreeMap<>();

    private final Queue<NativeAd> pendingAds = new LinkedList<>();

    protected RecyclerView.Adapter wrappedAdapter;

    protected Activity activity;

    private boolean isLoading = false;

    private boolean noVideo;

    /**
     * A frequency of 0 disables ads; otherwise the slots are at firstAdPosition + k*(frequency+1).
     */
    private int frequency = 0;

    private int firstAdPosition = frequency;

    private int maxAds = 50;

    private int minQueueSize = 5;

    private int batchSize;

    private int throttledBatchSize;

    private int lifetimeMs = 10000;

    private boolean refreshEnabled = true;

    /**
     * totalLoaded counts every ad delivered to onAdsLoaded, filtered or not, while loadedCount
     * counts placements into slots.
     */
    private int totalLoaded = 0;

    private int loadedCount = 0;

    private int batchThreshold = 0;

    private String placementId;

    private AdCountListener eventListener;

    private ProgressListener viewBinder;

    private AdsLoadedFilter adFilter;

    public abstract void onBatchUpdate(boolean noVideo, int batchSize);

    protected abstract void onAdRemoved(NativeAd ad);

    protected abstract boolean isSameAd(NativeAd ad1, NativeAd ad2);

    public abstract AdViewHolder createAdViewHolder(ViewGroup parent, int viewType);

    public abstract void bindAdViewHolder(AdViewHolder holder, NativeAd ad, int position);

    private int lastPosition = 0;

    private long lastLoadTime = 0;

    public NativeAdAdapter(RecyclerView.Adapter adapter, Activity activity) {
        wrappedAdapter = adapter;
        this.activity = activity;
        final Resources resources = activity.getResources();

        noVideo = resources.getBoolean(ResourceIds.BooleanIds.native_no_video);
        frequency = resources.getInteger(ResourceIds.IntegerIds.native_freq);
        maxAds = resources.getInteger(ResourceIds.IntegerIds.native_max_ads);
        lifetimeMs = resources.getInteger(ResourceIds.IntegerIds.native_max_life);
        batchSize = resources.getInteger(ResourceIds.IntegerIds.native_batch_size);
        throttledBatchSize = resources.getInteger(ResourceIds.IntegerIds.native_throttled_batch_size);
        refreshEnabled = resources.getBoolean(ResourceIds.BooleanIds.native_refresh);
        firstAdPosition = frequency;
        // Computed once here from the wrapped adapter's count at construction, so later
        // setFrequency calls or data changes do not move it; 100 items with frequency 10 give 10.
        batchThreshold = computeBatchThreshold();

        if (null != adapter) {
            // Only onChanged is overridden, so this adapter refreshes only when the wrapped
            // adapter calls notifyDataSetChanged.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // If the holder is not an AdViewHolder, the row is bound by the wrapped adapter even when
        // an ad sits at that position.
        if (ads.containsKey(position) && AdViewHolder.class.isAssignableFrom(holder.getClass())) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            bindAdViewHolder(adViewHolder, ads.get(position), position);
            if (null != viewBinder) {
                viewBinder.onProgressChanged(adViewHolder, lastPosition, position);
            }
        } else {
            final int wrappedPosition = toOriginalPosition(position);
            wrappedAdapter.onBindViewHolder(holder, wrappedPosition);
        }
        lastPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The wrapped adapter must not use view type 1 itself, or its rows would get ad holders.
        if (1 == viewType) {
            return createAdViewHolder(parent, viewType);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    private boolean shouldShowAd(final int position) {
        // Ads are off when frequency or maxAds is 0, and the position equal to the wrapped count
        // plus maxAds is never an ad.
        if (0 == frequency || 0 == maxAds
                || position == wrappedAdapter.getItemCount() + maxAds) {
            return false;
        }
        // With frequency 3 the slots are 3, 7, 11 and so on. Positions below firstAdPosition give
        // a nonzero negative remainder, so they never match.
        final boolean isMatch = (position - firstAdPosition) % (frequency + 1) == 0;
        // Placement happens as a side effect of getItemViewType; a slot with no queued ad stays a
        // normal row, and a load may be requested.
        if (isMatch && (!ads.containsKey(position) || isAdExpired(position))) {
            loadAd(position);
        }
        return isMatch && ads.containsKey(position);
    }

    protected void loadAd(final int position) {
        // With an empty queue the slot is left as it is, and only a new batch may be requested.
        if (pendingAds.isEmpty()) {
            maybeLoadMore();
            return;
        }
        final NativeAd ad = pendingAds.poll();
        final NativeAd previous = ads.get(position);
        // If isSameAd finds the queued ad equal to the current one, the queued ad is dropped and
        // the slot changes only in its load time.
        if (null == previous || !isSameAd(previous, ad)) {
            if (null != previous) {
                onAdRemoved(previous);
            }

            ads.put(position, ad);
            loadedCount++;
            // Counting the placement first lets updateBatchSize switch to the throttled size as
            // soon as the threshold is reached.
            updateBatchSize();

            // Posted rather than called directly, because this runs inside getItemViewType while
            // RecyclerView is laying out.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    NativeAdAdapter.this.notifyItemChanged(position);
                    if (null != eventListener) {
                        eventListener.onPendingCountChanged(getAdCount());
                        eventListener.onShownCountChanged(NativeAdAdapter.this.loadedCount);
                    }
                }
            });
        }
        // Reset even when the ad was not replaced, which restarts the slot's lifetime.
        loadTimes.put(position, System.currentTimeMillis());
        maybeLoadMore();
    }

    private boolean isAdExpired(final int position) {
        // A lifetimeMs of 0 or disabled refresh means slots never expire.
        if (0 == lifetimeMs || !refreshEnabled) {
            return false;
        }
        final Long loadTime = loadTimes.get(position);
        // A slot with no recorded time counts as expired; an ad loaded at 1000 with a lifetime of
        // 10000 is expired from 11000 on.
        final boolean isExpired = null == loadTime ||
                loadTime + lifetimeMs <= System.currentTimeMillis();
        // The listener is notified every time an expired slot is checked, so repeated layout
        // passes can report one slot more than once.
        if (isExpired && null != eventListener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    NativeAdAdapter.this.eventListener.onAdExpired(position);
                }
            });
        }
        return isExpired;
    }

    @Override
    public long getItemId(int position) {
        if (ads.containsKey(position)) {
            return RecyclerView.NO_ID;
        }
        final int wrappedPosition = toOriginalPosition(position);
        return wrappedAdapter.getItemId(wrappedPosition);
    }

    @Override
    public int getItemViewType(int position) {
        if (shouldShowAd(position)) {
            return 1;
        }
        final int wrappedPosition = toOriginalPosition(position);
        return wrappedAdapter.getItemViewType(wrappedPosition);
    }

    protected void onAdsLoaded(List<NativeAd> typedList) {
        // The filter sees the batch first. Even when it takes the batch, isLoading is cleared and
        // totalLoaded still grows, so a new request can follow.
        boolean isFiltered = null != adFilter && adFilter.filterLoaded(this, typedList);
        isLoading = false;
        totalLoaded += typedList.size();
        if (isFiltered) {
            return;
        }
        pendingAds.addAll(typedList);
        if (null != eventListener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onPendingCountChanged(getAdCount());
                    eventListener.onLoadedCountChanged(totalLoaded);
                }
            });
        }
    }

    private int toOriginalPosition(int position) {
        if (0 == ads.size()) {
            return position;
        } else if (position < firstAdPosition) {
            return position;
        }
        // Subtracts the ads placed strictly before the position: with ads at 3 and 7, position 9
        // maps to 7 and position 5 maps to 4.
        final SortedMap<Integer, NativeAd> subset = ads.subMap(0, position);
        int wrappedAdCount = subset.size();
        return position - wrappedAdCount;
    }

    private void updateBatchSize() {
        // Once loadedCount reaches the threshold, batchSize is overwritten with the throttled
        // size; since loadedCount only grows, the switch is permanent.
        batchSize = loadedCount < batchThreshold ? batchSize : throttledBatchSize;
    }

    private int computeBatchThreshold() {
        return 0 == frequency || null == wrappedAdapter ? 0 : wrappedAdapter.getItemCount() / frequency;
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + ads.size();
    }

    protected View inflateView(int layoutId, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutId, parent,false);
    }

    protected void maybeLoadMore() {
        // After 10000 ms, a request that has not reported back no longer blocks a new one.
        boolean advanced = (System.currentTimeMillis() - lastLoadTime) >= 10000;
        // Requests a batch only when at most minQueueSize ads are queued, which is 5 or fewer by
        // default.
        if (getAdCount() <= minQueueSize && (!isLoading || advanced)) {
            isLoading = true;
            onBatchUpdate(noVideo, batchSize);
            lastLoadTime = System.currentTimeMillis();
        }
    }

    public void setAdListener(AdEventListener listener) {
        adListener = listener;
    }

    public void setPlacementId(String id) {
        this.placementId = id;
    }

    protected int getAdCount() {
        return pendingAds.size();
    }

    public void setNoVideo(boolean no) {
        this.noVideo = no;
    }

    /**
     * Ad cache lifetime. A value of <code>0</code> means no expiry.
     */
    public void setLifetimeMs(int ms) {
        this.lifetimeMs = ms;
    }

    /**
     * Number of posts between ads
     */
    public void setFrequency(int n) {
        // Negative values are clamped to 0, which disables ads, and the first slot is set to the
        // same value.
        this.frequency = Math.max(n, 0);
        firstAdPosition = frequency;
    }

    public void setMinQueueSize(int n) {
        this.minQueueSize = n;
    }

    public boolean isNoVideo() {
        return noVideo;
    }

    public boolean hasPendingAds() {
        return !pendingAds.isEmpty();
    }

    public int getBatchSize() {
        return batchSize;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void onActivityAttached(Activity activity) {

    }

    @Override
    public int getType() {
        return 8;
    }
}
