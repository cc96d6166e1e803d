/*
 * Click handler for a theme's apply button in the pager list: it logs an analytics event, then
 * hands the theme to the pager activity's apply listener for selection.
 */
package app.call;

import android.view.View;

import com.flurry.android.FlurryAgent;

import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import java.util.HashMap;
import java.util.Map;

public class ThemeApplyClickListener implements View.OnClickListener {
    public final ThemesBean theme;
    public final ThemePagerActivity.ThemeListAdapter owner;

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        // Every apply click logs the same fixed value, while download clicks log the theme's item
        // name.
        params.put("sucai_apply", "total");
        FlurryAgent.logEvent("sucai_detail", params);
        ((ThemeSelectionHandler) ThemePagerActivity.getApplyListener(this.owner.outer)).selectTheme(this.theme);
    }

    public ThemeApplyClickListener(ThemePagerActivity.ThemeListAdapter owner, ThemesBean theme) {
        this.owner = owner;
        this.theme = theme;
    }
}
