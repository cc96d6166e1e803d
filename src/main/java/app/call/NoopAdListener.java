package app.call;

/**
 * onAdClosed() does nothing, and the constructor ignores its argument.
 */
public class NoopAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdClosed() {
    }

    public NoopAdListener(ThemeDownloadClickListener downloadClick) {
    }
}
