/*
 * Responds to a tap by posting a WriteSettingsRunnable on the activity's handler after 200 ms,
 * which checks write-settings permission before calling applyRingtone with the saved file path.
 */
package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class WriteSettingsClickListener implements View.OnClickListener {
    public final mu_ShareActivity activity;

    public WriteSettingsClickListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handler.postDelayed(new WriteSettingsRunnable(this), 200L);
    }
}
