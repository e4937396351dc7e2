/*
 * Supplies promoted apps to a list as native ads. onBatchUpdate starts one AppLoadTask per
 * requested ad, and every task shares this adapter's AppSource and PromoAppSelector and reports
 * back here. A loaded app goes to onAdsLoaded as a one-element list and the list is redrawn. A
 * failure passes an empty list. Ad rows are inflated from the promo app layout and filled by
 * CrossPromoHelper.bindApp.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.android.crosspromote.model.App;

import java.util.Collections;

/**
 * Native ads in a list: each ad is one of the maker's other apps, drawn as its icon and title.
 */
public class NativeAdapter extends NativeAdAdapter<App> implements AppListener {

    private final AppSource source;
    private final PromoAppSelector selector;

    public NativeAdapter(RecyclerView.Adapter adapter, Activity activity) {
        super(adapter, activity);
        source = new AppSource(activity);
        selector = new PromoAppSelector(activity);
    }

    @Override
    public void onBatchUpdate(boolean noVideo, int batchSize) {
        // A batchSize of zero or less starts no task; each task runs on its own and reports
        // through onAppLoaded or onAppFailed.
        for (int i = 0; i < batchSize; i++) {
            new AppLoadTask(source, selector, this).execute();
        }
    }

    @Override
    public void onAppLoaded(App app) {
        onAdsLoaded(Collections.singletonList(app));
        notifyDataSetChanged();
    }

    @Override
    public void onAppFailed(App app) {
        onAdsLoaded(Collections.<App>emptyList());
    }

    @Override
    protected void onAdRemoved(App ad) {
    }

    @Override
    protected boolean isSameAd(App ad1, App ad2) {
        // Ads are told apart by package name only, so two App objects for the same package count
        // as one ad.
        return ad1.getPackageName().equals(ad2.getPackageName());
    }

    @Override
    public AdViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
        return new AdViewHolder<App>(inflateView(R.layout.promo_app_layout, parent)) {
            @Override
            public void bindAd(App ad) {
                CrossPromoHelper.bindApp(itemView, ad);
            }
        };
    }

    @Override
    public void bindAdViewHolder(AdViewHolder holder, App ad, int position) {
        holder.bindAd(ad);
    }

    @Override
    public void show(Activity activity) {
        notifyDataSetChanged();
    }
}
