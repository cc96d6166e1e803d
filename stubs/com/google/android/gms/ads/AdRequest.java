package com.google.android.gms.ads;

/** Stand-in for AdMob's ad request (nothing is ever requested here). */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
