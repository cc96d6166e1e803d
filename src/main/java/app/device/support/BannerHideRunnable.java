package app.device.support;

import android.view.View;

public class BannerHideRunnable implements Runnable {
    public final BannerAdListener banner;

    public BannerHideRunnable(BannerAdListener banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Hides the fragment's banner overlay once the delay ends.
        this.banner.fragment.bannerOverlay.setVisibility(View.GONE);
    }
}
