package app.ui.listener;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * The language item: the app has no language screen, so it opens the system's language settings.
 */
public class LanguageClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public LanguageClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
    }
}
