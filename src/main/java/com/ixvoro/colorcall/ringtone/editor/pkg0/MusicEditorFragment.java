/*
 * Lists the device's audio files from MediaStore in a RecyclerView, filters them by search text,
 * opens a tapped track in the audio editor and makes a long-pressed track the default ringtone.
 * onResume checks storage permissions. When they are granted and no adapter exists yet, it builds
 * the adapter, attaches it to the list and starts loader 0 with no arguments, which returns all
 * rows. onQueryTextChange packs a selection into a Bundle and restarts that same loader.
 * onCreateLoader reads the Bundle back, and onLoadFinished swaps the new cursor into the adapter.
 * onPause releases the adapter but keeps the reference, so later resumes neither rebuild it nor
 * start the loader again.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import app.ui.listener.FragmentFocusTask;
import app.ui.listener.PermissionUtil;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.pkg2.BaseFragment;
import com.ixvoro.colorcall.ringtone.editor.resource.MusicListAdapter;
import com.garleren.ringtonecolorcall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MusicEditorFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, MusicListAdapter.OnItemClickListener, SearchView.OnQueryTextListener {
    /**
     * Columns fetched for every query from onCreateLoader, whether or not a search selection is
     * given.
     */
    public static final String[] PROJECTION = new String[]{"_id", "title", "album", "album_id", "artist", "is_music", "is_ringtone", "is_alarm", "_data", "is_notification", "duration"};
    public MusicListAdapter adapter;
    public RecyclerView recyclerView;
    public SearchView searchView;
    /**
     * The same id is used by initLoader and restartLoader, so each search replaces the one loader
     * instead of adding another.
     */
    public int loaderId = 0;


    @Override
    public void initViews(View view) {
        BaseFragment.countA += 1.0F;
        BaseFragment.counterA ^= true;
        BaseFragment.countA += 1.0F;
        // recyclerView gets its layout manager and adapter later, in onResume, once storage
        // permission is confirmed.
        recyclerView = (RecyclerView) view.findViewById(R.id.music_list);
        TextView settingTitle = (TextView) view.findViewById(R.id.fragment_title);
        settingTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Static accessor for the fragment's searchView, which may be null.
     */
    public static SearchView getSearchView(MusicEditorFragment musicEditorFragment) {
        return musicEditorFragment.searchView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_editor;
    }

    @Override
    public void onDestroy() {
        if(this.unbinder != null) {
            this.unbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    public void onItemSelected(View view, int position, long id) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The adapter takes the new cursor. onLoaderReset later detaches it with
        // changeCursor(null).
        this.adapter.swapCursor(cursor);
        if(this.searchView != null) {
            // post queues FragmentFocusTask on the view's message queue, so it runs after this
            // callback returns.
            this.searchView.post(new FragmentFocusTask(this));
        }
    }

    /**
     * Marks the MediaStore row whose _data equals audioPath as ringtone-only and makes it the
     * default ringtone. Any exception is tracked as an event and shown as a failure.
     */
    public final void setAsRingtone(String audioPath) {
        Cursor cursor = null;
        try {
            ContentValues content = new ContentValues();
            // Picks the MediaStore audio table that matches the file's location from its path.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(audioPath);
            cursor = this.mContext.getContentResolver().query(uri, null, "_data=?", new String[]{audioPath}, null);
            // If query returns null, this call throws and the catch reports the failure. An empty
            // result goes to the else branch instead.
            if (cursor.moveToFirst() && (cursor.getCount() > 0)) {
                // first column is used when there is no _id column
                int idIndex = 0;
                String[] columns = cursor.getColumnNames();
                for(int i = 0; i < columns.length; ++i) {
                    if(columns[i].equals("_id")) {
                        idIndex = i;
                        break;
                    }
                }

                String id = cursor.getString(idIndex);
                // Clears the music, alarm and notification flags so the row is marked only as a
                // ringtone.
                content.put("is_ringtone", Boolean.valueOf(true));
                content.put("is_notification", Boolean.valueOf(false));
                content.put("is_alarm", Boolean.valueOf(false));
                content.put("is_music", Boolean.valueOf(false));
                this.mContext.getContentResolver().update(uri, content, "_data=?", new String[]{audioPath});
                // Long.valueOf parses the _id text. For example, "42" produces the table URI with
                // /42 appended. Text that is not a number throws and is reported by the catch.
                Uri newUri = ContentUris.withAppendedId(uri, Long.valueOf(id));
                // Writing the system ringtone needs the write-settings permission, which
                // onItemLongClick checks first on API 23 and above.
                RingtoneManager.setActualDefaultRingtoneUri(this.mContext, RingtoneManager.TYPE_RINGTONE, newUri);
                Toast.makeText(this.mContext, "Ringtone setting successfully", Toast.LENGTH_SHORT).show();
                Map<String, String> params = new HashMap<>();
                params.put("ringtoneset", "successfully");
                FlurryAgent.logEvent("ringtoneset", params);
            } else {
                Toast.makeText(this.mContext, "Ringtone setting failed", Toast.LENGTH_SHORT).show();
                Map<String, String> params = new HashMap<>();
                params.put("ringtoneset", "failed");
                FlurryAgent.logEvent("ringtoneset", params);
            }
        } catch (Exception e) {
            Toast.makeText(this.mContext, "Ringtone setting failed", Toast.LENGTH_SHORT).show();
            Map<String, String> params = new HashMap<>();
            params.put("ringtoneset", e.toString());
            FlurryAgent.logEvent("ringtoneset", params);
        } finally {
            // The cursor is closed on success, on failure and after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public void onItemClick(String audioPath, View view, int position, long id) {
        Intent editorIntent = new Intent(MusicEditorFragment.this.getActivity(), mu_AudioEditorActivity.class);
        // Appending "" passes the path's string form, so a null path arrives as the text "null".
        editorIntent.putExtra("AudioPath", audioPath + "");
        MusicEditorFragment.this.startActivity(editorIntent);
    }

    @Override
    public void onItemLongClick(String audioPath, View view, int position, long id) {
        // On API 23 and above without write-settings permission, this opens the system grant
        // screen instead. The ringtone is not set on this press.
        if(Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this.getActivity().getApplicationContext())) {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + this.getActivity().getApplicationContext().getPackageName()));
            // NEW_TASK is needed because the activity is started from the application context
            // rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getActivity().getApplicationContext().startActivity(intent);
        } else {
            this.setAsRingtone(audioPath);
        }
    }

    @Override
    public void initParams() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the adapter's resources are released. Because the reference stays set, onResume
        // skips rebuilding the list and starting the loader.
        this.releaseAdapter();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // With null args, as from the first initLoader, the selection stays null and every
        // external audio row is returned.
        String selection = null;
        String[] selectArgs = null;
        if(args != null) {
            selection = args.getString("selection");
            selectArgs = args.getStringArray("argsArray");
        }

        return new CursorLoader(this.getActivity(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectArgs, null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        this.adapter.changeCursor(null);
    }

    public void releaseAdapter() {
        if(this.adapter != null) {
            this.adapter.release();
        }
    }

    @Override
    public boolean onQueryTextChange(String text) {
        ArrayList<String> argsList = new ArrayList<String>();
        // The first argument "%" lets "_DATA LIKE ?" match any non-null path. Empty text therefore
        // keeps only that clause, with one argument and no duration filter.
        argsList.add("%");
        String selection = "(_DATA LIKE ?)";
        if(text != null && text.length() > 0) {
            text = "%" + text + "%";
            // Example: text "ab" gives the arguments ["%", "%ab%", "%ab%", "%ab%"] and keeps rows
            // longer than 2000 ms whose title, artist or album contains "ab".
            selection = "(" + "(_DATA LIKE ?)" + " AND " + " DURATION > 2000 AND " + "((TITLE LIKE ?)" + " OR " + "(ARTIST LIKE ?)" + " OR " + "(ALBUM LIKE ?)))";
            argsList.add(text);
            argsList.add(text);
            argsList.add(text);
        }

        String[] selectArgs = argsList.toArray(new String[argsList.size()]);
        Bundle bundle = new Bundle();
        bundle.putString("selection", selection);
        bundle.putStringArray("argsArray", selectArgs);
        // restartLoader replaces the loader under the same id with one for the new selection
        // bundle; the old one and its cursor are dropped once the new one delivers.
        LoaderManager.getInstance(this).restartLoader(this.loaderId, bundle, this);
        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only hides the keyboard and drops focus, because the filtering already
        // happened on each text change. Returning true marks the submit as handled.
        if(this.searchView != null) {
            InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                imm.hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
            }

            this.searchView.clearFocus();
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseFragment.countA += 1.0F;
        BaseFragment.counterA ^= true;
        BaseFragment.countA += 1.0F;
        // Starts as true, so below API 23, where runtime permissions do not apply, the check is
        // skipped.
        boolean hasStoragePermission = true;
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionUtil.weight += 1.0F;
        PermissionUtil.weight += 1.0F;
        if(Build.VERSION.SDK_INT >= 23) {
            int totalPermissionNum = permissions.length;
            // Stops at the first permission that is not granted, so one denial is enough to
            // request both.
            for(int i = 0; i < totalPermissionNum; ++i) {
                String permission = permissions[i];
                if(ContextCompat.checkSelfPermission(this.getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    hasStoragePermission = true;
                } else {
                    hasStoragePermission = false;
                    break;
                }
            }
        }

        if(!hasStoragePermission) {
            // Asks for both storage permissions with request code 2. The list is only built on a
            // later resume once they are granted.
            PermissionUtil.requestPermissions(this.getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        } else {
            // The null check makes the adapter and loader setup run only once per fragment
            // instance.
            if(this.adapter == null) {
                this.adapter = new MusicListAdapter(this.getActivity(), null);
                this.adapter.setOnItemClickListener(this);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
                this.recyclerView.setAdapter(this.adapter);
                LoaderManager.getInstance(this).initLoader(this.loaderId, null, this);
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
