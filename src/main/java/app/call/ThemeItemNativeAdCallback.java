/*
 * Native-ad callback that ignores the empty-ad case. Its constructor argument is not stored.
 */
package app.call;

import app.ads.NativeAdManager;

public class ThemeItemNativeAdCallback implements NativeAdManager.NativeShowCallback {
    public ThemeItemNativeAdCallback(ThemeAdapterListener themeAdapterListener) {
    }

    @Override
    public void onEmpty() {
        // Do nothing
    }
}
