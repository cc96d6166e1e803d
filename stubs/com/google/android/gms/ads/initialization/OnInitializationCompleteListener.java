package com.google.android.gms.ads.initialization;

/** Stand-in for AdMob's set-up callback. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
