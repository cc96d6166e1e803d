package app.call;

import android.util.Log;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garleren.ringtonecolorcall.ThemeFragment;

public class ThemeRefreshListener implements OnRefreshListener {
    public final ThemeFragment fragment;

    public ThemeRefreshListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    /**
     * Pull-to-refresh. Online with needsReload() true, a load starts through PullRefreshLoadListener.
     * Otherwise an empty fragment is reloaded from the manager's current lists, and a populated
     * one only gets the 1500 ms layout call. Offline, a toast is shown while the fragment still
     * has a context.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            ThemeManager themeManager = ThemeManager.getInstance(fragment.getContext());
            if (themeManager.needsReload()) {
                Log.e("devtag", "should load");
                themeManager.addListenerAndLoad(new PullRefreshLoadListener(this));
                return;
            }
            Log.e("devtag", "should not load");
            if (ThemeFragment.isEmptyOf(fragment)) {
                Log.e("devtag", "can refresh");
                ThemeFragment.reloadThemesOf(fragment);
                if (fragment.getContext() == null) {
                    ThemeFragment.getRefreshLayout(fragment).finishRefresh();
                    return;
                }
                if (ThemeFragment.getAdapter(fragment) != null) {
                    ThemeFragment.getAdapter(fragment).notifyDataSetChanged();
                }
                ThemeFragment.getRefreshLayout(fragment).finishRefresh(true);
                return;
            }
            ThemeFragment.getRefreshLayout(fragment).finishRefresh(1500);
            return;
        }
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Sorry, unable to connect to the network!", Toast.LENGTH_SHORT).show();
        }
        ThemeFragment.getRefreshLayout(fragment).finishRefresh(1500, false, Boolean.FALSE);
    }
}
