/*
 * Typed get and put wrappers over a private preferences file named config, reached through a
 * lazily created process-wide instance. Each call looks the file up again from the stored
 * application context, so no SharedPreferences object is cached here. Writes go through commit,
 * which writes synchronously and returns whether the write reached storage, so callers can check
 * success.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 配置
 */

public class ConfigPrefs extends PrefsBase{

    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    public static ConfigPrefs instance;
    public Context context;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_CrkbonzbopoboxmocEdsv60=" + 's');
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_Cr0=" + 2419.0F);
        Log.d("UnusedCode", "m_kbonzbopoboxmocEdsv701=" + "m_kbonzbopoboxmocEdsv701");
    }

    public ConfigPrefs(Context context) {
        // Keeps the application context rather than the caller's, so holding this instance in a
        // static field does not retain an activity.
        this.context = context.getApplicationContext();
    }

    public static ConfigPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigPrefs(context);
        }
        return instance;
    }

    /**
     * Each getter returns defaultValue when the key is absent; a key stored with another type
     * makes the platform throw ClassCastException.
     */
    public int getInt(String key, int defaultValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Each putter opens a fresh editor and commits at once, so every call is its own write; the
     * returned boolean is commit's success flag.
     */
    public boolean putInt(String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * A null value removes the key, because the platform editor treats a null string this way.
     */
    public boolean putString(String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }
}
