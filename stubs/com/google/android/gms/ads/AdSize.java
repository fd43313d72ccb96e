package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's banner size (not served). */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
