package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Appodeal SDK (not served). A type counts as loaded once initialize named it.
 * show(BANNER_VIEW) makes the view with the banner id visible; show(INTERSTITIAL) posts shown,
 * then closed, to the callbacks set by the time each runs on the main thread.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int BANNER_VIEW = 4;
    public static final int REWARDED_VIDEO = 8;
    public static final int NATIVE = 16;

    public static int initializedTypes;
    public static int bannerViewId;
    public static InterstitialCallbacks interstitialCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initializedTypes |= adTypes;
    }

    public static boolean isLoaded(int adType) {
        // The banner view shows the banner type.
        int type = adType == BANNER_VIEW ? BANNER : adType;
        return (initializedTypes & type) == type;
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static boolean show(Activity activity, int adType) {
        if (!isLoaded(adType)) {
            return false;
        }
        if (adType == BANNER_VIEW) {
            View banner = activity.findViewById(bannerViewId);
            if (banner == null) {
                return false;
            }
            banner.setVisibility(View.VISIBLE);
        } else if (adType == INTERSTITIAL) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (interstitialCallbacks != null) {
                        interstitialCallbacks.onInterstitialShown();
                        interstitialCallbacks.onInterstitialClosed();
                    }
                }
            });
        }
        return true;
    }
}
