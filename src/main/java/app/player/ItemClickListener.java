/*
 * Selects and previews a list row. A click on a different row plays that row's file through the
 * adapter, moves selectedPosition, redraws the old and new rows, and tells the listener. A click
 * on the row that is already selected toggles the player between paused and playing.
 */
package app.player;

import android.provider.MediaStore;
import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.resource.MusicListAdapter;

public class ItemClickListener implements View.OnClickListener {

    public final MusicListAdapter adapter;
    public final MusicListAdapter.MusicViewHolder holder;

    public ItemClickListener(MusicListAdapter adapter, MusicListAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // Skips the click when no listener is set or the holder has no valid row: -1 when it is
        // unbound, or past the cursor's last row.
        if (adapter.listener == null
                || position < 0 || position >= adapter.cursor.getCount()) {
            return;
        }

        if (position != adapter.selectedPosition) {
            adapter.cursor.moveToPosition(position);
            String filename =
                    adapter.cursor.getString(adapter.cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
            adapter.play(filename);
            // The old position is saved before selectedPosition is overwritten so that both rows
            // redraw; moving from row 2 to row 5, for example, refreshes rows 2 and 5.
            int prevPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(prevPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.listener.onItemSelected(holder.itemView, position, 0L);
        } else {
            if (adapter.mediaPlayer != null) {
                if (adapter.mediaPlayer.isPlaying()) {
                    adapter.mediaPlayer.pause();
                } else {
                    adapter.mediaPlayer.start();
                }
            }
            // Redraws the selected row so it can show the new play state.
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }
}
