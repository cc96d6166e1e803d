package app.ads;

import android.util.Log;

/**
 * Debug log of the ad layer; silent unless debug is on.
 */
public class AdLog {
    public static boolean debug;

    public static void setDebug(boolean debug) {
        AdLog.debug = debug;
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
