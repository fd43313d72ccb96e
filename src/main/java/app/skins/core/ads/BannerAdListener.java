package app.skins.core.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.obroto.skin_obroto_mcpe.MyAct.MainActivity;

/** Puts MainActivity's AdMob banner into its banner layout once loaded; hides the layout on failure. */
public class BannerAdListener extends AdListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.bannerLayout.removeAllViews();
        activity.bannerLayout.addView(activity.adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.bannerLayout.setVisibility(View.GONE);
    }
}
