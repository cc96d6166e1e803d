/*
 * When an interstitial closes, ends the theme pager with RESULT_OK and an empty intent, so the
 * calling activity receives an OK result.
 */
package app.call;

import android.app.Activity;
import android.content.Intent;

import app.ads.InterstitialAdManager;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

public class ThemePagerInterstitialResultCallback implements InterstitialAdManager.InterstitialShowCallback {
    public final ThemePagerActivity activity;

    @Override
    public void onClose() {
        // Skips setting the result and finishing if the activity is already finishing, so a second
        // close does nothing.
        if (!this.activity.isFinishing()) {
            Intent backIntent = new Intent();
            this.activity.setResult(Activity.RESULT_OK, backIntent);
            this.activity.finish();
        }

    }

    public ThemePagerInterstitialResultCallback(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
