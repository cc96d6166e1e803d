package app.audio.convert;

/**
 * A step of a conversion.
 */
public interface ConvertStage {
    /** Receives the progress of a stage. */
    interface ProgressCallback {
    }
}
