package com.ixvoro.colorcall.ringtone.editor.pkgs;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Sticky service started with the app, so the process stays up to take call-state broadcasts.
 */
public class CallSyncService extends Service {

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, CallSyncService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
