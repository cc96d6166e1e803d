/*
 * Only logs: when the ad SDK reports that set-up is done, it writes one "ads" line through AdLog
 * without reading the per-adapter status, and it keeps the LaunchActivity it was made for.
 */
package app.ui.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.AdLog;

import com.ixvoro.colorcall.ringtone.editor.pkg0.LaunchActivity;

/**
 * Told when the ad service's set-up, started by the splash, is done.
 */
public class AdLoadListener implements OnInitializationCompleteListener {
    public final LaunchActivity activity;

    public AdLoadListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AdLog.log("ads", "initialized");
    }
}
