/*
 * Opens HomeActivity on its first tab, finds the MusicEditorFragment among its fragments and waits
 * for the two sample tracks to be listed. Row clicks are checked through the adapter's MediaPlayer
 * and started intents. Search is checked through the adapter's cursor. Long presses are checked
 * through the started settings intent and the system ringtone setting.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.MusicEditorFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's tab 0: J4 device audio list with row preview, J5 long press sets the default ringtone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WavExtractorShadow.class, SampleAudio.Scanner.class, SampleAudio.Player.class})
public class MusicEditorFragmentTest {
    private Application app;
    // samples[1] is the file behind the second row, as the AudioPath and ringtone assertions show.
    private File[] samples;
    private ServiceHost host;
    private MusicEditorFragment fragment;

    @Before
    public void setUp() throws Exception {
        app = AppProcess.start();
        samples = SampleAudio.install(app);
        host = new ServiceHost(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.home_tab.getTabAt(0).view.performClick();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicEditorFragment) fragment = (MusicEditorFragment) f;
        }
        // Rows fill in asynchronously, so setUp waits until both are laid out; before that, row()
        // finds no view holder.
        host.runUntil(() -> fragment.recyclerView.getChildCount() == 2);
    }

    // Only laid-out positions have a view holder; any other gives null, and reading itemView then
    // throws.
    private View row(int position) {
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheDeviceAudioPreviewsARowAndOpensTheEditor() throws Exception {
        assertEquals("Morning Bell", ((TextView) row(0).findViewById(R.id.music_title)).getText().toString());
        assertEquals("Soft Chime", ((TextView) row(1).findViewById(R.id.music_title)).getText().toString());
        row(0).performClick();
        // Playback starts asynchronously after the click, while a second click on the same row
        // stops it at once.
        host.runUntil(() -> fragment.adapter.mediaPlayer.isPlaying());
        assertTrue(fragment.adapter.mediaPlayer.isPlaying());
        row(0).performClick();
        assertFalse(fragment.adapter.mediaPlayer.isPlaying());

        row(1).findViewById(R.id.music_edit).performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(mu_AudioEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The edit button passes the row's file path to the editor under AudioPath.
        assertEquals(samples[1].getPath(), editor.getStringExtra("AudioPath"));
    }

    @Test
    public void eachSearchReplacesTheLastQueryAndClosesItsCursor() throws Exception {
        fragment.onQueryTextChange("Bell");
        host.runUntil(() -> fragment.adapter.getItemCount() == 1);
        Cursor first = fragment.adapter.cursor;
        fragment.onQueryTextChange("Chime");
        // Waits for the second query's cursor to replace the first, which must then be closed,
        // leaving only Soft Chime.
        host.runUntil(() -> fragment.adapter.cursor != first);
        assertEquals("Soft Chime", ((TextView) row(0).findViewById(R.id.music_title)).getText().toString());
        assertTrue(first.isClosed());
    }

    @Test
    public void longPressSetsTheRingtoneOnceWritingSettingsIsAllowed() throws Exception {
        row(1).performLongClick();
        // Without the write-settings permission, the long press opens the system screen for it and
        // leaves the ringtone unset.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));

        SampleAudio.allowWriteSettings(app);
        row(1).performLongClick();
        // Once allowed, the ringtone becomes the media content URI for the file's path with id 2
        // appended.
        assertEquals(MediaStore.Audio.Media.getContentUriForPath(samples[1].getPath()) + "/2",
                Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
    }
}
