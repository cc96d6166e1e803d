/*
 * Reports whether the device currently has a usable network, using the platform connectivity
 * service.
 */
package app.call;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils extends BaseUtility {
    public static float scale = 301.0f;
    static {
        char l1 = 'o';
        boolean l2 = true;
        double l3 = 1070;
        float l4 = 973;
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + l1);
        Log.d("UnusedCode", "m_econ_mvk1=" + l2);
        Log.d("UnusedCode", "m_cc_Xodgy2=" + l3);
        Log.d("UnusedCode", "m_buEdsv503=" + l4);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_XodgybuEdsv70=" + 3433.0f);
    }

    /**
     * Returns true only when an active network exists and reports itself available. A null
     * context, a null application context or no active network all give false. The service is
     * looked up through the application context, not the context passed in.
     */
    public static boolean isNetworkAvailable(Context context) {
        Context applicationContext;
        if (context == null || (applicationContext = context.getApplicationContext()) == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }
}
