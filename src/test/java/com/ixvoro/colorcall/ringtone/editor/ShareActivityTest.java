/*
 * Runs the audio editor's save flow end to end, with ServiceHost acting as the system so the
 * conversion service really runs. save() drives the editor to the share screen and keeps the
 * intent the editor started; the last test feeds the share screen's result back to the editor
 * through it. Tests wait through runUntil on visible state: the action bar for a finished save,
 * progress for a running one, and isFinishing for a screen that ends. setUp gives each test fresh
 * samples, an empty in-memory MediaStore and a new host.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;
import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;
import com.ixvoro.colorcall.ringtone.editor.audio.mu_VideoConvertParam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J7 save as WAV or MP3 (with its cancel and failure paths) and J8 the share screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {WavExtractorShadow.class, SampleAudio.Scanner.class, SampleAudio.Player.class})
public class ShareActivityTest {
    private Application app;
    private File[] samples;
    private ServiceHost host;
    private mu_AudioEditorActivity editor;
    // The intent the editor started for a result, kept so the share screen's result can be
    // delivered back to the editor.
    private Intent shareIntent;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        samples = SampleAudio.install(app);
        host = new ServiceHost(app);
    }

    @After
    public void tearDown() {
        // readDelayMs is static, so a slow extractor set by one test is reset before the next.
        WavExtractorShadow.readDelayMs = 0;
    }

    /** The editor's save: range 25-75 % of the 6 s sample, format chosen in the panel. */
    private mu_ShareActivity save(int radio) throws Exception {
        editor = AudioEditorActivityTest.open(host, samples[0]);
        // On the 96000-byte sample this range covers audio bytes 24000 to 72000, i.e. 1500 ms to
        // 4500 ms.
        editor.startPercent = 25;
        editor.endPercent = 75;
        editor.findViewById(R.id.step3).performClick();
        // Runs looper time until the hint shows, before the format radio and OK are clicked.
        host.runUntil(() -> editor.hintView.getVisibility() == View.VISIBLE);
        editor.findViewById(radio).performClick();
        editor.findViewById(R.id.panel_ok).performClick();
        // peek leaves the started intent in place so the next line can take it.
        host.runUntil(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        shareIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(mu_ShareActivity.class, shareIntent).setup().get();
    }

    // Reads the file as frames of a 7-byte header followed by up to 320 payload bytes, and joins
    // the payloads. For example, 48000 payload bytes arrive as 150 frames of 327 bytes. Math.min
    // keeps a shorter last frame from reading past the end.
    private static byte[] payload(File adts) throws Exception {
        byte[] all = Files.readAllBytes(adts.toPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < all.length; i += 7 + 320) out.write(all, i + 7, Math.min(320, all.length - i - 7));
        return out.toByteArray();
    }

    @Test
    public void savingWritesTheClipScansItAndShowsTheSavedMessage() throws Exception {
        mu_ShareActivity share = save(R.id.radio_mp3);
        // The title reads 0% right after the screen is built, before any progress arrives.
        assertEquals("Saving : 0%", share.titleText.getText().toString());
        host.runUntil(() -> share.findViewById(R.id.actionBar).getVisibility() == View.VISIBLE);

        File out = new File(share.convertParam.savePath);
        assertTrue(out.getName().endsWith(".mp3"));
        byte[] wav = Files.readAllBytes(samples[0].toPath());
        // The clip must equal the sample's audio bytes 24000 to 72000 after the 44-byte header:
        // 48000 bytes, or 3 s at 16000 bytes a second.
        assertArrayEquals(Arrays.copyOfRange(wav, 44 + 24000, 44 + 72000), payload(out));
        assertEquals(100, share.progressBar.getProgress());
        assertEquals("Saved to : RingtoneEditor/\n" + out.getName(), ShadowToast.getTextOfLatestToast());
        // Scanner inserted the saved file's row, so exactly one row must match its path.
        try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{out.getPath()}, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void goingHomeWhileSavingStopsTheServiceAndDropsTheFile() throws Exception {
        // A 20 ms delay per read keeps the WAV save running long enough for the home button to
        // interrupt it.
        WavExtractorShadow.readDelayMs = 20;
        mu_ShareActivity share = save(R.id.radio_wav);
        host.runUntil(() -> share.progressBar.getProgress() > 0);
        share.findViewById(R.id.btn_home).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        host.runUntil(share::isFinishing);
        assertEquals(2008, shadowOf(share).getResultCode());
        assertFalse(shadowOf(share).getResultIntent().getBooleanExtra("isSaved", true));
        // The partly written output must be deleted, and the result must report nothing saved.
        assertFalse(new File(share.convertParam.savePath).exists());
    }

    @Test
    public void aConversionThatCannotStartEndsWithTheFailureMessage() throws Exception {
        // Built by hand with a source file that does not exist, so the conversion cannot start.
        mu_VideoConvertParam p = new mu_VideoConvertParam();
        p.convertType = 2;
        p.srcPath = new File(samples[0].getParent(), "gone.wav").getPath();
        p.savePath = new File(app.getExternalFilesDir(null), "out.wav").getPath();
        p.clipEndMs = 6000;
        mu_ShareActivity share = Robolectric.buildActivity(mu_ShareActivity.class,
                new Intent(app, mu_ShareActivity.class).putExtra("param", p)).setup().get();
        host.runUntil(share::isFinishing);
        assertEquals(app.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(2007, shadowOf(share).getResultCode());
        assertFalse(shadowOf(share).getResultIntent().getBooleanExtra("isSaved", true));
    }

    @Test
    public void aScreenOpenedOnAFilePreviewsIt() throws Exception {
        // Opened with a file path instead of a conversion parameter, so the screen previews the 4
        // s sample directly.
        mu_ShareActivity share = Robolectric.buildActivity(mu_ShareActivity.class,
                new Intent(app, mu_ShareActivity.class).putExtra("uri", samples[1].getPath())).setup().get();
        share.findViewById(R.id.btn_preview).performClick();
        host.runUntil(() -> share.mediaPlayer != null && share.mediaPlayer.isPlaying());
        // The seek bar max equals the player's duration: 64000 audio bytes at 16000 bytes a second
        // give 4000 ms through SampleAudio's media info.
        assertEquals(4000, share.seekBar.getMax());
    }

    @Test
    public void theShareScreenPreviewsSetsTheRingtoneAndReturnsTheResult() throws Exception {
        mu_ShareActivity share = save(R.id.radio_wav);
        host.runUntil(() -> share.findViewById(R.id.actionBar).getVisibility() == View.VISIBLE);
        share.findViewById(R.id.btn_preview).performClick();
        host.runUntil(() -> share.mediaPlayer != null && share.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, share.slidingPanel.getVisibility());
        // preview_play_layout toggles playback: the first click pauses and the second resumes.
        share.findViewById(R.id.preview_play_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.mediaPlayer.isPlaying());
        share.findViewById(R.id.preview_play_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.mediaPlayer.isPlaying());

        // Write-settings is granted only now; install left it denied.
        SampleAudio.allowWriteSettings(app);
        share.findViewById(R.id.btn_set_ringtone).performClick();
        host.runUntil(() -> Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE) != null);
        // Row id 3, because install inserted the two samples as ids 1 and 2 and the scanner added
        // the saved clip as the third row.
        assertEquals(MediaStore.Audio.Media.getContentUriForPath(share.filePath) + "/3",
                Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));

        // Back asks for confirmation, and confirming finishes the screen.
        share.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(share.isFinishing());
        // The share screen was built apart from the editor, so its code and intent are handed to
        // the editor by hand.
        shadowOf(editor).receiveResult(shareIntent, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        assertTrue(mu_AudioEditorActivity.isSaved(editor));
    }
}
