package app.call;

import android.widget.Toast;

import com.garleren.ringtonecolorcall.ThemeFragment;

/**
 * Shows a network error toast only while the fragment has a context. After that,
 * finishRefresh(false) is always called on the refresh layout.
 */
public class NetworkToastRunnable implements Runnable {
    public final PullRefreshLoadListener callback;
    public final boolean networkUnstable;

    public NetworkToastRunnable(PullRefreshLoadListener callback, boolean networkUnstable) {
        this.callback = callback;
        this.networkUnstable = networkUnstable;
    }

    @Override
    public void run() {
        if (this.callback.refreshListener.fragment.getContext() != null) {
            // networkUnstable picks which message is shown.
            Toast.makeText(
                    this.callback.refreshListener.fragment.getContext(),
                    this.networkUnstable ?
                            "the network is unstable. Please try again later..."
                            : "unable to connect to the network, please try again later! ", Toast.LENGTH_SHORT)
                    .show();
        }
        ThemeFragment.getRefreshLayout(this.callback.refreshListener.fragment).finishRefresh(false);
    }
}
