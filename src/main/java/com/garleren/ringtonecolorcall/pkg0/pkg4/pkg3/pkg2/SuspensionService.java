/*
 * Starts one ServiceKeepAliveTask thread per run: the running flag keeps repeated start commands
 * from adding threads, onDestroy clears it, and the static accessors give other code read and
 * write access to that flag.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.device.support.ServiceKeepAliveTask;

/**
 * Keep-alive service: while it runs, ServiceKeepAliveTask restarts ScheduleService from time to
 * time.
 */
public class SuspensionService extends Service {
    public boolean running;

    public static boolean isRunning(SuspensionService service) {
        return service.running;
    }

    public static void setRunning(SuspensionService service, boolean running) {
        service.running = running;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            running = true;
            new Thread(new ServiceKeepAliveTask(this)).start();
        }
        // START_STICKY asks the system to recreate the service after killing it; the intent may
        // then be null, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
