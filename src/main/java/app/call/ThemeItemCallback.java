/*
 * Interstitial-ad callback that captures a theme bean. When the ad closes, it opens that bean's
 * detail screen through the fragment held by the ThemeAdapterListener.
 */
package app.call;

import app.ads.InterstitialAdManager;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

public class ThemeItemCallback implements InterstitialAdManager.InterstitialShowCallback {

    public final ThemeAdapterListener listener;
    public final ThemesBean bean;

    public ThemeItemCallback(ThemeAdapterListener listener, ThemesBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onAdDismissed() {
        // Open material detail screen after ad is dismissed
        this.listener.fragment.openThemeDetail(this.bean);
    }
}
