package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Play button: plays or pauses the preview
 */
public class PlaybackToggleClickListener implements View.OnClickListener {
    public final mu_AudioEditorActivity activity;

    public PlaybackToggleClickListener(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The toggle is posted to uiHandler. PlaybackToggleTask then chooses between pause and play.
        activity.uiHandler.post(new PlaybackToggleTask(this));
    }
}
