/*
 * Receives audio focus changes from AudioManager; it keeps no reference to its manager and ignores
 * every change.
 */
package app.call.ui;

import android.media.AudioManager;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public AudioFocusListener(AudioFocusManager audioFocusManager) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
