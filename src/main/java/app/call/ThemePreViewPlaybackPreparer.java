/*
 * ExoPlayer PlaybackPreparer for the theme preview. When the player asks for playback to be
 * prepared, it calls resumePlayer on the activity held by the adapter.
 */
package app.call;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

import com.google.android.exoplayer2.PlaybackPreparer;

public class ThemePreViewPlaybackPreparer implements PlaybackPreparer {
    public final ThemePreViewActivity.ThemeAdapter controller;

    public ThemePreViewPlaybackPreparer(ThemePreViewActivity.ThemeAdapter themeAdapter) {
        this.controller = themeAdapter;
    }

    @Override
    public void preparePlayback() {
        this.controller.activity.resumePlayer();
    }
}
