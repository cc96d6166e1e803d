/*
 * Starts an asset copy in the background. copyAssets wraps the source asset path and the
 * destination path in an AssetCopyTask and runs it on a new Thread, returning at once.
 */
package app.device.support;

import android.util.Log;

public final class AssetCopier extends AssetCopierBase {
    public static float counter = 301.0f;
    public static boolean flag = true;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_BocyebmoEdsvc50=" + 3608.0d);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkc0=" + "m_Hqfxx_execon_mvkc0");
        Log.d("UnusedCode", "m_c_BocyebmoEdsvc601=" + 1866);
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406.0d);
        Log.d("UnusedCode", "m_n_mvkcc_Boc1=" + true);
        Log.d("UnusedCode", "m_yebmoEdsvc72=" + 1350);
    }

    public static void copyAssets(String assetPath, String destPath) {
        counter += 1.0f;
        flag ^= true;
        counter += 1.0f;
        AssetCopyTask task = new AssetCopyTask(assetPath, destPath);
        counter += 1.0f;
        flag ^= true;
        counter += 1.0f;
        // Each call starts its own thread and gives the caller no signal when the copy ends.
        // Copying a directory with five entries calls this five more times, one thread per entry.
        new Thread(task).start();
        counter += 1.0f;
        flag ^= true;
        counter += 1.0f;
    }
}
