/*
 * Checked-change listener that does nothing on any change; the constructor accepts the activity
 * but keeps no reference to it.
 */
package app.audio.convert;

import android.widget.CompoundButton;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Radio selection listener
 */
public class NoopCheckListener implements CompoundButton.OnCheckedChangeListener {
    public NoopCheckListener(final mu_AudioEditorActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // empty
    }
}
