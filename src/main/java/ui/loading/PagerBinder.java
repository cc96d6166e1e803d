/*
 * Links the settings fragment's get-more request to the main ViewPager, moving it to page index 1
 * each time the request arrives.
 */
package ui.loading;

import androidx.viewpager.widget.ViewPager;

import com.ixvoro.colorcall.ringtone.editor.ViewPageAdapter;
import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

public class PagerBinder implements SettingFragment.GetMoreListener {
    public final ViewPager pager;

    public PagerBinder(ViewPageAdapter adapter, ViewPager pager) {
        this.pager = pager;
    }

    /** Shows the call themes page. */
    @Override
    public void onGetMore() {
        pager.setCurrentItem(1);
    }
}
