package app.call;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class ThemeFragmentRefresher2 implements Runnable {
    public final ThemeRequestCallback callback;

    public ThemeFragmentRefresher2(ThemeRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Themes reload even without a context. In that case only b() runs and the adapter is left
        // untouched.
        ThemeFragment.reloadThemesOf(this.callback.task.holder);
        if (this.callback.task.holder.getContext() == null) {
            ThemeFragment.getRefreshLayout(this.callback.task.holder).b();
            return;
        }
        // A null adapter skips the refresh, but e(true) still runs.
        if (ThemeFragment.getAdapter(this.callback.task.holder) != null) {
            ThemeFragment.getAdapter(this.callback.task.holder).notifyDataSetChanged();
        }
        ThemeFragment.getRefreshLayout(this.callback.task.holder).e(true);
    }
}
