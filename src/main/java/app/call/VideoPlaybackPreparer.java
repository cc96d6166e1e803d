/*
 * The scroll listener attaches one to each newly shown video view; it reaches the activity through
 * that listener, so an ExoPlayer prepare request restarts the pager's playback.
 */
package app.call;

/**
 * preparePlayback() restarts the pager activity's player.
 */
public class VideoPlaybackPreparer implements com.google.android.exoplayer2.PlaybackPreparer {
    public final ThemePagerScrollListener scrollListener;

    @Override
    public void preparePlayback() {
        this.scrollListener.activity.restartPlayback();
    }

    public VideoPlaybackPreparer(ThemePagerScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
