/*
 * Theme click listener that only holds its ThemeFragment. ThemeItemCallback reaches the fragment
 * through it to open a theme's detail screen.
 */
package app.call;

import com.garleren.ringtonecolorcall.ThemeFragment;
import com.garleren.ringtonecolorcall.pkg0.ThemesRecyclerViewAdapter;

public class ThemeAdapterListener implements ThemesRecyclerViewAdapter.OnThemeClickListener {
    public final ThemeFragment fragment;

    public ThemeAdapterListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

}
