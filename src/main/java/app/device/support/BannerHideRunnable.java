package app.device.support;

public class BannerHideRunnable implements Runnable {
    public final BannerAdListener banner;

    public BannerHideRunnable(BannerAdListener banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Sets the fragment's banner overlay to View.GONE (8) once the delay ends.
        this.banner.fragment.bannerOverlay.setVisibility(8);
    }
}
