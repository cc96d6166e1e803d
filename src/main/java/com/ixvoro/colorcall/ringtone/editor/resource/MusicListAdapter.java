/*
 * Binds each MediaStore audio row (title, length as mm:ss, artist) to a list item, and manages one
 * preview MediaPlayer shared by all rows. selectedPosition, mediaPlayer, timer and progressBar
 * together describe the row being previewed. The click listeners built per holder use them, and
 * play and release reset them. stopPlayer is the one teardown path for the player and timer, so
 * starting a new preview always ends the previous one first.
 */
package com.ixvoro.colorcall.ringtone.editor.resource;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.CompletionListener;
import app.player.ItemClickListener;
import app.player.EditItemListener;
import app.player.PreparedListener;
import app.player.LongClickItemListener;

import com.ixvoro.colorcall.ringtone.editor.R;

import java.util.Timer;

/**
 * Rows of the MediaStore audio cursor. A row tap previews the file (again: pause or resume), the
 * edit button hands its path on, a long press asks to make it the ringtone.
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder> {
    public Context context;
    public Cursor cursor;
    public OnItemClickListener listener;
    /**
     * -1 means no row is being previewed. onBindViewHolder compares each row's position with it.
     */
    public int selectedPosition = -1;
    public MediaPlayer mediaPlayer;
    /**
     * Cancelled and dropped together with the player in stopPlayer.
     */
    public Timer timer;
    /**
     * Points at the progress bar of the holder currently bound to the selected row. It is cleared
     * when that holder is rebound to another row.
     */
    public ProgressBar progressBar;

    public MusicListAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Returns the old cursor without closing it; the loader owns it. */
    public Cursor swapCursor(Cursor newCursor) {
        // Swapping in the same cursor returns null. changeCursor then closes nothing, so the
        // cursor in use is never closed.
        if (newCursor == cursor) {
            return null;
        }
        Cursor old = cursor;
        cursor = newCursor;
        notifyDataSetChanged();
        return old;
    }

    public void changeCursor(Cursor newCursor) {
        Cursor old = swapCursor(newCursor);
        if (old != null) {
            // Unlike swapCursor, this closes the cursor that was replaced.
            old.close();
        }
    }

    /** Starts a preview of the file; the player starts once prepared and loops. */
    public void play(String path) {
        // Tears down any previous preview first, so at most one player is active.
        stopPlayer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            // Preparation runs in the background, and playback is left to PreparedListener. Errors
            // from setDataSource are only printed.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stops the preview and clears the selected row. */
    public void release() {
        stopPlayer();
        if (selectedPosition >= 0) {
            int old = selectedPosition;
            // Cleared before notifyItemChanged, so the row rebinds as unselected and its progress
            // bar is hidden.
            selectedPosition = -1;
            notifyItemChanged(old);
        }
    }

    private void stopPlayer() {
        if (timer != null) {
            // The timer is cancelled before the player is released.
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MusicViewHolder holder = new MusicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_list, parent, false));
        // Listeners are attached once when the holder is created, not on each bind. They get the
        // holder rather than a fixed position because holders are reused across rows.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        holder.editButton.setOnClickListener(new EditItemListener(this, holder));
        LongClickItemListener select = new LongClickItemListener(this, holder);
        // Returning true consumes the long press, so the tap listener does not also fire for it.
        holder.itemView.setOnLongClickListener(v -> {
            select.onClick(v);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        // If the cursor cannot move to the position, the holder keeps whatever it showed from an
        // earlier bind.
        if (!cursor.moveToPosition(position)) {
            return;
        }
        holder.titleView.setText(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE)));
        // DURATION is in milliseconds. For example, 185000 becomes 185 seconds, and the text below
        // starts with "03:05".
        int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)) / 1000;
        holder.artistView.setText(String.format("%02d:%02d  %s", duration / 60, duration % 60,
                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))));
        boolean selected = position == selectedPosition;
        // A selected row that is paused is not marked selected, but its progress bar stays
        // visible.
        holder.itemView.setSelected(selected && mediaPlayer != null && mediaPlayer.isPlaying());
        holder.progressBar.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected) {
            progressBar = holder.progressBar;
        } else if (progressBar == holder.progressBar) {
            progressBar = null;
        }
    }

    @Override
    public int getItemCount() {
        // A null cursor (for example after swapCursor(null)) shows an empty list.
        return cursor == null ? 0 : cursor.getCount();
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView artistView;
        public ProgressBar progressBar;
        public View editButton;

        public MusicViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.music_title);
            artistView = itemView.findViewById(R.id.music_artist);
            progressBar = itemView.findViewById(R.id.music_progress);
            editButton = itemView.findViewById(R.id.music_edit);
        }
    }

    public interface OnItemClickListener {
        /** A row was tapped and its preview started or toggled. */
        void onItemSelected(View view, int position, long id);

        void onItemClick(String audioPath, View view, int position, long id);

        void onItemLongClick(String audioPath, View view, int position, long id);
    }
}
