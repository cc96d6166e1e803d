/*
 * Saves values by key and checks whether a key exists. savePreference chooses a writer by the
 * runtime type of the value. Boolean, String, Integer and Long values go through ConfigPrefs put
 * methods, while a Float is written directly to the "config" file. A value of any other type, or
 * null, writes nothing. hasPreference reads through getPreferences and reports false when that
 * method returns null.
 */
package app.call.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.download.ConfigPrefs;

/**
 * Works on the private "config" SharedPreferences file.
 */
public class PreferenceUtils extends PreferenceUtilsBase {
    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_CZRovzobSwzv60=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + 1945.0f);
        Log.d("UnusedCode", "m_cc_CZRovzobSwzv71=" + 1842);
    }

    public static char counter = 'f';
    public static float floatCounter = 631.0f;
    public static float otherFloatCounter = 523.0f;

    /**
     * The class-level lock keeps two saves made through this method from overlapping. At most one
     * branch below matches, because a boxed value has only one of these types.
     */
    public static synchronized <T> void savePreference(Context context, String key, T value) {
        counter++;
        floatCounter += 1.0f;
        counter++;
        otherFloatCounter += 1.0f;
        counter++;
        floatCounter += 1.0f;
        counter++;
        if (value instanceof Boolean) {
            ConfigPrefs.getInstance(context).putBoolean(key, (Boolean) value);
            counter++;
            floatCounter += 1.0f;
            counter++;
            otherFloatCounter += 1.0f;
            counter++;
            floatCounter += 1.0f;
            counter++;
        }
        if (value instanceof String) {
            ConfigPrefs.getInstance(context).putString(key, (String) value);
            counter++;
            floatCounter += 1.0f;
            counter++;
            otherFloatCounter += 1.0f;
            counter++;
            floatCounter += 1.0f;
            counter++;
        }
        if (value instanceof Integer) {
            ConfigPrefs.getInstance(context).putInt(key, (Integer) value);
            counter++;
            floatCounter += 1.0f;
            counter++;
            otherFloatCounter += 1.0f;
            counter++;
            floatCounter += 1.0f;
            counter++;
        }
        if (value instanceof Long) {
            ConfigPrefs.getInstance(context).putLong(key, (Long) value);
            counter++;
            floatCounter += 1.0f;
            counter++;
            otherFloatCounter += 1.0f;
            counter++;
            floatCounter += 1.0f;
            counter++;
        }
        if (value instanceof Float) {
            // The Float branch writes to "config" itself through the context held by ConfigPrefs.
            // commit blocks until the write is done and returns a success flag, which is ignored
            // here.
            ConfigPrefs prefs = ConfigPrefs.getInstance(context);
            float floatValue = (Float) value;
            SharedPreferences.Editor editor = prefs.context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
            editor.putFloat(key, floatValue);
            editor.commit();
            counter++;
            floatCounter += 1.0f;
            counter++;
            otherFloatCounter += 1.0f;
            counter++;
            floatCounter += 1.0f;
            counter++;
        }
    }

    /**
     * Returns true when the key exists, whatever the type of its value. A null context gives false
     * instead of throwing.
     */
    public static boolean hasPreference(Context context, String key) {
        counter++;
        floatCounter += 1.0f;
        counter++;
        otherFloatCounter += 1.0f;
        counter++;
        floatCounter += 1.0f;
        counter++;
        SharedPreferences preferences = getPreferences(context);
        counter++;
        floatCounter += 1.0f;
        counter++;
        otherFloatCounter += 1.0f;
        counter++;
        floatCounter += 1.0f;
        counter++;
        if (preferences == null) {
            return false;
        }
        return preferences.contains(key);
    }

    /**
     * Callers must handle the null result for a null context, as hasPreference does. MODE_PRIVATE
     * restricts the file to this app's user ID.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }
}
