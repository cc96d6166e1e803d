/*
 * Named, mutable group of theme beans. The name defaults to an empty string and the list starts
 * empty.
 */
package app.device.support;

import android.util.Log;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import java.util.ArrayList;
import java.util.List;

public class ThemeList extends BaseMarker {
    public String name = "";
    public List<ThemesBean> themes = new ArrayList<>();

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_DrowoQbyez60=" + 3338.0);
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
        Log.d("UnusedCode", "m_kcc_DrowoQbyez71=" + 1754.0);
    }

    public ThemeList(String name) {
        this.name = name;
    }
    
    public ThemeList() {
    }
    
    public void clearThemes() {
        // The list field is public and may be replaced, so clearing checks it for null first.
        if (themes != null) {
            themes.clear();
        }
    }
    
    public void addTheme(ThemesBean themesBean) {
        // A null bean is dropped without error, so this method never adds a null entry.
        if (themesBean != null) {
            themes.add(themesBean);
        }
    }
}
