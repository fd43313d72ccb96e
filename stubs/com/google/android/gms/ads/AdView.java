package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner view (not served): a blank View. Like the network, it answers
 * later: loadAd posts onAdLoaded to the main thread, to the listener set by then.
 */
public class AdView extends View {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        InterstitialAd.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
