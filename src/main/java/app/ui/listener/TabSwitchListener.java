package app.ui.listener;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * Hands the tap to the fragment's get-more listener, which switches Home's pager; none is set when
 * the pager was gone when the page was made.
 */
public class TabSwitchListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public TabSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingFragment.GetMoreListener listener = SettingFragment.getSettingGetMoreClickListener(fragment);
        if (listener != null) {
            listener.onGetMore();
        }
    }
}
