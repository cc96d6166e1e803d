/*
 * Handles a theme's download button: it logs the click, then decides whether to show an ad before
 * opening the theme preview. A remote percentage gate decides whether any ad is tried. A second
 * gate plus native mode chooses a native ad over an interstitial. The ad callbacks open the
 * preview when the ad closes, and every path without an ad, including any exception, opens the
 * preview at once.
 */
package app.call;

import android.view.View;

import app.ads.AdConfig;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.ads.NativeConfig;

import com.flurry.android.FlurryAgent;

import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import java.util.HashMap;
import java.util.Map;

public class ThemeDownloadClickListener implements View.OnClickListener {
    public final ThemesBean theme;
    public final ThemePagerActivity.ThemeListAdapter owner;

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("sucai_download", this.theme.getItem_name());
        FlurryAgent.logEvent("sucai_detail", params);

        try {
            if (AdConfig.isPercentHit("download_isshow")) {
                // Pending action 2 and the theme are stored on the activity before any ad is
                // shown, so they stay set even when the ad path later falls back to opening the
                // preview directly.
                this.owner.outer.pendingAdAction = 2;
                this.owner.outer.pendingTheme = this.theme;
                if (AdConfig.isPercentHit("inter_native_adshow") && NativeConfig.isNative(NativeConfig.currentMode)) {
                    NativeAdManager.getInstance().show(this.owner.outer, new DownloadAfterNativeAdCallback(this), "pag_Down_AdShow");
                } else {
                    boolean loaded = false;
                    if (InterstitialAdManager.getInstance() != null) {
                        InterstitialAdManager manager = InterstitialAdManager.getInstance();
                        // Counts as loaded if either the preloaded slot or the fallback slot holds
                        // a loaded ad; a null manager or two empty slots leave it false.
                        loaded = manager.preloadedSlot != null && manager.preloadedSlot.adListener.isLoaded() ? true : (manager.fallbackSlot != null && manager.fallbackSlot.adListener.isLoaded());
                    }

                    if (loaded) {
                        InterstitialAdManager.getInstance().showWithListener(this.owner.outer, new NoopAdListener(this), new DownloadAfterInterstitialAdCallback(this), "i_pag_Down_AdShow");
                    } else {
                        this.owner.outer.startThemePreview(this.theme);
                    }
                }
            } else {
                this.owner.outer.startThemePreview(this.theme);
            }
        } catch (Exception e) {
            // Any exception from the ad code still lets the user reach the preview.
            this.owner.outer.startThemePreview(this.theme);
        }

    }

    public ThemeDownloadClickListener(ThemePagerActivity.ThemeListAdapter owner, ThemesBean theme) {
        this.owner = owner;
        this.theme = theme;
    }
}
