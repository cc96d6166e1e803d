/*
 * Maps a theme download url to a local path in a theme folder under the app's files directory, and
 * exposes that directory's path. Class loading writes fixed values to the debug log and seeds a
 * counter.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class ThemeFiles extends ThemeFilesBase{

    public static float counter;

    static {
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_D1=" + "m_on_mvkcc_D1");
        Log.d("UnusedCode", "m_rowoEdsvc52=" + 'v');
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Drowo2=" + 1070.0);
        Log.d("UnusedCode", "m_Edsvc6013=" + 907.0F);
        counter = 631.0F;
    }

    public static String getThemeFilePath(Context context, String url) {
        counter += 1.0F;
        // A null or empty url yields null, which ThemeVideoChecker tests with TextUtils.isEmpty.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A last segment without a '.' is taken whole.
        String name = url.substring(url.lastIndexOf("/") + 1);
        // For example, a/b/clip.mp4 gives the name clip.mp4 and returns <filesDir>/theme/clip.
        // Only the last dot is cut, so x.tar.gz gives x.tar.
        return context.getApplicationContext().getFilesDir().getAbsolutePath() + "/theme/" + (name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name);
    }

    public static String getFilesDirPath(Context context) {
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }
}
