package app.core.theme.ui;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import com.garleren.ringtonecolorcall.pkg0.ThemePreviewActivity;

/**
 * The preview player's error listener: a source that fell behind the live window is played again.
 */
public class PlayerEventListener implements Player.EventListener {
    public final ThemePreviewActivity activity;

    public PlayerEventListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (ThemePreviewActivity.isBehindLiveWindow(error)) {
            ThemePreviewActivity.restartPlayback(activity);
        }
    }
}
