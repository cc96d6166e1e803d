/*
 * ExoPlayer listener for the theme preview; it ignores state changes and resumes the player after
 * HTTP source errors.
 */
package app.call;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

public class ThemePreViewPlayerListener implements com.google.android.exoplayer2.Player.EventListener {
    public final ThemePreViewActivity activity;

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
        // Only errors the activity classifies as HTTP source errors resume playback; other error
        // kinds are not handled here.
        if (ThemePreViewActivity.isSourceHttpError(error)) {
            this.activity.resumePlayer();
        }

    }

    public ThemePreViewPlayerListener(ThemePreViewActivity activity) {
        this.activity = activity;
    }
}
