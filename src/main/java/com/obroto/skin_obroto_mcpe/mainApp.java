/*
 * Holds one static interstitial that MainActivity loads and interDialog shows. loadInterstitial
 * builds a new ad for the unit stored under "mainInterId", with a fixed fallback, and reloads it
 * after each close so the next one is ready.
 */
package com.obroto.skin_obroto_mcpe;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class mainApp extends MultiDexApplication {
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Every call replaces the static field with a new ad object. interDialog later swaps this
     * listener for its own, which also reloads on close.
     */
    public static void loadInterstitial(Context activity) {

        //load interstitial
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(e.a.a.a.c(activity).a
                ("mainInterId", "ca-app-pub-3940256099942544/1033173712"));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener is attached after loadAd; it only acts on close, so the order does not
        // affect the first load.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


}
