/*
 * Keeps the rate dialog's state in the rate_prefs shared preferences, a rated flag and a show
 * count. It reads its settings from the rate_json remote config string, which fastjson parses
 * again on every call. A failed parse or read falls back to -1, 0 or false.
 */
package app.rate;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RatePrefs {
    public static String PREFS_NAME = "rate_prefs";

    public static String KEY_RATED = "rate_or_feedback";

    public static String KEY_RATE_COUNT = "rate_in_count";

    /**
     * Reads and then writes with commit, which saves synchronously; a missing count starts at 0,
     * so the first call stores 1.
     */
    public static void incrementRateCount(Context context) {
        int count = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_RATE_COUNT, 0);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_RATE_COUNT, count + 1);
        editor.commit();
    }

    public static int getRateCount(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_RATE_COUNT, 0);
    }

    public static String getRateJson() {
        return FirebaseRemoteConfig.getInstance().getString("rate_json");
    }


    /**
     * Any parse or read failure returns -1, and a missing key reads as 0; showIfDue treats both as
     * never show.
     */
    public static int getRateAgainTimes(Context context) {
        try {
            JSONObject object = JSON.parseObject(getRateJson());
            return object.getIntValue("rate_again_times");
        } catch (Exception e) {}
        return -1;
    }

    public static int getRatePosition(Context context) {
        try {
            JSONObject object = JSON.parseObject(getRateJson());
            return object.getIntValue("rate_positon");
        } catch (Exception e) {}
        return 0;
    }

    public static boolean shouldShowRate(Context context) {
        boolean shouldShow = false;
        try {
            JSONObject object = JSON.parseObject(getRateJson());

            int rate_rate = object.getIntValue("rate_rate");
            Log.e("rate", "rate_rate=" + rate_rate);
            // E.g. rate_rate 30: draws 0 to 29 give rate + 1 ≤ 30 and show, 30 to 99 don't; 100 or
            // more always shows, 0 or less never does.
            int rate = new Random().nextInt(100);

            // rate is 0–99, so rate_rate is the percent of draws that show.
            if (rate + 1 <= rate_rate) {
                shouldShow = true;
            }
        } catch (Exception e) {}
        return shouldShow;
    }

    /**
     * This class only ever sets the flag to true, so once set, showIfDue stops showing the dialog.
     */
    public static void markRated(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_RATED, true);
        editor.commit();
    }
}
