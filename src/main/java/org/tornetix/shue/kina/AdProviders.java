/*
 * Groups small provider classes, each of which builds one concrete ad object for a base type from
 * AdComponents, TargetProvider or ConfigProvider. Most of them attach the provider's adListener to
 * the new object before returning it. Each createAd override delegates to that type's own factory
 * method (createRecycler, createHelper, createConfig or createComponent), so a caller working
 * through AdDisplay gets the same object as one using the narrower type. Only the interstitial
 * provider returns a unit id; every other getUnitId returns null.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;

import com.android.crosspromote.view.badge.CrosspromoteBadge;

public class AdProviders extends AdComponents {
  public static class NativeAdFactory extends AdComponents.AdapterHost {
    @Override
    public AdDisplay createAd() {
      return createRecycler();
    }
    public NativeAdFactory(Context context) {
      super(context);
    }
    @Override
    protected String getUnitId() {
      return null;
    }
    @Override
    public NativeAdAdapter createRecycler() {
      // Casts context to Activity, so a factory built from a non-Activity Context throws
      // ClassCastException here. The inherited adapter field is handed to the new NativeAdapter.
      return  new NativeAdapter(this.adapter,(Activity)this.context);
    }
  }

  public static class RewardedVideoProvider extends AdComponents.ViewHost {
    public RewardedVideoProvider(Context context) {
      super(context);
    }
    @Override
    protected String getUnitId() {
      return null;
    }
    @Override
    public ConfiguredBase createView() {
      // The inherited settings object is passed as the ad's event listener. Item type 7 is the
      // same number RewardController passes to create and compares getType() against.
      AppodealRewardedAd ad = new AppodealRewardedAd(context, settings);
      ad.setItemType(7);
      return ad;
    }
  }
  public static class InterstitialAdProvider extends AdComponents.ProviderBase {
    public InterstitialAdProvider(Context context) {
      super(context);
    }
    @Override
    protected String getUnitId() {
      // Looks up the setting under the key admob_unit_id and passes the string resource of the
      // same name as the second argument.
      return getStringSetting("admob_unit_id", R.string.admob_unit_id);
    }
    @Override
    public AdComponent createComponent() {
      AdmobInterstitial ad = new AdmobInterstitial(context);
      ad.setAdListener(adListener);
      return ad;
    }
  }

  public static class BannerProvider extends TargetProvider {

    public BannerProvider(Context context) {
      super(context);
    }

    @Override
    protected String getUnitId() {
      return null;
    }

    @Override
    public SimpleBase createHelper() {
      CrossPromoHelper helper = new CrossPromoHelper(context);
      helper.setAdListener(adListener);
      return helper;
    }

    @Override
    public AdDisplay createAd() {
      return createHelper();
    }
  }

  public static class BadgeProvider extends ConfigProvider {

    protected BadgeProvider(Context context) {
      super(context);
    }

    @Override
    protected String getUnitId() {
      return null;
    }

    @Override
    public ConfigAd createConfig() {
      CrosspromoteBadge badge = new CrosspromoteBadge(context);
      badge.setAdListener(adListener);
      return badge;
    }

    @Override
    public AdDisplay createAd() {
      return createConfig();
    }
  }

  public static class FullScreenProvider extends ProviderBase {

    public FullScreenProvider(Context context) {
      super(context);
    }

    @Override
    protected String getUnitId() {
      return null;
    }

    @Override
    public AdComponent createComponent() {
      // Declared as AdComponent, so setAdListener is called through that type.
      AdComponent interstitial = new CrossPromoInterstitial(context);
      interstitial.setAdListener(adListener);
      return interstitial;
    }

    @Override
    public AdDisplay createAd() {
      return createComponent();
    }
  }

  public static class NativeProvider extends AdapterHost {

    public NativeProvider(Context context) {
      super(context);
    }

    @Override
    protected String getUnitId() {
      return null;
    }

    @Override
    public NativeAdAdapter createRecycler() {
      // Builds the adapter the same way as NativeAdFactory.createRecycler, but also registers the
      // provider's listener on it.
      NativeAdAdapter helper = new NativeAdapter(adapter, (Activity) context);
      helper.setAdListener(adListener);
      return helper;
    }

    @Override
    public AdDisplay createAd() {
      return createRecycler();
    }
  }
}
