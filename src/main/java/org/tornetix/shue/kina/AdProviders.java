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
    public AdapterBase createRecycler() {
      return  new RewardedAdapter(this.adapter,(Activity)this.context);
    }
  }
}
