/*
 * ExoPlayer event listener for the theme list. It ignores state changes and asks the adapter to
 * replay the current item when a source error was caused, at any depth, by a
 * BehindLiveWindowException. All other errors are dropped.
 */
package app.theme.ui;

import com.garleren.ringtonecolorcall.pkg0.ThemesRecyclerViewAdapter;

public class PlayerErrorListener implements com.google.android.exoplayer2.Player.EventListener {
    public final ThemesRecyclerViewAdapter adapter;

    public PlayerErrorListener(ThemesRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    /**
     * Only source errors are inspected. The cause chain is walked to its end, and a BehindLiveWindowException
     * anywhere in it replays the current item.
     */
    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
        boolean behindLiveWindow = false;
        // The type check comes first because ExoPlayer's getSourceException throws
        // IllegalStateException for any error type other than TYPE_SOURCE.
        if (error.type == com.google.android.exoplayer2.ExoPlaybackException.TYPE_SOURCE) {
            Throwable e = error.getSourceException();
            while (true) {
                // The loop ends when the cause chain runs out, so an error without a matching
                // cause leaves the flag false.
                if (e == null) {
                    break;
                } else if (e instanceof com.google.android.exoplayer2.source.BehindLiveWindowException) {
                    behindLiveWindow = true;
                    break;
                } else {
                    e = e.getCause();
                }
            }
        }
        if (behindLiveWindow) {
            this.adapter.replayCurrent();
        }
    }
}
