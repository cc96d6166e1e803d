/*
 * Styles tab titles in a TabLayout by selection state, using a text view found inside each tab's
 * custom view. A selected tab's text turns white and bold, and its title is sent to Flurry as a
 * callshow_tab event. An unselected tab's text turns grey with the default typeface. Reselecting
 * does nothing. Tabs without a custom view or text view are left as they are.
 */
package app.device.support;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SelectFragment;

import java.util.HashMap;
import java.util.Map;

import com.flurry.android.FlurryAgent;

public class TabColorListener implements TabLayout.OnTabSelectedListener {

    public TabColorListener(SelectFragment fragment) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                SelectFragment.toggleFlag ^= true;
                // The tab's custom layout must contain a view with this id; otherwise the tab is
                // skipped and nothing is logged.
                TextView textView = customView.findViewById(R.id.id_hs_yfg_ycy);
                SelectFragment.toggleFlag ^= true;
                if (textView != null) {
                    // Color.parseColor reads the #RRGGBB string on every call. This grey is the
                    // unselected color; the selected color is white.
                    textView.setTextColor(Color.parseColor("#808393"));
                    textView.setTypeface(Typeface.DEFAULT);
                }
                SelectFragment.toggleFlag ^= true;
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                SelectFragment.toggleFlag ^= true;
                TextView textView = customView.findViewById(R.id.id_hs_yfg_ycy);
                SelectFragment.toggleFlag ^= true;
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    SelectFragment.toggleFlag ^= true;
                    // A new map per selection holds one entry, the tab title under the key
                    // callshow_tab, which is also the event name.
                    Map<String, String> trackMap = new HashMap<>();
                    // The title comes from the Tab's own text, not from the custom text view. When
                    // it is null the styling still applies, but no event is logged.
                    CharSequence cs = tab.getText();
                    if (cs != null) {
                        trackMap.put("callshow_tab", cs.toString());
                        FlurryAgent.logEvent("callshow_tab", trackMap);
                    }
                }
            }
        }
    }
}
