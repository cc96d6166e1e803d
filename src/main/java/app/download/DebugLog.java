/*
 * Static helpers that write debug-level log lines under the UnusedCode tag; logNothing does
 * nothing.
 */
package app.download;

import android.util.Log;

public class DebugLog {

    public static void logMessage(String text) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_DrowocLokx60=" + text);
    }

    public static void logNothing() {
    }

    /**
     * Writes two separate lines, the number first and then the text.
     */
    public static void logValues(double v, String text) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + v);
        Log.d("UnusedCode", "m_kcc_DrowocLokx71=" + text);
    }

}
