package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

/**
 * Ad settings: percentages, numbers and switches come from Remote Config, ad counters are kept in
 * prefs.
 */
public class AdConfig {
    public static Random random = new Random();

    /**
     * The key holds a percentage (0-100); it hits with that chance. Missing or unreadable values
     * never hit.
     */
    public static boolean isPercentHit(String key) {
        return random.nextInt(100) < getInt(key);
    }

    public static int getInt(String key) {
        try {
            return Integer.parseInt(FirebaseRemoteConfig.getInstance().getString(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean getBoolean(String key) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public static String getSysValue(Context context, String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    /**
     * Seconds the banner's click guard stays up: Remote Config's click_threshold, else the given
     * default.
     */
    public static int getClickThreshold(Context context, int defaultValue) {
        int value = getInt("click_threshold");
        return value > 0 ? value : defaultValue;
    }

    public static void incrementAdCount(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("ad_count", Context.MODE_PRIVATE);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
