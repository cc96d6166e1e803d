/*
 * Provides static access to one named SharedPreferences file in private mode. init must be called
 * first to store the application context and the file name. getPrefs checks both of these on every
 * call, and getLong and put go through it. put chooses the editor method from the value's runtime
 * type and applies the change at once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.download.PrefsBase;

public class PrefsHelper extends PrefsBase {

    public static Context context;
    public static String prefsName;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc0=" + 2143.0F);
        Log.d("UnusedCode", "m__CrkbonZbopcEdsvc51=" + 's');
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_Crkbo1=" + 1472.0);
        Log.d("UnusedCode", "m_nZbopcEdsvc62=" + 1429.0F);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__CrkbonZb2=" + "m__CrkbonZb2");
        Log.d("UnusedCode", "m_opcEdsvc73=" + true);
    }

    /**
     * Throws IllegalStateException until init has set a context and a non-empty name.
     */
    public static SharedPreferences getPrefs() {
        if (context == null || TextUtils.isEmpty(prefsName)) {
            throw new IllegalStateException("The Prefs class is not initialized correctly.");
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Initialize the Prefs facade.
     *
     * @param context   The {@link Context} to get the application context from.
     * @param prefsName The name of the shared preferences file.
     */
    public static void init(@NonNull Context context, @NonNull String prefsName) {
        // Keeping the application context instead of the context passed in avoids holding an
        // Activity for as long as this static field lives.
        PrefsHelper.context = context.getApplicationContext();
        PrefsHelper.prefsName = prefsName;
    }

    public static long getLong(@NonNull String key) {
        // Returns 0 when the key is absent. A key that was stored as an int by put is not a long,
        // and SharedPreferences.getLong throws ClassCastException for it.
        return getPrefs().getLong(key, 0L);
    }

    public static <T> void put(@NonNull String key, @NonNull T value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // A Double or any other unlisted type reaches the final branch and throws before anything
        // is written.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            throw new UnsupportedOperationException("Type not supported: "
                    + value.getClass().getSimpleName());
        }
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply();
    }
}
