package app.theme.ui;

import com.garleren.ringtonecolorcall.pkg0.ThemesRecyclerViewAdapter;

public class PlayerErrorListener extends c.g.b.b.y.a_2 {
    public final ThemesRecyclerViewAdapter adapter;

    public PlayerErrorListener(ThemesRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * State changes are ignored; only errors are acted on.
     */
    @Override
    public void a(boolean playWhenReady, int playbackState) {
    }

    /**
     * Only type 0 errors are inspected. The cause chain is walked to its end, and a c.g.b.b.j.b_2
     * anywhere in it replays the current item.
     */
    @Override
    public void a(c.g.b.b.h_2 error) {
        boolean isNetworkError = false;
        if (error.type == 0) {
            Throwable e = error.getSourceException();
            while (true) {
                if (e == null) {
                    break;
                } else if (e instanceof c.g.b.b.j.b_2) {
                    isNetworkError = true;
                    break;
                } else {
                    e = e.getCause();
                }
            }
        }
        if (isNetworkError) {
            this.adapter.replayCurrent();
        }
    }
}
