package com.google.android.gms.ads.initialization;

/** Stand-in for AdMob's set-up status (no adapters here). */
public interface InitializationStatus {
}
