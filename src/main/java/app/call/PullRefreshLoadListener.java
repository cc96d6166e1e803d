/*
 * One-shot listener for a pull-to-refresh load. On either outcome it removes itself from the
 * ThemeManager's listeners, then posts the UI follow-up, PullRefreshFinisher or
 * NetworkToastRunnable, to the main thread. This matters because a network result arrives on an
 * OkHttp thread.
 */
package app.call;

import android.os.Handler;
import android.os.Looper;

public class PullRefreshLoadListener implements ThemeManager.ThemesLoadListener {

    public final ThemeRefreshListener refreshListener;

    public PullRefreshLoadListener(ThemeRefreshListener themeRefreshListener) {
        this.refreshListener = themeRefreshListener;
    }

    @Override
    public void onLoaded() {
        // Removing first keeps later loads from reaching this listener, and the copy-on-write list
        // tolerates removal during dispatch.
        ThemeManager.getInstance(refreshListener.fragment.getContext()).listeners.remove(this);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PullRefreshFinisher(this));
    }

    @Override
    public void onLoadFailed(boolean networkUnstable) {
        ThemeManager.getInstance(refreshListener.fragment.getContext()).listeners.remove(this);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new NetworkToastRunnable(this, networkUnstable));
    }
}
