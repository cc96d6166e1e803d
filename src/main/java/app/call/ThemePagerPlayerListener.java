/*
 * ExoPlayer event listener for the theme pager; it ignores state changes and restarts playback
 * after source errors.
 */
package app.call;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

public class ThemePagerPlayerListener implements com.google.android.exoplayer2.Player.EventListener {
    public final ThemePagerActivity activity;

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
        // Only errors the activity classifies as source errors trigger a restart; other errors are
        // not handled here.
        if (ThemePagerActivity.isSourceError(error)) {
            this.activity.restartPlayback();
        }

    }

    public ThemePagerPlayerListener(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
