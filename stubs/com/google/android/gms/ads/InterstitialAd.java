package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's interstitial (not served). It answers on the main thread, never
 * inside the call: loadAd posts onAdLoaded and marks the ad loaded; show() uses the ad up and
 * posts onAdClosed to whatever listener is set by the time it runs.
 */
public class InterstitialAd {
    static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    public String adUnitId;
    public AdListener adListener;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
