/*
 * Maps native conversion progress onto the host converter's overall progress, scaling it into the
 * span above value plus 0.1.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.save.AudioNativeUtils;

public class ProgressForwarder implements AudioNativeUtils.AudioNativeUtilsListener {
    public final AudioConverter host;
    public final float value;

    public ProgressForwarder(AudioConverter host, float value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public void onAudioNativeUtilsConvertProgress(float percent) {
        // native progress fills the part of the total that follows value + 0.1
        float remaining = 1.0f - this.value - 0.1f;
        // For example, value 0.3 gives remaining 0.6, so native 0.5 reports 0.6*0.5+0.4=0.7 and
        // native 1.0 reports 1.0.
        this.host.listener.onAudioDealProcess(remaining * percent + this.value + 0.1f);
    }
}
