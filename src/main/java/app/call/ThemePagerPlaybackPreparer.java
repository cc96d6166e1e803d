/*
 * Playback preparer owned by the pager list adapter. It reaches the activity through the adapter's
 * outer reference, so when ExoPlayer asks for playback to be prepared again, the activity restarts
 * it.
 */
package app.call;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

/**
 * preparePlayback() restarts the outer pager activity's player.
 */
public class ThemePagerPlaybackPreparer implements com.google.android.exoplayer2.PlaybackPreparer {
    public final ThemePagerActivity.ThemeListAdapter owner;

    @Override
    public void preparePlayback() {
        this.owner.outer.restartPlayback();
    }

    public ThemePagerPlaybackPreparer(ThemePagerActivity.ThemeListAdapter owner) {
        this.owner = owner;
    }
}
