package app.call;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

/**
 * a() restarts the outer pager activity's player.
 */
public class ThemePagerPlaybackPreparer implements c.g.b.b.x {
    public final ThemePagerActivity.ThemeListAdapter owner;

    @Override
    public void a() {
        (this.owner.outer).resumePlayer();
    }

    public ThemePagerPlaybackPreparer(ThemePagerActivity.ThemeListAdapter owner) {
        this.owner = owner;
    }
}
