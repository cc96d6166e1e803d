/*
 * Handles taps on the play control by posting a TogglePlayRunnable to the activity's timeout
 * handler, which makes the pause-or-start decision.
 */
package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class ToggleClickListener implements View.OnClickListener {
    public final mu_ShareActivity activity;

    public ToggleClickListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.timeoutHandler.post(new TogglePlayRunnable(this));
    }
}
