package app.theme.ui;

import android.net.Uri;
import android.view.animation.Animation;

/**
 * The theme preview screen as its presenter (ThemeListenerAdapter) sees it.
 */
public interface ThemeItem {
    void setVideoUri(Uri uri);

    void onAnimationChanged(Animation animation);

    void setVideoVisible(boolean visible);

    void setButtonText(String text);
}
