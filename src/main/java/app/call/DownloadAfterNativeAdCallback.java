/*
 * When the native ad shown after a theme download click closes, this opens the preview for that
 * click's theme through the pager activity.
 */
package app.call;

import app.ads.NativeAdManager;

public class DownloadAfterNativeAdCallback implements NativeAdManager.NativeShowCallback {
    public final ThemeDownloadClickListener downloadClick;

    @Override
    public void onClose() {
        downloadClick.owner.outer.startThemePreview(downloadClick.theme);
    }

    public DownloadAfterNativeAdCallback(ThemeDownloadClickListener downloadClick) {
        this.downloadClick = downloadClick;
    }
}
