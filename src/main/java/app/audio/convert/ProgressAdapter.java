/*
 * Pairs an AudioConverter with a float value as a ConvertStage progress callback.
 */
package app.audio.convert;

public class ProgressAdapter implements ConvertStage.ProgressCallback {
    public final AudioConverter host;
    public final float value;

    public ProgressAdapter(AudioConverter host, float value) {
        this.host = host;
        this.value = value;
    }
}
