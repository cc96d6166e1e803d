package app.ui.listener;

import com.flurry.android.FlurryAgent;
import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.XTabLayout;

/**
 * Logs the name of each Home tab the user turns to.
 */
public class HomeTabListener implements XTabLayout.OnTabSelectedListener {
    public final HomeActivity activity;

    public HomeTabListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        FlurryAgent.logEvent(String.valueOf(tab.text));
    }
}
