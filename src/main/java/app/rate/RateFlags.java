/*
 * Holds a static flag and counter that RateDialog.onCreate toggles and increments; the static
 * initializer writes debug log lines and then sets them to true and 624.
 */
package app.rate;

import android.util.Log;

public class RateFlags extends RateBase {
static {
    Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
    Log.d("UnusedCode", "m_kcc_CmbooxEdsv51=" + 1724.0);
    Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
    Log.d("UnusedCode", "m_on_mvkcc_C1=" + 'v');
    Log.d("UnusedCode", "m_mbooxEdsv62=" + true);
    Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
    Log.d("UnusedCode", "m_econ_mvk1=" + true);
    Log.d("UnusedCode", "m_cc_Cmboo2=" + true);
    Log.d("UnusedCode", "m_xEdsv7013=" + true);
    enabled = true;
    counter = 624;
}

public static boolean enabled;
public static int counter;

}
