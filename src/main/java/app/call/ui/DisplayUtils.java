/*
 * Converts screen units using the context's display metrics. It reports the screen width in pixels
 * and turns dp or sp values into whole pixels, multiplying by density or scaledDensity and adding
 * 0.5 before the int cast truncates.
 */
package app.call.ui;

import android.content.Context;
import android.util.Log;

public class DisplayUtils extends DisplayUtilsBase {
    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0d);
        Log.d("UnusedCode", "m_kcc_CmbooxEdsv51=" + 1724.0d);
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_C1=" + 'v');
        Log.d("UnusedCode", "m_mbooxEdsv62=" + true);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Cmboo2=" + true);
        Log.d("UnusedCode", "m_xEdsv7013=" + true);
    }

    public static boolean flag = true;
    public static int counter = 624;

    /**
     * widthPixels reflects the current configuration, so the value changes when the screen
     * rotates.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        flag = !flag;
        counter++;
        flag = !flag;
        flag = !flag;
        counter++;
        flag = !flag;
        context.getResources();
        flag = !flag;
        counter++;
        flag = !flag;
        flag = !flag;
        counter++;
        flag = !flag;
        float density = context.getResources().getDisplayMetrics().density;
        flag = !flag;
        counter++;
        flag = !flag;
        flag = !flag;
        counter++;
        flag = !flag;
        // For example, 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26. For
        // negative input the cast truncates toward zero: -10 dp at density 1.5 gives -14.5, which
        // becomes -14.
        return (int) ((dp * density) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        flag = !flag;
        counter++;
        flag = !flag;
        flag = !flag;
        counter++;
        flag = !flag;
        // scaledDensity also follows the user's font scale. At density 2 and font scale 1.3, 14 sp
        // gives 36.4 + 0.5, which becomes 36.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        flag = !flag;
        counter++;
        flag = !flag;
        flag = !flag;
        counter++;
        flag = !flag;
        return (int) ((sp * scaledDensity) + 0.5f);
    }
}
