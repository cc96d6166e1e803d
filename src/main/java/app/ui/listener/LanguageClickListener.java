package app.ui.listener;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * The language item. The app has no language screen, so a tap does nothing.
 */
public class LanguageClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LanguageClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
