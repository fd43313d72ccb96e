package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's load error (not served). */
public class LoadAdError {
}
