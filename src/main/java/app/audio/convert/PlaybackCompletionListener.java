/*
 * When playback reaches its end, schedules a ResetPlaybackRunnable on the activity's timeout
 * handler after 100 ms, so the rewind runs from that handler instead of inside the player
 * callback.
 */
package app.audio.convert;

import android.media.MediaPlayer;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final mu_ShareActivity activity;

    public PlaybackCompletionListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.activity.timeoutHandler.postDelayed(new ResetPlaybackRunnable(this), 100L);
    }
}
