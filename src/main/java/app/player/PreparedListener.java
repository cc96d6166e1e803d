/*
 * Once the player is prepared, starts playback and redraws the selected row. It then creates a
 * Timer on the adapter that runs ProgressTimerTask at once and every 100 ms after that.
 */
package app.player;

import android.media.MediaPlayer;

import com.ixvoro.colorcall.ringtone.editor.resource.MusicListAdapter;

import java.util.Timer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicListAdapter adapter;

    public PreparedListener(MusicListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();

        adapter.notifyItemChanged(adapter.selectedPosition);

        adapter.timer = new Timer();
        adapter.timer.schedule(new ProgressTimerTask(this), 0, 100);
    }
}
