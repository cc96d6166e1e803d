/*
 * Reads a stored use-time integer from the private APP_USE_TIME preferences, returning zero when
 * nothing is stored. Class loading writes a set of fixed values to the debug log and seeds two
 * float counters.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class AppUseTime extends AppTimerBase{
    
    public static float firstCounter;
    public static float secondCounter;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406.0);
        Log.d("UnusedCode", "m_n_mvkcc_Kzz1=" + 1404);
        Log.d("UnusedCode", "m_OxdobEdsv502=" + true);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_KzzOx2=" + 'h');
        Log.d("UnusedCode", "m_dobEdsv63=" + 1020);
        firstCounter = 751.0F;
        secondCounter = 637.0F;
    }
    
    /**
     * Each call raises firstCounter by two and secondCounter by one, so from the seeds 751 and 637
     * the first call leaves 753 and 638. It then reads USE_TIME with a default of 0.
     */
    public static int getUseTime(Context context) {
        firstCounter += 1.0F;
        secondCounter += 1.0F;
        firstCounter += 1.0F;
        SharedPreferences sp = context.getSharedPreferences("APP_USE_TIME", Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getInt("USE_TIME", 0);
        }
        return 0;
    }
}
