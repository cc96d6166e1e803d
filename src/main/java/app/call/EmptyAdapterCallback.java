package app.call;

import app.ads.NativeAdManager;

public class EmptyAdapterCallback implements NativeAdManager.NativeShowCallback {
    public EmptyAdapterCallback(ThemeAdapterListener themeAdapterListener) {
    }

    /**
     * Nothing happens when no native ad is available to show.
     */
    @Override
    public void onEmpty() {
        // Do nothing
    }
}
