/*
 * Answers two questions about a ThemesBean's video: whether a local copy exists, and whether its
 * local path equals CallSettings.applyingUriPath. Both derive the path through
 * ThemeFiles.getThemeFilePath using CallSettings.appContext, so appContext must be set before
 * either is called. getTheme and matchesLocalVideo each bump the static counters, charCounter by
 * two and floatCounter by one per call.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.call.ui.CallSettings;
import app.theme.ui.ThemeCallback;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import java.io.File;

public class ThemeVideoChecker extends ThemeBeanBase implements ThemeCallback{
    public static char charCounter;
    public static float floatCounter;
    /**
     * May be null; hasLocalVideo checks for that directly, and matchesLocalVideo checks through
     * getTheme.
     */
    public ThemesBean theme;

    static {
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_D1=" + "m_on_mvkcc_D1");
        Log.d("UnusedCode", "m_rowoZbofso2=" + "m_rowoZbofso2");
        Log.d("UnusedCode", "m_gWynov50123=" + 1105.0F);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_DrowoZbofsogWynov70=" + 4093.0F);
        charCounter = 'm';
        floatCounter = 649.0F;
    }

    public ThemeVideoChecker(ThemesBean theme) {
        this.theme = theme;
    }

    // Local file path for the theme's video url; the theme type is read but not used.
    private String themeFilePath() {
        Context context = CallSettings.appContext;
        String videoUrl = theme.getVideo_url();
        theme.getType();
        return ThemeFiles.getThemeFilePath(context, videoUrl);
    }

    public boolean hasLocalVideo() {
        if (theme == null) {
            return false;
        }
        // An empty video url makes themeFilePath return null, so this test returns false whenever
        // the url is empty.
        if (TextUtils.isEmpty(theme.getVideo_url()) && TextUtils.isEmpty(themeFilePath())) {
            return false;
        }
        if (TextUtils.isEmpty(theme.getVideo_url())) {
            if ("/theme/mp4/video_001.mp4".equals(themeFilePath())) {
                return true;
            }
            if ("/theme/video_002.mp4".equals(themeFilePath())) {
                return true;
            }
            return false;
        }
        // For a non-empty url, the result is whether <filesDir>/theme/<name without extension>
        // exists; for example, a url ending in clip.mp4 checks theme/clip.
        return new File(themeFilePath()).exists();
    }

    public boolean matchesLocalVideo() {
        // With a non-null theme, getTheme runs twice, so one call here raises charCounter by six
        // and floatCounter by three; with a null theme, the increases are four and two.
        charCounter++;
        floatCounter += 1.0F;
        charCounter++;
        if (getTheme() == null) {
            return false;
        }
        // Read on every call, so a change in CallSettings is seen the next time; it is the
        // receiver of equals and must be non-null.
        String applyingPath = CallSettings.applyingUriPath;
        Context context = CallSettings.appContext;
        String videoUrl = theme.getVideo_url();
        getTheme().getType();
        // A null derived path, which comes from an empty url, compares unequal and gives false.
        return applyingPath.equals(ThemeFiles.getThemeFilePath(context, videoUrl));
    }

    public ThemesBean getTheme() {
        charCounter++;
        floatCounter += 1.0F;
        charCounter++;
        return theme;
    }
}
