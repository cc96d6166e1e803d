/*
 * Stages a fake audio library for Robolectric tests. install() mounts storage, grants the storage
 * permissions and denies write-settings. It then registers the in-memory MediaStoreProvider and
 * sets ShadowMediaPlayer to derive durations from real file sizes, and only after that writes the
 * two tone WAVs and inserts their rows. durationMs is shared by the media-info lambda and by
 * Scanner, so the player, the scanner's rows and the written samples agree on length. The provider
 * must be registered before add() runs, because each add() inserts through the content resolver.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's audio library, played by the host: mounted storage with two sample WAVs it writes
 * (8 kHz mono 16-bit tones) under Music/, a MediaStore provider holding their rows, their duration
 * for MediaMetadataRetriever, and MediaPlayer media info for any existing file (its duration from
 * its size). The storage permissions are granted; write-settings stays ungranted until
 * allowWriteSettings (the user's toggle on the system page). The media scanner (Scanner) adds a
 * row for each file it scans. Shadows to install: WavExtractorShadow, SampleAudio.Scanner and
 * SampleAudio.Player.
 */
public final class SampleAudio {
    /**
     * Bytes per second of the sample format: 8000 samples a second, two bytes each, one channel.
     * Every length-to-milliseconds conversion here divides by it, e.g. 96000 audio bytes give 6000
     * ms.
     */
    static final int BYTE_RATE = 16000;

    private SampleAudio() {}

    /**
     * Returns the files in insertion order: index 0 is the 6 s, 440 Hz tone and index 1 the 4 s,
     * 660 Hz tone. Their MediaStore rows get ids 1 and 2 in the fresh provider.
     */
    static File[] install(Application app) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Write-settings starts as MODE_ERRORED for this uid and package, and stays that way until
        // allowWriteSettings sets MODE_ALLOWED for the same pair.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The lambda reads the shadow's private dataSource string by reflection and takes its path
        // whether it is a uri or a plain path. It returns a duration from durationMs for an
        // existing regular file, or null otherwise.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            File f = new File(Uri.parse(ReflectionHelpers.<String>getField(ds, "dataSource")).getPath());
            return f.isFile() ? new ShadowMediaPlayer.MediaInfo(durationMs(f), 0) : null;
        });
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        return new File[]{add(app, dir, "Morning Bell", 6000, 440), add(app, dir, "Soft Chime", 4000, 660)};
    }

    /** Audio bytes at BYTE_RATE, less the 44-byte header of a WAV file. */
    static int durationMs(File f) {
        // Starts from the whole file length, and takes off the 44-byte header only if the file
        // begins with RIFF. A 6 s sample is 44 + 96000 bytes, so 96000 * 1000 / 16000 = 6000 ms. A
        // file without that mark counts every byte as audio; a missing or unreadable file returns
        // 0.
        long audio = f.length();
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] magic = new byte[4];
            if (in.read(magic) == 4 && new String(magic, "US-ASCII").equals("RIFF")) audio -= 44;
        } catch (IOException e) {
            return 0;
        }
        // The long product keeps audio * 1000 from overflowing before the cast; the division
        // truncates to whole milliseconds.
        return (int) (audio * 1000 / BYTE_RATE);
    }

    static void allowWriteSettings(Application app) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static File add(Application app, File dir, String title, int ms, int hz) throws IOException {
        File file = new File(dir, title + ".wav");
        // Audio byte count for the length: 6000 ms gives 96000 bytes (48000 samples), 4000 ms
        // gives 64000.
        int n = ms * BYTE_RATE / 1000;
        // WAV fields are little-endian. The buffer holds the 44-byte header plus the samples, so
        // b.array() is the whole file.
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        // PCM header: RIFF size 36 + n, a 16-byte fmt chunk, format 1, one channel, 8000 samples a
        // second, 16000 bytes a second, 2-byte frames of 16 bits, then a data chunk of n bytes.
        // durationMs relies on this header being exactly 44 bytes.
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(BYTE_RATE / 2).putInt(BYTE_RATE).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n);
        // One 16-bit sample per two bytes. i * 2 / BYTE_RATE equals i / 8000, the sample's time in
        // seconds, so the sine runs at hz; an amplitude of 8000 stays well inside the short range.
        for (int i = 0; i < n / 2; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i * 2 / BYTE_RATE)));
        }
        Files.write(file.toPath(), b.array());
        // The row uses the columns of MediaStoreProvider's audio table. Flags not set here, such
        // as is_music, take the table defaults.
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("artist", "Samples");
        v.put("album", "Samples");
        v.put("duration", ms);
        v.put("_data", file.getPath());
        v.put("_size", file.length());
        v.put("mime_type", "audio/x-wav");
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        // Keyed by path, so a MediaMetadataRetriever given this file reports the same duration as
        // its row.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return file;
    }

    /**
     * The device's MediaPlayer: Robolectric's, except that a seek lands at once. Robolectric's lands
     * on the next loop, so a start() right after it timed the playback from the old position.
     */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void seekTo(long msec, int mode) {
            // The negative delay is set before the superclass seek so the position is applied
            // within this call. The seek-complete listener is then invoked directly.
            setSeekDelay(-1);
            super.seekTo(msec, mode);
            invokeSeekCompleteListener();
        }
    }

    /** The device's media scanner: adds the file's MediaStore row and reports its uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // One row and one callback per path, in the given order. The title is the file name
            // with its extension, and artist, album and mime_type stay null.
            for (String path : paths) {
                File f = new File(path);
                ContentValues v = new ContentValues();
                v.put("title", f.getName());
                v.put("duration", durationMs(f));
                v.put("_data", path);
                v.put("_size", f.length());
                // The returned uri carries the new row id: after install's two samples, the first
                // scanned file gets id 3.
                Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
                System.out.println("media scanner: " + path + " (" + f.length() + " bytes) -> " + uri);
                // A null callback is allowed; the row is inserted either way.
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }

    /** MediaStore's audio table (content://media/<volume>/audio/media[/id]) in an in-memory SQLite. */
    public static class MediaStoreProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each provider instance, and with it each
            // install(), starts with an empty table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, album TEXT, album_id INTEGER DEFAULT 0,"
                    + " artist TEXT, is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0,"
                    + " is_notification INTEGER DEFAULT 0, _data TEXT, duration INTEGER, _size INTEGER, mime_type TEXT)");
            return true;
        }

        /**
         * Turns an item uri into a row filter: for .../audio/media/3 with selection title=? it
         * yields _id=3 AND (title=?). A last segment that is not all digits, as on the collection
         * uri, leaves the selection unchanged.
         */
        private static String where(Uri uri, String selection) {
            String last = uri.getLastPathSegment();
            if (last == null || !last.matches("\\d+")) return selection;
            return "_id=" + last + (selection == null ? "" : " AND (" + selection + ")");
        }

        /**
         * Only uris whose path contains /audio/media are served. For any other uri, query and
         * insert return null and update and delete return 0.
         */
        private static boolean audio(Uri uri) {
            return uri.getPath() != null && uri.getPath().contains("/audio/media");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (!audio(uri)) return null;
            Cursor c = db.query("audio", projection, where(uri, selection), args, null, null, sortOrder);
            // Registers the cursor for change notifications on the queried uri.
            c.setNotificationUri(getContext().getContentResolver(), uri);
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // SQLiteDatabase.insert returns -1 when a row cannot be inserted, which would come
            // back as a uri ending in /-1.
            return audio(uri) ? ContentUris.withAppendedId(uri, db.insert("audio", null, values)) : null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return audio(uri) ? db.update("audio", values, where(uri, selection), args) : 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return audio(uri) ? db.delete("audio", where(uri, selection), args) : 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
