/*
 * Answers whether a given Service class appears among the services that ActivityManager reports as
 * running. It uses the application context held in CallSettings.appContext.
 */
package app.call;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import java.util.List;

import app.call.ui.CallSettings;

public class ServiceRunningChecker extends BaseHelper {
    static {
        char l1 = 'o';
        boolean l2 = true;
        double l3 = 1040;
        int l4 = 978;
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + l1);
        Log.d("UnusedCode", "m_econ_mvk1=" + l2);
        Log.d("UnusedCode", "m_cc_Cobfs2=" + l3);
        Log.d("UnusedCode", "m_moEdsv503=" + l4);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_CobfsmoEdsv70=" + 3408);
    }



    /**
     * Matches on the fully qualified class name only, so a running service with that class name
     * counts whichever package it belongs to. Returns false when the context, manager or list is
     * null, when the list is empty, and on any exception. A null entry, or an entry with a null
     * component, ends the scan with false. Example: entries [A, null, Target] give false.
     */
    public static boolean isServiceRunning(Class<? extends Service> clz) {
        try {
            Context context = CallSettings.appContext;
            if (context == null) {
                return false;
            }
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            // Integer.MAX_VALUE requests the list with no practical cap on its length.
            List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
            if (runningServices == null) {
                return false;
            }
            if (runningServices.size() == 0) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
                if (runningServiceInfo == null) {
                    return false;
                }
                ComponentName runningService = runningServiceInfo.service;
                if (runningService == null) {
                    return false;
                }
                if (runningService.getClassName().equals(clz.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

}
