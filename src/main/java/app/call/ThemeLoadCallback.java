/*
 * One-shot ThemeManager listener registered by the fragment click handler. On either result it
 * unregisters itself, then posts a UI refresh task on success or a retry error toast on failure to
 * the main thread.
 */
package app.call;

import android.os.Handler;
import android.os.Looper;

public class ThemeLoadCallback implements ThemeManager.ThemesLoadListener {
    public final ThemeFragmentClickHandler clickHandler;

    @Override
    public void onLoadFailed(boolean networkUnstable) {
        // Looks the manager up through the click handler's fragment context.
        ThemeManager.getInstance(this.clickHandler.fragment.getContext()).listeners.remove(this);
        new Handler(Looper.getMainLooper()).post(new RetryNetworkErrorToast(this, networkUnstable));
    }

    @Override
    public void onLoaded() {
        ThemeManager.getInstance(this.clickHandler.fragment.getContext()).listeners.remove(this);
        new Handler(Looper.getMainLooper()).post(new RefreshUiTask(this));
    }

    public ThemeLoadCallback(ThemeFragmentClickHandler handler) {
        this.clickHandler = handler;
    }
}
