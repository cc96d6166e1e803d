/*
 * When the interstitial shown after a theme download click closes, this opens the preview for that
 * click's theme through the pager activity.
 */
package app.call;

import app.ads.InterstitialAdManager;

public class DownloadAfterInterstitialAdCallback implements InterstitialAdManager.InterstitialShowCallback {
    public final ThemeDownloadClickListener downloadClick;

    @Override
    public void onClose() {
        downloadClick.owner.outer.startThemePreview(downloadClick.theme);
    }

    public DownloadAfterInterstitialAdCallback(ThemeDownloadClickListener downloadClick) {
        this.downloadClick = downloadClick;
    }
}
