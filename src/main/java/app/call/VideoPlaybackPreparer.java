package app.call;

/**
 * a() restarts the pager activity's player.
 */
public class VideoPlaybackPreparer implements c.g.b.b.x {
    public final ThemePagerScrollListener scrollListener;

    @Override
    public void a() {
        (this.scrollListener.activity).resumePlayer();
    }

    public VideoPlaybackPreparer(ThemePagerScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
