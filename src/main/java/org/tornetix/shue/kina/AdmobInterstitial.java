/*
 * Wraps a Google Mobile Ads interstitial as an AdComponent: load builds a request and starts
 * loading, isReady reports whether it has loaded, and show displays it. The SDK listener forwards
 * each event to adListener and tracks adShowing, which show checks so an interstitial that is
 * already open is not shown again. The context must be an Activity, since load and show both cast
 * it to one and post work to its UI thread.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial extends AdComponents.AdComponent {
	
	private InterstitialAd interstitialAd;
	/**
	 * Set true when the interstitial opens, and back to false on close, load failure or leaving
	 * the app.
	 */
	private boolean adShowing=false;

	public AdmobInterstitial(Context context) {
		super(context);
	}

     @Override
	public boolean isReady() {
		// False before the first load and until the SDK reports the current InterstitialAd as
		// loaded.
		return interstitialAd!=null && interstitialAd.isLoaded();
	}


    @Override
	public void load() {
		// Each call replaces the previous InterstitialAd, so listener and load state start fresh.
		interstitialAd=new InterstitialAd((Activity)context);	
		interstitialAd.setAdUnitId(placementId);

        // Every id in the devices string array is registered as a test device on the request.
        String[] deviceIds= context.getResources().getStringArray(ResourceIds.ArrayIds.devices);
        AdRequest.Builder adrBuilder = new AdRequest.Builder();
        for (String id:deviceIds)
        	adrBuilder.addTestDevice(id);
        final AdRequest adRequest =adrBuilder.build();
		
		((Activity)context).runOnUiThread(new Runnable() {
			
		    @Override
		    public void run() {
		    	// Loading and listener setup run on the UI thread; the request itself is built on
		    	// the caller's thread.
		    	interstitialAd.loadAd(adRequest);
		    	interstitialAd.setAdListener(new AdListener() {
	    			
	    			@Override
	    			public void onAdClosed() {
	    				super.onAdClosed();
	    			    adShowing=false;
	    				// Listener exceptions, including one from a missing adListener, are caught
	    				// and dropped so they never reach the SDK callback.
	    				try {
	    					adListener.onAdClosed(AdmobInterstitial.this);
	    				} catch (Exception e) {}
	    			}
	    			@Override
	    			public void onAdFailedToLoad(int errorCode) {
	    				super.onAdFailedToLoad(errorCode);
	    				adShowing=false;
	    				try {
	    					adListener.onAdFailed(AdmobInterstitial.this);
	    				} catch (Exception e) {}
	    			}
	    			@Override
	    			public void onAdLeftApplication() {
	    				super.onAdLeftApplication();
	    			    adShowing=false;
	    				try {
	    					// Leaving the application is reported to the listener as a click.
	    					adListener.onAdClicked(AdmobInterstitial.this);
	    				} catch (Exception e) {}
	    			}
	    			@Override
	    			public void onAdOpened() {
	    				super.onAdOpened();
	    				adShowing=true;
	    				try {
	    					adListener.onAdShown(AdmobInterstitial.this);
	    				} catch (Exception e) {}

	    				
	    			}
	    			@Override
	    			public void onAdLoaded() {
	    				super.onAdLoaded();
	                    try {
	    					adListener.onAdLoaded(AdmobInterstitial.this);
	    				} catch (Exception e) {}

	    			}
	        	});
		    }
		});
	}

	@Override
	public void show(Activity parent) {
		
		((Activity)context).runOnUiThread(new Runnable() {
			
		    @Override
		    public void run() {
		    	 // parent is not used. The ad is shown from the stored context, and only when it
		    	 // has loaded and is not already showing.
		    	 if(interstitialAd!=null 
		 		            	&& interstitialAd.isLoaded() 
		 		            	&& !adShowing) interstitialAd.show();	
		    }
		});	
	}


}
