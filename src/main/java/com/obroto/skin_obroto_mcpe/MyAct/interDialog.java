/*
 * Shows an f_2 dialog for 1.5 seconds, then opens myItemDetail with the same four extras this
 * activity received, and finishes itself. The static clickCount decides whether an interstitial
 * comes first. Passes without an ad increment it. Once it is at least 2, the next pass shows an
 * AdMob ad (when enabled and loaded) or else an Appodeal ad (when loaded), resets the count, and
 * waits for the ad's callback before moving on. If neither ad is loaded, the detail opens
 * immediately and the count keeps growing.
 */
package com.obroto.skin_obroto_mcpe.MyAct;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.obroto.skin_obroto_mcpe.mainApp;

import d.k.a.f_2;

public class interDialog extends AppCompatActivity {

    public boolean admobEnabled;
    /**
     * Static, so the count carries across instances of this activity for the life of the process;
     * it is reset only when an ad is actually shown.
     */
    public static int clickCount = 0;
    public String title, thumbnail, url;
    public int itemId;


    /**
     * The keys match the ones onCreate reads, so the values pass through unchanged. Without
     * incoming extras the detail gets null strings and an id of 0.
     */
    public void openItemDetail(){

        Bundle dataBundle = new Bundle();
        dataBundle.putInt("myID", itemId);
        dataBundle.putString("Thumbnail", thumbnail);
        dataBundle.putString("Title", title);
        dataBundle.putString("Url", url);

        Intent intent = new Intent(this, myItemDetail.class);
        intent.putExtras(dataBundle);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        if(extras != null)
        {
            thumbnail = extras.getString("Thumbnail", null);
            itemId = extras.getInt("myID", 0);
            title = extras.getString("Title", null);
            url = extras.getString("Url", null);
        }
        // The field default false is the fallback, so with no stored flag only the Appodeal branch
        // can show an ad.
        admobEnabled = e.a.a.a.c(this).b("admobOnState", admobEnabled);


        final f_2 dialog = new f_2(this);
        dialog.b = new d.k.a.a(this);


        dialog.show();
        Handler handler = new Handler();
        // The decision is deferred 1500 ms, so the dialog is visible at least that long even when
        // no ad follows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, starting from 0: the first pass takes the final branch and
                // clickCount becomes 1, the second makes it 2, and the third shows an ad if one is
                // loaded and sets the count back to 0.
                if (clickCount >= 2 && admobEnabled && mainApp.interstitialAd.isLoaded()) {
                    clickCount = 0;

                    mainApp.interstitialAd.show();
                    // The listener is attached after show(). On close it reloads the shared ad for
                    // the next time, then dismisses, finishes and opens the detail.
                    mainApp.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            mainApp.interstitialAd.loadAd(new AdRequest.Builder().build());
                            dialog.dismiss();
                            finish();
                            openItemDetail();
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mainApp.interstitialAd.loadAd(new AdRequest.Builder().build());
                            dialog.dismiss();
                            finish();
                            openItemDetail();
                        }
                    });
                } else if(clickCount >= 2 && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    clickCount = 0;

                    Appodeal.show( interDialog.this, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean isPrecache) {

                        }

                        @Override
                        public void onInterstitialFailedToLoad() {
                            openItemDetail();
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onInterstitialShown() {

                        }

                        @Override
                        public void onInterstitialShowFailed() {

                        }

                        @Override
                        public void onInterstitialClicked() {

                        }

                        @Override
                        public void onInterstitialClosed() {
                            openItemDetail();
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onInterstitialExpired() {

                        }
                    });
                }else {
                    // No ad this time: the count advances and the detail opens straight away.
                    clickCount++;
                    openItemDetail();
                    dialog.dismiss();
                    finish();
                }

            }
        },1500);
    }
}
