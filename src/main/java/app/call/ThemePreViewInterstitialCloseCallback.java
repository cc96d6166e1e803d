/*
 * Closes the theme preview activity once the interstitial shown with this callback is dismissed;
 * no result is set before finishing.
 */
package app.call;

import app.ads.InterstitialAdManager;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

public class ThemePreViewInterstitialCloseCallback implements InterstitialAdManager.InterstitialShowCallback {
    public final ThemePreViewActivity activity;
    @Override
    public void onClose() {
        activity.finish();
    }

    public ThemePreViewInterstitialCloseCallback(ThemePreViewActivity activity) {
        this.activity = activity;
    }
}
