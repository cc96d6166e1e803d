package app.call;

import app.ads.InterstitialAdManager;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

/**
 * Holds the clicked theme so its detail screen opens only after the interstitial ad closes, not
 * while it is showing.
 */
public class ThemeItemCallback implements InterstitialAdManager.InterstitialShowCallback {

    public final ThemeAdapterListener adapter;
    public final ThemesBean bean;

    public ThemeItemCallback(ThemeAdapterListener onThemeClickListener, ThemesBean themesBean) {
        this.adapter = onThemeClickListener;
        this.bean = themesBean;
    }

    @Override
    public void onAdDismissed() {
        // Open material detail screen after ad is dismissed
        this.adapter.fragment.openThemeDetail(this.bean);
    }
}
