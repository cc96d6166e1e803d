/*
 * Starts the app's background upkeep components the way the app or the system would and checks
 * they register, schedule and answer their callbacks. The first test boots the app process and
 * follows the receiver, the started services, a scheduled job, a 1x1 pixel activity, the
 * notification listener and the push-message service. Most of these calls only need to run without
 * throwing; the push part is checked through one log line. The second test checks that
 * ServiceRunningChecker finds a service by class name among those ActivityManager reports, and
 * only while CallSettings holds an app context.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.call.ServiceRunningChecker;
import app.call.ui.CallSettings;

import com.garleren.ringtonecolorcall.JobSchedulerService;
import com.garleren.ringtonecolorcall.pkg0.MyNotificationListenerService;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ScheduleService;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BootReceiver;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.LiveActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SuspensionService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvoro.colorcall.ringtone.editor.firebase.MyFirebaseMessageService;
import com.ixvoro.colorcall.ringtone.editor.pkgs.CallSyncService;
import com.lib.base.app.NetworkUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

/** J20: the background upkeep parts, each started the way the app or the system starts it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUpkeepTest {
    @Test
    public void upkeepPartsStartAndTakeTheirCallbacks() throws Exception {
        // Starting the app process must itself register BootReceiver and start CallSyncService,
        // which the checks below confirm.
        Application app = AppProcess.start();
        ShadowApplication shadowApp = shadowOf(app);
        assertTrue(shadowApp.getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof BootReceiver));
        boolean syncStarted = false;
        // Every queued service start is drained, so CallSyncService counts wherever it sits among
        // the started services.
        for (Intent started; (started = shadowApp.getNextStartedService()) != null; ) {
            syncStarted |= started.getComponent().getClassName().equals(CallSyncService.class.getName());
        }
        assertTrue("call sync service not started", syncStarted);

        // counter is static, so it is read before the broadcasts and only its rise is checked: the
        // two broadcasts together must add at least 4.
        float before = BootReceiver.counter;
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("broadcasts did not reach BootReceiver", BootReceiver.counter >= before + 4);

        // One start command is enough to schedule the job. The first pending job must target
        // JobSchedulerService, repeat every 40 minutes (2,400,000 ms) and be kept across reboots.
        Robolectric.buildService(ScheduleService.class).create().startCommand(0, 1);
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(JobSchedulerService.class.getName(), job.getService().getClassName());
        assertEquals(40 * 60 * 1000, job.getIntervalMillis());
        assertTrue(job.isPersisted());
        // A false from onStartJob tells JobScheduler no work is left running for this job.
        assertFalse(Robolectric.buildService(JobSchedulerService.class).create().get().onStartJob(null));

        LiveActivity.start(app);
        // The activity is built from the intent that LiveActivity.start queued. Its window is 1x1
        // pixels, and NetworkUtils holds a reference to this very instance.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowApp.getNextStartedActivity()).setup().get();
        assertEquals(1, live.getWindow().getAttributes().width);
        assertEquals(1, live.getWindow().getAttributes().height);
        assertSame(live, NetworkUtils.getInstance(app).activity.get());

        MyNotificationListenerService listener = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        // A bare notification posted by the app's own package, used only to feed the listener's
        // posted and removed callbacks.
        StatusBarNotification sbn = new StatusBarNotification(app.getPackageName(), app.getPackageName(), 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0L);
        listener.onNotificationPosted(sbn);
        listener.onNotificationRemoved(sbn);

        MyFirebaseMessageService push = Robolectric.buildService(MyFirebaseMessageService.class).create().get();
        push.onNewToken("token");
        push.onMessageReceived(new RemoteMessage());
        push.onDeletedMessages();
        // The token callback is checked through its log line; the message and deleted-messages
        // callbacks only have to return without throwing.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("token111 received")));
    }

    @Test
    public void keepAliveSeesARunningServiceByItsClassName() {
        Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // The checker reads running services through the context set here. The fake service list
        // holds only SuspensionService, so ScheduleService is not found.
        CallSettings.setAppContext(app);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, SuspensionService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        assertTrue(ServiceRunningChecker.isServiceRunning(SuspensionService.class));
        assertFalse(ServiceRunningChecker.isServiceRunning(ScheduleService.class));
        // With the context cleared, the checker answers false even for the service that is in the
        // list.
        CallSettings.setAppContext(null);
        assertFalse(ServiceRunningChecker.isServiceRunning(SuspensionService.class));
    }
}
