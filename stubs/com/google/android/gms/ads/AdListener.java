package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad listener (not served): every event does nothing by default. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
