/*
 * Finishes the theme pager activity when the native ad shown with this callback closes; no result
 * is set.
 */
package app.call;

import app.ads.NativeAdManager;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

public class ThemePagerNativeAdCloseCallback implements NativeAdManager.NativeShowCallback {
    public final ThemePagerActivity activity;

    @Override
    public void onClose() {
        this.activity.finish();
    }

    public ThemePagerNativeAdCloseCallback(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
