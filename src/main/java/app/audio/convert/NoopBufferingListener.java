/*
 * MediaPlayer buffering listener that ignores every update; the constructor takes the activity but
 * does not store it.
 */
package app.audio.convert;

import android.media.MediaPlayer;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Buffering listener
 */
public class NoopBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public NoopBufferingListener(final mu_AudioEditorActivity activity) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int buffering) {
        // empty
    }
}
