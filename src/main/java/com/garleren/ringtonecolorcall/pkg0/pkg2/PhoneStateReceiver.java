/*
 * Forwards each phone-state broadcast to PhoneStateReceiverForegroundService, copying the incoming
 * number, the state and the action into the service intent. The number is also kept in a static
 * field. Below Android 8.0 the service is started normally; from 8.0 startForegroundService is
 * used, and any exception from it is printed and dropped.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneStateReceiverForegroundService;

public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Overwritten by every broadcast, so it becomes null when a broadcast has no incoming_number
     * extra.
     */
    public static String lastIncomingNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastIncomingNumber = intent.getStringExtra("incoming_number");
        String state = intent.getStringExtra("state");
        String action = intent.getAction();

        Intent serviceIntent = new Intent(context, PhoneStateReceiverForegroundService.class);
        serviceIntent.putExtra("phone_number", lastIncomingNumber);
        serviceIntent.putExtra("call_state", state);
        serviceIntent.setAction(action);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(serviceIntent);
        } else {
            try {
                context.startForegroundService(serviceIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
