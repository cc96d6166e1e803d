package app.call;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

/**
 * Ignores state changes. Only HTTP source errors restart playback.
 */
public class ThemePreViewPlayerListener extends c.g.b.b.y.a_2 {
    public final ThemePreViewActivity activity;

    @Override
    public void a(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void a(c.g.b.b.h_2 error) {
        if (ThemePreViewActivity.isSourceHttpError(error)) {
            (this.activity).resumePlayer();
        }

    }

    public ThemePreViewPlayerListener(ThemePreViewActivity activity) {
        this.activity = activity;
    }
}
