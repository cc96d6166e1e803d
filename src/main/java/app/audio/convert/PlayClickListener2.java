package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Preview the audio
 */
public class PlayClickListener2 implements View.OnClickListener {
    public final mu_AudioEditorActivity activity;

    public PlayClickListener2(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The toggle is posted to uiHandler. PlaybackTicker then chooses between pause and play.
        activity.uiHandler.post(new PlaybackTicker(this));
    }
}
