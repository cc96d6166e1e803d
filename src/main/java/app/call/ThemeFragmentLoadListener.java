/*
 * One-shot load listener for the theme fragment. On either result it unregisters itself from
 * ThemeManager, then posts UI work to the main thread: a refresh on success or an error toast on
 * failure.
 */
package app.call;

import android.os.Handler;
import android.os.Looper;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class ThemeFragmentLoadListener implements ThemeManager.ThemesLoadListener {
    public final ThemeFragment fragment;

    @Override
    public void onLoadFailed(boolean networkUnstable) {
        // Removing itself first means later loads do not notify this listener again.
        ThemeManager.getInstance(this.fragment.getContext()).listeners.remove(this);
        new Handler(Looper.getMainLooper()).post(new NetworkErrorToast(this, networkUnstable));
    }

    @Override
    public void onLoaded() {
        ThemeManager.getInstance(this.fragment.getContext()).listeners.remove(this);
        new Handler(Looper.getMainLooper()).post(new ThemeFragmentRefresher(this));
    }

    public ThemeFragmentLoadListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }
}
