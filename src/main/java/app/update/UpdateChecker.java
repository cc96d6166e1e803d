/*
 * Holds an update prompt read from Firebase Remote Config and decides when to show it.
 * loadUpdateConfig parses the update_json string into static fields. shouldShowUpdate then
 * compares the remote version code with the installed one and uses an open count from shared
 * preferences to space out prompts. Call loadUpdateConfig first; otherwise the static defaults
 * apply, and since versionCode defaults to 0 no prompt is ever shown.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UpdateChecker {

    public static String packageName = "";
    public static String imageUrl = "";
    public static String title = "";
    public static String description = "";
    public static String action = "";
    public static int versionCode;
    public static int isUpdate;
    public static int interval = 1;
    public static int firstShowCount = 1;

    /**
     * 获取更新配置
     */
    public static boolean loadUpdateConfig(Context context) {
        try {
            String updateStr = FirebaseRemoteConfig.getInstance().getString("update_json");
            // A parse failure, or a missing integer key (a null Integer unboxed to int), throws
            // and returns false; fields assigned before the failure keep their new values.
            JSONObject updateJson = JSON.parseObject(updateStr);
            versionCode = updateJson.getInteger("versioncode");
            packageName = updateJson.getString("packagename");
            imageUrl = updateJson.getString("imageurl");
            description = updateJson.getString("description");
            title = updateJson.getString("title");
            action = updateJson.getString("action");
            interval = updateJson.getInteger("interval");
            firstShowCount = updateJson.getInteger("firstShowInAppCount");
            isUpdate = updateJson.getInteger("isupdate");

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测是否需要更新
     */
    public static boolean shouldShowUpdate(Context context) {
        long localCode = 0;
        long onlineCode = versionCode;
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // On Android P and later the long version code is used; older releases use the int
            // versionCode field.
            localCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }

        // If the lookup above failed, localCode stays 0, so any positive remote version passes
        // this check.
        if (onlineCode <= localCode) return false;
        int appOpenCount = context.getSharedPreferences("updatesys", Context.MODE_PRIVATE).getInt("update_count", 0);
        // The first prompt appears when the open count equals firstShowCount exactly.
        if (appOpenCount == firstShowCount) return true;
        if (appOpenCount > firstShowCount) {
            // Later prompts come every interval+1 opens; for example, firstShowCount 1 and
            // interval 2 prompt at counts 1, 4 and 7, since (4-1)%3 == 0.
            return (appOpenCount - firstShowCount) % (interval + 1) == 0;
        }
        return false;
    }

    /**
     * Reads the same counter shouldShowUpdate uses, defaulting to 0 when it is unset.
     */
    public static int getUpdateCount(Context context) {
        return context.getSharedPreferences("updatesys", Context.MODE_PRIVATE).getInt("update_count", 0);
    }

}
