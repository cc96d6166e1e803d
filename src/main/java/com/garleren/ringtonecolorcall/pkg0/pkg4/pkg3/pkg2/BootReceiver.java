/*
 * Starts SuspensionService when a broadcast arrives, on Android versions below O only.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class BootReceiver extends BroadcastReceiver {
    public static float counter = 301.0F;

    @Override
    public void onReceive(Context context, Intent intent) {
        counter += 1.0F;
        intent.getAction();
        counter += 1.0F;
        // From Android O, apps in the background may not start services with startService, and the
        // call would throw IllegalStateException. The service is therefore started only on older
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                Intent serviceIntent = new Intent(context, SuspensionService.class);
                counter += 1.0F;
                context.startService(serviceIntent);
                counter += 1.0F;
            }
            catch (Exception e) {
                e.printStackTrace();
                counter += 1.0F;
            }
        }
    }
}
