/*
 * Handles a click on a list row. It reads that row's file path from the adapter's cursor, pauses a
 * preview that is playing, and passes the path, the item view, the position and an id of 0 to the
 * adapter listener's onItemClick.
 */
package app.player;

import android.provider.MediaStore;
import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.resource.MusicListAdapter;

public class EditItemListener implements View.OnClickListener {

    public final MusicListAdapter adapter;
    public final MusicListAdapter.MusicViewHolder holder;

    public EditItemListener(MusicListAdapter adapter, MusicListAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 when the holder is not bound. A position equal to the row
        // count, such as 5 when there are 5 rows, is also rejected.
        if (adapter.listener == null || position < 0 || position >= adapter.cursor.getCount()) {
            return;
        }
        // The cursor must be moved first, because getString reads its current row.
        adapter.cursor.moveToPosition(position);
        String filename =
                adapter.cursor.getString(adapter.cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
        if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
            adapter.mediaPlayer.pause();
        }
        adapter.listener.onItemClick(filename, holder.itemView, position, 0L);
    }
}
