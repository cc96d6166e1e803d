/*
 * When a native ad closes, ends the theme pager with RESULT_OK and an empty intent, the same as
 * the interstitial result callback.
 */
package app.call;

import android.app.Activity;
import android.content.Intent;

import app.ads.NativeAdManager;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

public class ThemePagerNativeAdResultCallback implements NativeAdManager.NativeShowCallback {
    public final ThemePagerActivity activity;

    @Override
    public void onClose() {
        // An activity that is already finishing is left alone, so the result is not set twice.
        if (!this.activity.isFinishing()) {
            Intent backIntent = new Intent();
            this.activity.setResult(Activity.RESULT_OK, backIntent);
            this.activity.finish();
        }

    }

    public ThemePagerNativeAdResultCallback(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
