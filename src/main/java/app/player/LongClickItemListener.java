/*
 * Checks the clicked holder's position against the cursor's row count, then moves the cursor to
 * that row and reads its DATA path. It then calls onItemLongClick with that path, the item view,
 * the position and an id of 0.
 */
package app.player;

import android.provider.MediaStore;
import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.resource.MusicListAdapter;

/**
 * Long press on a row (see MusicListAdapter): pauses the preview and hands the row's file path to
 * the listener.
 */
public class LongClickItemListener implements View.OnClickListener {

    public final MusicListAdapter adapter;
    public final MusicListAdapter.MusicViewHolder holder;

    public LongClickItemListener(MusicListAdapter adapter, MusicListAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        int position = holder.getAdapterPosition();
        // Returns without acting when no listener is set, or when the position is -1 or at or past
        // the cursor's row count.
        if (adapter.listener == null
                || position < 0 || position >= adapter.cursor.getCount()) {
            return;
        }

        adapter.cursor.moveToPosition(position);
        String filename =
                adapter.cursor.getString(adapter.cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
        // Pausing leaves the player prepared, so a later click on the selected row in
        // ItemClickListener can start it again.
        if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
            adapter.mediaPlayer.pause();
        }
        adapter.listener.onItemLongClick(filename, holder.itemView, position, 0L);
    }
}
