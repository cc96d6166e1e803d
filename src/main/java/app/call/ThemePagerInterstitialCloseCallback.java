/*
 * Finishes the theme pager activity once the interstitial shown with this callback closes, without
 * setting any result.
 */
package app.call;

import app.ads.InterstitialAdManager;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

public class ThemePagerInterstitialCloseCallback implements InterstitialAdManager.InterstitialShowCallback {
    public final ThemePagerActivity activity;

    @Override
    public void onClose() {
        this.activity.finish();
    }

    public ThemePagerInterstitialCloseCallback(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
