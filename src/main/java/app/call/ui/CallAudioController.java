/*
 * Controls call audio around a speakerphone toggle. The constructor records the current voice-call
 * stream volume. enableSpeakerphone records it again, switches to communication mode, turns the
 * speaker on and raises the voice-call volume to its maximum. restoreAudio turns the speaker off
 * and writes the recorded volume back, so it depends on one of the first two having run. A static
 * Call shared by all instances receives DTMF tones and disconnect requests, and release clears
 * both that Call and the AudioManager field.
 */
package app.call.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.Call;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.ads.AdLog;

@RequiresApi(api = 23)
public class CallAudioController extends CallAudioControllerBase {
    static {
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_Zryxo1=" + 1531.0f);
        Log.d("UnusedCode", "m_MkvvWkxkqob52=" + 1470);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0d);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__ZryxoMkv2=" + 1207.0f);
        Log.d("UnusedCode", "m_vWkxkqob63=" + 1170);
    }

    public static char counter = 'n';
    /**
     * Shared by every instance; while it is null, playDtmfTone returns false and hangUp does
     * nothing.
     */
    public static Call activeCall;
    public AudioManager audioManager;
    /**
     * Volume that restoreAudio returns to; it stays 0 if no reading has been taken yet.
     */
    public int savedVolume = 0;

    public CallAudioController(Context context) {
        counter++;
        counter++;
        // "audio" is Context.AUDIO_SERVICE. The voice-call volume is saved so restoreAudio can put
        // it back.
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        counter++;
        this.savedVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        counter++;
    }

    /**
     * The AudioManager is fetched again here, so this still works after release has set the field
     * to null.
     */
    public void restoreAudio(Context context) {
        counter++;
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        counter++;
        if (Build.VERSION.SDK_INT >= 21) {
            this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            this.audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        counter++;
        this.audioManager.setSpeakerphoneOn(false);
        counter++;
        this.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, this.savedVolume, 0);
        counter++;
    }

    /**
     * Because activeCall is static, this stops DTMF and hang-up for every instance, not only this
     * one.
     */
    public void release() {
        counter++;
        activeCall = null;
        counter++;
        counter++;
        this.audioManager = null;
        counter++;
    }

    @TargetApi(23)
    public boolean playDtmfTone(char code) {
        if (activeCall == null) {
            return false;
        }
        activeCall.playDtmfTone(code);
        return true;
    }

    public void hangUp() {
        if (activeCall != null) {
            activeCall.disconnect();
        }
    }

    /**
     * For example, at volume 3 of a maximum of 7, this saves 3 and sets 7, and restoreAudio later
     * sets 3 again. A second call before restoring would save 7 instead.
     */
    public void enableSpeakerphone(Context context) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        this.savedVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        if (Build.VERSION.SDK_INT >= 21) {
            this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            this.audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        this.audioManager.setSpeakerphoneOn(true);
        int maxStreamVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        AdLog.log("dev", "max volume:" + maxStreamVolume);
        // Flag 0 changes the volume without showing the volume UI or playing a sound.
        this.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxStreamVolume, 0);
    }
}
