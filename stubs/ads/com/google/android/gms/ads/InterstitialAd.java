// Stand-in for the ad SDK's InterstitialAd (the ad service is not served here): loading succeeds at
// once, and showing logs the ad unit, then closes the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Calls onAdLoaded at once here; the SDK calls back later, after a network load.
        listener.onAdLoaded();
    }

    public void show() {
        Log.i("InterstitialAd", "ad unit " + adUnitId + " shown");
        listener.onAdClosed();
    }
}
