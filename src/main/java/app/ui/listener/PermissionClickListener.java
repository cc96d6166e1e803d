package app.ui.listener;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * The share item: shares the app.
 */
public class PermissionClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public PermissionClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingFragment.shareApp(fragment.getActivity());
    }
}
