/*
 * Click listener that routes the preview's back arrow through onBackPressed. A tap therefore
 * behaves like the system Back key, including any override the activity has.
 */
package app.core.theme.ui;

import android.view.View;

import com.garleren.ringtonecolorcall.pkg0.ThemePreviewActivity;

/**
 * The preview's back arrow: leaves the screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;

    public BackClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
