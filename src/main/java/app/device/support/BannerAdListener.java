/*
 * Handles a SelectFragment's banner ad. On load it shows the banner parent, places the fragment's
 * adView in the emptied container, logs and counts the show, and shows an overlay that
 * BannerHideRunnable hides after delaySeconds. A failed load hides the parent. A click is counted
 * and logged, the banner is hidden and emptied, and the fragment loads a new one.
 */
package app.device.support;

import android.os.Handler;
import android.view.View;

import app.ads.AdConfig;
import app.ads.AdLog;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SelectFragment;

public class BannerAdListener extends com.google.android.gms.ads.AdListener {
    public final int delaySeconds;
    public final SelectFragment fragment;

    public BannerAdListener(SelectFragment fragment, int delaySeconds) {
        this.fragment = fragment;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public void onAdLoaded() {
        AdLog.log("zlh", "banner loaded");
        this.fragment.bannerParent.setVisibility(View.VISIBLE);
        // Emptying the container first leaves the adView as its only child.
        this.fragment.bannerContainer.removeAllViews();
        this.fragment.bannerContainer.addView(this.fragment.adView);
        this.fragment.logBannerEvent("banner_show");
        AdConfig.incrementAdCount(this.fragment.getContext(), "banner_ad_show");
        // The overlay stays visible for delaySeconds times 1000 milliseconds; for example, 5 keeps
        // it up for 5000 ms.
        this.fragment.bannerOverlay.setVisibility(View.VISIBLE);
        // hide the overlay again after the configured number of seconds
        new Handler().postDelayed(new BannerHideRunnable(this), this.delaySeconds * 1000);
    }

    @Override
    public void onAdFailedToLoad(int code) {
        this.fragment.bannerParent.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
        AdConfig.incrementAdCount(this.fragment.getContext(), "banner_ad_click");
        this.fragment.logBannerEvent("banner_click");
        this.fragment.bannerParent.setVisibility(View.GONE);
        this.fragment.bannerContainer.removeAllViews();
        this.fragment.loadBannerAd();
    }
}
