/*
 * Keeps the activity's navigation bar hidden by reacting to each system UI visibility change.
 */
package app.core.theme.ui;

import android.view.View;

import com.garleren.ringtonecolorcall.pkg0.ThemePreviewActivity;

/**
 * Hides the navigation bar again whenever the system shows it over the preview.
 */
public class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final ThemePreviewActivity activity;

    public UiVisibilityListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A clear bit means the bar is showing again; the call sets only this flag, dropping any
        // other flags on the decor view.
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
