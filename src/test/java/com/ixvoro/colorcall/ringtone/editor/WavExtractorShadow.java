package com.ixvoro.colorcall.ringtone.editor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's MediaExtractor for PCM WAV files: one audio/raw track served in 20 ms samples with
 * their times, as a device's extractor does (Robolectric's ShadowMediaExtractor has no sample
 * times or seeking). Installed with @Config(shadows = WavExtractorShadow.class).
 */
@Implements(MediaExtractor.class)
public class WavExtractorShadow {
    /** How long each sample read takes, in ms (a slow device); 0 unless a test sets it. */
    static int readDelayMs;

    private ByteBuffer wav;
    private int dataStart;
    private int dataLength;
    private int rate;
    private int channels;
    private int byteRate;
    private int frame;
    private int pos;
    private boolean selected;

    @Implementation
    protected void setDataSource(String path) throws IOException {
        wav = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path))).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 12; i + 8 <= wav.limit(); i += 8 + wav.getInt(i + 4)) {
            String id = new String(wav.array(), i, 4, "US-ASCII");
            if (id.equals("fmt ")) {
                channels = wav.getShort(i + 10);
                rate = wav.getInt(i + 12);
                byteRate = wav.getInt(i + 16);
            } else if (id.equals("data")) {
                dataStart = i + 8;
                dataLength = Math.min(wav.getInt(i + 4), wav.limit() - dataStart);
                break;
            }
        }
        frame = Math.max(byteRate / 50 / 2 * 2, 2);
    }

    @Implementation
    protected int getTrackCount() {
        return byteRate > 0 ? 1 : 0;
    }

    @Implementation
    protected MediaFormat getTrackFormat(int index) {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, channels);
        format.setLong(MediaFormat.KEY_DURATION, dataLength * 1_000_000L / byteRate);
        return format;
    }

    @Implementation
    protected void selectTrack(int index) {
        selected = true;
    }

    @Implementation
    protected int readSampleData(ByteBuffer buffer, int offset) {
        if (!selected || pos >= dataLength) {
            return -1;
        }
        if (readDelayMs > 0) {
            try {
                Thread.sleep(readDelayMs);
            } catch (InterruptedException ignored) {
            }
        }
        int n = Math.min(frame, dataLength - pos);
        buffer.position(offset);
        buffer.put(wav.array(), dataStart + pos, n);
        return n;
    }

    @Implementation
    protected boolean advance() {
        pos += frame;
        return pos < dataLength;
    }

    @Implementation
    protected long getSampleTime() {
        return pos < dataLength ? pos * 1_000_000L / byteRate : -1;
    }

    @Implementation
    protected void seekTo(long timeUs, int mode) {
        pos = (int) Math.min(timeUs * byteRate / 1_000_000L / frame * frame, dataLength);
    }

    @Implementation
    protected void release() {
    }
}
