package app.audio.convert;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The one encoder helper shared by WAV and MP3 output.
 */
public class WavConverter {
    public static WavConverter instance;

    public static synchronized WavConverter getInstance() {
        if (instance == null) {
            instance = new WavConverter();
        }
        return instance;
    }

    /**
     * The 44-byte header of a WAV file holding dataSize bytes of 16-bit PCM.
     */
    public byte[] header(int sampleRate, int channels, long dataSize) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + dataSize)).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate).putInt(sampleRate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt((int) dataSize);
        return header.array();
    }
}
