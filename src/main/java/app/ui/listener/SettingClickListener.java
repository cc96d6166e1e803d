package app.ui.listener;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * The tutorial item: opens the tutorial video.
 */
public class SettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openTutorialVideo(fragment.getActivity());
    }
}
