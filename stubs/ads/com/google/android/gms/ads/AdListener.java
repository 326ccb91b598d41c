// Stand-in for the ad SDK's AdListener (the ad service is not served here): the callbacks LoadADs overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
