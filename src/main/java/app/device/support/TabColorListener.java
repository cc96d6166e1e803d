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

import c.f.a.b_2;

public class TabColorListener implements TabLayout.c_2 {

    public TabColorListener(SelectFragment fragment) {
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    /**
     * Resets the custom label to grey #808393 in the regular typeface. A tab without a custom view
     * or that label id is left alone.
     */
    @Override
    public void c(TabLayout.f_2 tab) {
        if (tab != null) {
            View customView = tab.e;
            if (customView != null) {
                SelectFragment.tempFlag0 ^= true;
                TextView textView = (TextView) customView.findViewById(R.id.id_hs_yfg_ycy);
                SelectFragment.tempFlag0 ^= true;
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#808393"));
                    textView.setTypeface(Typeface.DEFAULT);
                }
                SelectFragment.tempFlag0 ^= true;
            }
        }
    }

    /**
     * Makes the label white and bold, then reports the tab text under "callshow_tab". A null tab
     * text skips the report but keeps the styling.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
        if (tab != null) {
            View customView = tab.e;
            if (customView != null) {
                SelectFragment.tempFlag0 ^= true;
                TextView textView = (TextView) customView.findViewById(R.id.id_hs_yfg_ycy);
                SelectFragment.tempFlag0 ^= true;
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    SelectFragment.tempFlag0 ^= true;
                    Map<String, String> wfMap = new HashMap<>();
                    CharSequence cs = tab.b;
                    if (cs != null) {
                        wfMap.put("callshow_tab", cs.toString());
                        b_2.a("callshow_tab", wfMap);
                    }
                }
            }
        }
    }
}
