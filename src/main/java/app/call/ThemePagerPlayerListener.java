package app.call;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

/**
 * Ignores state changes. Reacts only to errors.
 */
public class ThemePagerPlayerListener extends c.g.b.b.y.a_2 {
    public final ThemePagerActivity activity;

    @Override
    public void a(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void a(c.g.b.b.h_2 error) {
        // Only source errors restart playback; other errors are ignored.
        if (ThemePagerActivity.isSourceError(error)) {
            (this.activity).resumePlayer();
        }

    }

    public ThemePagerPlayerListener(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
