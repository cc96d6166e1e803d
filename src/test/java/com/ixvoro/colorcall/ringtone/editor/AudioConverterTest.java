package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.audio.convert.AudioConverter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The converter the save rests on: it keeps only the clip's range and stops when told to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WavExtractorShadow.class})
public class AudioConverterTest {
    private final List<String> events = new ArrayList<>();

    private AudioConverter converter(File in, File out, boolean cut, int start, int end) {
        AudioConverter c = new AudioConverter(in.getPath(), out.getPath(), AudioConverter.OutputFormat.OUT_PUT_WAV, cut, start, end);
        c.listener = new AudioConverter.AudioDealListener() {
            public void onAudioDealProcess(float percent) {
                events.add("progress");
                if (out.getName().startsWith("stop")) c.running = false;
            }
            public void onAudioDealFinsh() { events.add("finish"); }
            public void onAudioDealStop() { events.add("stop"); }
            public void onAudioDealNoAudioTrack() { events.add("no track"); }
            public void onAudioDealNotSupportFormat() { events.add("not supported"); }
        };
        assertTrue(c.prepare());
        c.running = true;
        return c;
    }

    @Test
    public void keepsOnlyTheClipsRangeAndStopsWhenItsFlagIsCleared() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File in = SampleAudio.install(app)[0];
        byte[] wav = Files.readAllBytes(in.toPath());

        File cut = new File(app.getCacheDir(), "cut.wav");
        assertTrue(converter(in, cut, true, 1000, 3000).processAudio(true));
        byte[] out = Files.readAllBytes(cut.toPath());
        assertEquals(100 * (7 + 320), out.length);
        assertEquals((byte) 0xFF, out[0]);
        assertEquals(Arrays.toString(Arrays.copyOfRange(wav, 44 + 16000, 44 + 16320)), Arrays.toString(Arrays.copyOfRange(out, 7, 327)));
        assertEquals(Arrays.toString(Arrays.copyOfRange(wav, 44 + 47680, 44 + 48000)), Arrays.toString(Arrays.copyOfRange(out, out.length - 320, out.length)));
        assertEquals("finish", events.get(events.size() - 1));

        events.clear();
        File stop = new File(app.getCacheDir(), "stop.wav");
        assertFalse(converter(in, stop, false, 0, -1).processAudio(false));
        assertEquals(Arrays.asList("progress", "stop"), events);
        assertEquals(7 + 320, stop.length());
    }
}
