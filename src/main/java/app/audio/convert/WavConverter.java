package app.audio.convert;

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
}
