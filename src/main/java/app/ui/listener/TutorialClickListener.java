/*
 * Each tap calls the fragment's openTutorialVideo with its host activity, which getActivity
 * returns as null when the fragment is detached.
 */
package app.ui.listener;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * The tutorial item: opens the tutorial video.
 */
public class TutorialClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public TutorialClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openTutorialVideo(fragment.getActivity());
    }
}
