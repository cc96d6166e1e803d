/*
 * Runnable for a worker thread, since run blocks in a loop until ScheduleService.isRunning reports
 * false for the given service. Each pass sends a broadcast built from the fixed action string, may
 * start SuspensionService, and then sleeps. Any exception, including an interrupt during the
 * sleep, is swallowed, and the loop re-checks the running flag.
 */
package app.download;

import android.content.Intent;
import android.os.Build;

import app.call.ServiceRunningChecker;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ScheduleService;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SuspensionService;

/*
 * Background loop that, while the schedule service runs, sends a connectivity
 * broadcast every ten minutes and restarts the suspension service below Android 8.0.
 */
public class KeepAliveTask implements Runnable {
    public final ScheduleService service;
    
    public KeepAliveTask(ScheduleService service) {
        this.service = service;
    }
    
    @Override public void run() {
        while (ScheduleService.isRunning(service)) {
            try {
                Intent intent = new Intent("androld.net.conn.CONNECTIVTY_CHANGE");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in force-stopped apps receive the
                // broadcast.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                service.sendBroadcast(intent);
                // The running check comes first, so the version check only matters when the
                // service is down; on API 26 and up no start is tried.
                if (!ServiceRunningChecker.isServiceRunning(SuspensionService.class) && Build.VERSION.SDK_INT < 26)
                    try {
                        service.startService(new Intent(service, SuspensionService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                // Ten minutes is 600000 ms, and the loop only notices a stopped service after this
                // sleep ends.
                Thread.sleep(10 * 60000); //10分钟
            } catch (Exception e) {
            }
        }
    }
}
