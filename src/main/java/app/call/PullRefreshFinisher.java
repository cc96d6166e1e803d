package app.call;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class PullRefreshFinisher implements Runnable {
    public final PullRefreshLoadListener callback;

    public PullRefreshFinisher(PullRefreshLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Themes reload even without a context. In that case only finishRefresh() runs and the
        // adapter is left untouched.
        ThemeFragment.reloadThemesOf(this.callback.refreshListener.fragment);
        if (this.callback.refreshListener.fragment.getContext() == null) {
            ThemeFragment.getRefreshLayout(this.callback.refreshListener.fragment).finishRefresh();
            return;
        }
        // A null adapter skips the refresh, but finishRefresh(true) still runs.
        if (ThemeFragment.getAdapter(this.callback.refreshListener.fragment) != null) {
            ThemeFragment.getAdapter(this.callback.refreshListener.fragment).notifyDataSetChanged();
        }
        ThemeFragment.getRefreshLayout(this.callback.refreshListener.fragment).finishRefresh(true);
    }
}
