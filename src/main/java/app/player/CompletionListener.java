/*
 * Loops playback: when the player completes, start() plays the track again from the beginning. The
 * adapter argument is not stored.
 */
package app.player;

import android.media.MediaPlayer;

import com.ixvoro.colorcall.ringtone.editor.resource.MusicListAdapter;

public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public CompletionListener(MusicListAdapter adapter) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.start();
    }
}
