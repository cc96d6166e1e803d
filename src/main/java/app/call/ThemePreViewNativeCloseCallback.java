/*
 * Finishes the theme preview activity when the native ad shown with this callback closes; no
 * result is set.
 */
package app.call;

import app.ads.NativeAdManager;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

public class ThemePreViewNativeCloseCallback implements NativeAdManager.NativeShowCallback {
    public final ThemePreViewActivity activity;

    @Override
    public void onClose() {
        activity.finish();
    }

    public ThemePreViewNativeCloseCallback(ThemePreViewActivity activity) {
        this.activity = activity;
    }
}
