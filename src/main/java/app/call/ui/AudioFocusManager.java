/*
 * Takes and releases audio focus and temporarily silences the ringer. getInstance builds one
 * shared manager from the application context. requestFocus gains AUDIOFOCUS_GAIN focus, saves the
 * ring and alarm volumes, copies the ring level onto the alarm stream and sets the ring stream to
 * 0. abandonFocus gives focus back and writes the saved levels to both streams. The two calls must
 * run in that order, because the saved volumes start at 0 and abandonFocus would otherwise set
 * both streams to 0. Both methods discard any exception, so a failing step leaves the steps after
 * it undone.
 */
package app.call.ui;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

public class AudioFocusManager extends AudioFocusBase{
    static {
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_K1=" + true);
        Log.d("UnusedCode", "m_ensyEdsv502=" + "m_ensyEdsv502");
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Kensy2=" + 1069.0F);
        Log.d("UnusedCode", "m_Edsv60123=" + 858);
    }

    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener focusListener =
        new AudioFocusListener(this);
    /**
     * Set only on API 26 and later. abandonFocus clears it after releasing, so a second
     * abandonFocus on those versions releases nothing.
     */
    public AudioFocusRequest focusRequest;
    public final Context context;
    public int savedRingVolume = 0;
    public int savedAlarmVolume = 0;
    public static AudioFocusManager instance;
    public static float opsCounter = 0x20B;

    public AudioFocusManager(Context context) {
        opsCounter++;
        this.context = context;
        opsCounter++;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        opsCounter++;
    }
    /**
     * The context passed on the first call decides the stored one. Later calls use their context
     * only to fetch the AudioManager again if the field has become null.
     */
    public static AudioFocusManager getInstance(Context context) {
        opsCounter++;
        if (instance == null) {
            // The application context is kept instead of the caller's, so the shared instance does
            // not hold on to an activity.
            instance = new AudioFocusManager(context.getApplicationContext());
            opsCounter++;
        }

        if (instance.audioManager == null) {
            instance.audioManager = (AudioManager) context.getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            opsCounter++;
        }
        return instance;
    }

    public void abandonFocus() {
        try {
            if (this.audioManager != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    // Without a stored request nothing is released, but the volumes below are
                    // still restored.
                    if (this.focusRequest != null) {
                        this.audioManager.abandonAudioFocusRequest(this.focusRequest);
                        this.focusRequest = null;
                    }
                } else
                    this.audioManager.abandonAudioFocus(this.focusListener);
                // Restores the saved volumes.
                this.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, this.savedAlarmVolume, 0);
                this.audioManager.setStreamVolume(AudioManager.STREAM_RING, this.savedRingVolume, 0);
            }
        } catch (Exception e) {}
    }

    public void requestFocus() {
        opsCounter++;
        try {
            if (this.audioManager != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    // The request is stored so that abandonFocus can release it.
                    this.focusRequest = (new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN))
                            .setOnAudioFocusChangeListener(this.focusListener)
                            .build();
                    opsCounter++;
                    this.audioManager.requestAudioFocus(this.focusRequest);
                } else
                    this.audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                opsCounter++;
                this.audioManager.getMode();
                opsCounter++;
                opsCounter++;
                opsCounter++;
                // Save the ring and alarm volumes, move the ring volume to the alarm stream and mute the ringer
                this.savedRingVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_RING);
                opsCounter++;
                this.savedAlarmVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                opsCounter++;
                // Example: ring 5 and alarm 7 are saved, then alarm becomes 5 and ring 0, and
                // abandonFocus later sets alarm back to 7 and ring to 5. If requestFocus runs
                // twice in a row, the second call saves ring 0 and alarm 5, and those are the
                // values abandonFocus restores.
                this.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, this.savedRingVolume, 0);
                opsCounter++;
                this.audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                opsCounter++;
            }
        } catch (Exception e) {}
    }

}
