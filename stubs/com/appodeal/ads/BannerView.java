package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Appodeal SDK's banner view (not served): a plain grey strip where the banner goes. */
public class BannerView extends View {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF9E9E9E);
    }
}
