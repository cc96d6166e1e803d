/*
 * Checks how a theme download URL maps to a local file: the path is the app's files directory plus
 * "theme" and the URL's last path segment, with any extension dropped.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeFilesTest {
    @Test
    public void themeFileIsNamedAfterTheUrlWithoutItsExtension() {
        Context context = ApplicationProvider.getApplicationContext();
        String files = context.getFilesDir().getAbsolutePath();
        assertEquals(files + "/theme/intro", ThemeFiles.getThemeFilePath(context, "http://host/clips/intro.mp4"));
        // An empty URL yields no path (null), not a directory.
        assertNull(ThemeFiles.getThemeFilePath(context, ""));
    }

    @Test
    public void urlWithoutAnExtensionNamesTheFileAfterItsLastSegment() {
        Context context = ApplicationProvider.getApplicationContext();
        // With no extension, the whole last segment is the name: ".../clips/intro" still gives
        // ".../theme/intro".
        assertEquals(context.getFilesDir().getAbsolutePath() + "/theme/intro", ThemeFiles.getThemeFilePath(context, "http://feed.example/clips/intro"));
    }
}
