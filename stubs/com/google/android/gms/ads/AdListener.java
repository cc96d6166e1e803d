package com.google.android.gms.ads;

/** Stand-in for AdMob's ad listener: only a failed load is ever reported here. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
