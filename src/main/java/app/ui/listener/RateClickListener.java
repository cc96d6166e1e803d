/*
 * Each press that passes Butter Knife's debounce calls the fragment's onRateClick; the view
 * binding passed to the constructor is ignored and only the fragment is kept.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;
import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment_ViewBinding;

/**
 * Debounced click handler; forwards the rate press to the settings fragment.
 */
public class RateClickListener extends DebouncingOnClickListener {
    public final SettingFragment fragment;

    public RateClickListener(SettingFragment_ViewBinding viewBinding, SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRateClick();
    }
}
