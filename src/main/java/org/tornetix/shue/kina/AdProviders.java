package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;

public class AdProviders extends AdComponents {
  public static class RewardedAdFactory extends AdComponents.AdapterHost {
    @Override
    public AdDisplay createAd() {
      return createRecycler();
    }
    public RewardedAdFactory(Context context) {
      super(context);
    }
    @Override
    protected String getUnitId() {
      return null;
    }
    @Override
    public NativeAdAdapter createRecycler() {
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
      return getStringSetting("admob_unit_id", R.string.admob_unit_id);
    }
    @Override
    public AdComponent createComponent() {
      AdmobInterstitial ad = new AdmobInterstitial(context);
      ad.setAdListener(adListener);
      return ad;
    }
  }
}
