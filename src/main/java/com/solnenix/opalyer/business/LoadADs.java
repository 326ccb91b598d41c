/*
 * Loads and shows a full-screen interstitial ad. showAD schedules a load on the UI thread. The
 * listener, attached once when the object is built, shows the ad as soon as loading completes.
 */
package com.solnenix.opalyer.business;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solnenix.player.MyApplication;

public class LoadADs {
    private InterstitialAd mInterstitialAd;

    public  LoadADs(){
        init();
    }

    private void init(){
        // Built once for each LoadADs instance. Every later showAD call reuses this same object
        // and listener.
        mInterstitialAd = new InterstitialAd(MyApplication.AppContext);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial as soon as it has loaded.
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public  void showAD(){
        // The cast throws ClassCastException unless MyApplication.AppContext holds an Activity at
        // call time.
        Activity player= (Activity) MyApplication.AppContext;
        player.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestNewInterstitial();
            }
        });
    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


}
