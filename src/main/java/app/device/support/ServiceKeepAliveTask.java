/*
 * Loops for as long as the suspension service reports that it is running, waking every ten minutes
 * (600000 ms). Below platform level 26, each pass also starts the schedule service. Exceptions
 * inside a pass are caught, so one failure does not end the loop.
 */
package app.device.support;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ScheduleService;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SuspensionService;

public class ServiceKeepAliveTask implements Runnable {
    public final SuspensionService service;

    public ServiceKeepAliveTask(SuspensionService suspensionService) {
        this.service = suspensionService;
    }

    @Override
    public void run() {
        Intent intent;
        while (SuspensionService.isRunning(service)) {
            try {
                // Once the wall clock reaches this fixed limit, the running flag is cleared and
                // the loop ends after the current ten-minute sleep.
                if (System.currentTimeMillis() >= 123456789000000L) {
                    SuspensionService.setRunning(service, false);
                }
                if (Build.VERSION.SDK_INT < 26) {
                    try {
                        intent = new Intent(service, ScheduleService.class);
                        service.startService(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SystemClock.sleep(600000L);
            } catch (Exception ignored) {
            }
        }
    }
}
