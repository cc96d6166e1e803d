/*
 * Each tap passes the fragment's host activity, null if the fragment is detached, to the static
 * SettingFragment.shareApp.
 */
package app.ui.listener;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * The share item: shares the app.
 */
public class ShareClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public ShareClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingFragment.shareApp(fragment.getActivity());
    }
}
