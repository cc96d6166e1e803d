/*
 * Each check change, whether from the user or from code, hands the fragment, the button's context
 * and the new state to SettingFragment's static applyEnableState.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

/**
 * The flash-on-call toggle: stores its state under "enable".
 */
public class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;

    public SettingSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingFragment.applyEnableState(fragment, buttonView.getContext(), isChecked);
    }
}
