/*
 * Starts a plain-text share through an ACTION_SEND intent and reports whether the launch
 * succeeded. Class loading writes fixed values to the debug log.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ShareHelper extends ShareBase{

    static {
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_C1=" + 'v');
        Log.d("UnusedCode", "m_rkboEdsv502=" + true);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Crkbo2=" + 1044);
        Log.d("UnusedCode", "m_Edsv60123=" + 858);
    }

    public static boolean shareText(Context context, String packageName, String subject, String text) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", text);
            // With a package name the intent goes to that app only; with null, the system resolves
            // any matching handler.
            if (packageName != null) {
                intent.setPackage(packageName);
            }
            // Any failure to launch, such as ActivityNotFoundException when no app handles the
            // intent, is caught and reported as false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
