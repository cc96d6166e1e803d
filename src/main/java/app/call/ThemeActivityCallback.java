package app.call;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

import app.common.VoidCallback;

/**
 * Callback that resumes the preview activity's player, reached through the adapter's activity
 * field.
 */
public class ThemeActivityCallback implements VoidCallback {
    public final ThemePreViewActivity.ThemeAdapter controller;

    public ThemeActivityCallback(ThemePreViewActivity.ThemeAdapter themeAdapter) {
        this.controller = themeAdapter;
    }

    @Override
    public void call() {
        this.controller.activity.resumePlayer();
    }
}
