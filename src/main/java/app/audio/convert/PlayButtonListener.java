/*
 * Play button handler that sets rewindToClipStart on the activity before posting a
 * PlaybackStartTask to uiHandler, so the flag is already set when replay runs.
 */
package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Preview the audio
 */
public class PlayButtonListener implements View.OnClickListener {
    public final mu_AudioEditorActivity activity;

    public PlayButtonListener(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rewindToClipStart = true;
        activity.uiHandler.post(new PlaybackStartTask(this));
    }
}
