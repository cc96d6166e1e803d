/*
 * Bridges MediaPlayer's completion callback to the editor. It does not rewind directly but posts a
 * PlaybackStopTask, built with this listener, onto the activity's uiHandler.
 */
package app.audio.convert;

import android.media.MediaPlayer;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * End of the editor's playback: the rewind runs on uiHandler.
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final mu_AudioEditorActivity activity;

    public CompletionListener(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.uiHandler.post(new PlaybackStopTask(this));
    }
}
