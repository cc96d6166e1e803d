/*
 * Exercises AudioConverter on real WAV bytes, with the test's WavExtractorShadow in place of the
 * platform's audio reader. Each test builds a converter through the helper, which records every
 * listener callback name into events, requires prepare to succeed and marks the converter running.
 * The test then calls processAudio and checks the bytes written and the callbacks seen. Whether a
 * run is stopped is chosen by the output file's name: a name starting with "stop" makes the first
 * progress callback clear the running flag.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.audio.convert.AudioConverter;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
    // Callback names in the order the converter reported them. JUnit makes a fresh test instance
    // per test, so the list starts empty in each test; the first test clears it by hand between
    // its two conversions.
    private final List<String> events = new ArrayList<>();

    // Same as the full overload with WAV output, which is what the range and stop checks compare
    // byte for byte.
    private AudioConverter converter(File in, File out, boolean cut, int start, int end) {
        return converter(in, out, AudioConverter.OutputFormat.OUT_PUT_WAV, cut, start, end);
    }

    // The listener is attached before prepare so callbacks during preparation are recorded too.
    // prepare must return true or the test fails here. running is set to true before the converter
    // is handed back; the stop case depends on the listener clearing that same flag mid-run.
    private AudioConverter converter(File in, File out, AudioConverter.OutputFormat format, boolean cut, int start, int end) {
        AudioConverter c = new AudioConverter(in.getPath(), out.getPath(), format, cut, start, end);
        c.listener = new AudioConverter.AudioDealListener() {
            public void onAudioDealProcess(float percent) {
                events.add("progress");
                // c is captured from the enclosing method, so the callback clears the flag on the
                // very converter that is reporting progress.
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
        // At 8 kHz mono 16-bit the source holds 16000 bytes per second, so 1000 to 3000 ms is data
        // bytes 16000 to 48000, and the clip is 32000 bytes long.
        assertTrue(converter(in, cut, true, 1000, 3000).processAudio(true));
        byte[] out = Files.readAllBytes(cut.toPath());
        // A WAV file: the source's header fields (8 kHz mono 16-bit) with the clip's length, then
        // its PCM from 1 s to 3 s.
        byte[] header = Arrays.copyOf(wav, 44);
        // Offset 4 is the RIFF size (36 header bytes after it plus the data) and offset 40 is the
        // data size: 36 + 32000 = 32036 and 32000, both little-endian.
        ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).putInt(4, 36 + 32000).putInt(40, 32000);
        assertArrayEquals(header, Arrays.copyOf(out, 44));
        // The 44 header bytes are skipped on both sides, so source bytes 44+16000 up to 44+48000
        // must match everything after the output's header.
        assertArrayEquals(Arrays.copyOfRange(wav, 44 + 16000, 44 + 48000), Arrays.copyOfRange(out, 44, out.length));
        assertEquals("finish", events.get(events.size() - 1));

        events.clear();
        File stop = new File(app.getCacheDir(), "stop.wav");
        // No cut and an end of -1 convert the whole source, but the first progress callback stops
        // the run. processAudio then returns false and the events are exactly progress and stop,
        // with no finish.
        assertFalse(converter(in, stop, false, 0, -1).processAudio(false));
        assertEquals(Arrays.asList("progress", "stop"), events);
        // Only 320 data bytes reach the file before the stop, that is 20 ms at 16000 bytes per
        // second, behind the 44-byte header.
        assertEquals(44 + 320, stop.length());
    }

    @Test
    public void aacOutputIsEncodedWithTheSourcesRateAndChannelsInEachHeader() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File in = SampleAudio.install(app)[1];
        File aac = new File(app.getCacheDir(), "out.aac");
        // The second sample is encoded to AAC. Every ADTS frame has a 7-byte header without CRC,
        // and here each frame is followed by 320 payload bytes.
        assertTrue(converter(in, aac, AudioConverter.OutputFormat.OUT_PUT_AAC, false, 0, -1).processAudio(false));
        byte[] out = Files.readAllBytes(aac.toPath());
        // 200 frames of 7 + 320 bytes give 65400 bytes in total.
        assertEquals(200 * (7 + 320), out.length);
        // Rate index 11 (8000 Hz) in byte 2, one channel in the top bits of byte 3.
        assertEquals(0x40 | (11 << 2), out[2]);
        // Byte 2 must be 0x6C: profile bits 01 in the top two bits and 11 shifted left by 2. Its
        // lowest bit, the channel count's high bit, is therefore 0. The mask checks only the top
        // two bits of byte 3, the channel count's low bits, so 0x40 means one channel.
        assertEquals(0x40, out[3] & 0xC0);
    }

    @Test
    public void aWriteErrorIsAFailureNotAFinish() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File in = SampleAudio.install(app)[0];
        // Writes to /dev/full fail with no space left, so an MP3 run that cannot write must return
        // false and must never report finish.
        assertFalse(converter(in, new File("/dev/full"), AudioConverter.OutputFormat.OUT_PUT_MP3, false, 0, -1).processAudio(false));
        assertFalse(events.contains("finish"));
    }
}
