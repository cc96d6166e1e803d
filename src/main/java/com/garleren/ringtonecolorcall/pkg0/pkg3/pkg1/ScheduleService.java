/*
 * Background service that registers a repeating wake-up every 40 minutes and starts a keep-alive
 * worker thread. On API 21+ it schedules a persisted periodic job for JobSchedulerService; below
 * that it sets a repeating alarm that restarts this same service. The started flag, guarded by the
 * instance lock, makes onCreate and onStartCommand schedule at most once per instance. onDestroy
 * clears started and running.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.download.KeepAliveTask;

import com.garleren.ringtonecolorcall.JobSchedulerService;

public class ScheduleService extends Service {
    public boolean started = false;
    /**
     * True from construction until onDestroy; isRunning reports it.
     */
    public boolean running = true;


    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (this) {
            if (!started) {
                scheduleOnce();
                started = true;
            }
            // A new KeepAliveTask thread starts on every onCreate, outside the started check.
            new Thread(new KeepAliveTask(this)).start();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            if (!started) {
                scheduleOnce();
                started = true;
            }
            // START_STICKY asks the system to recreate the service after it is killed.
            return START_STICKY;
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        started = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean isRunning(ScheduleService service) {
        return service.running;
    }

    public final void scheduleOnce() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A fixed job id of 0 means a later schedule call replaces this job rather than
                // adding another.
                JobInfo.Builder builder = new JobInfo.Builder(0, new ComponentName(getApplication(), JobSchedulerService.class));
                // 40 * 60 * 1000 = 2,400,000 ms, that is 40 minutes.
                builder.setPeriodic(40 * 60 * 1000);
                builder.setPersisted(true);
                ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(builder.build());
            } else {
                Intent intent = new Intent(this, ScheduleService.class);
                PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent); // 先取消之前的闹钟以防重复
                // The first alarm fires 40 minutes from now and then repeats at the same interval.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 40 * 60 * 1000, 40 * 60 * 1000, pendingIntent);
            }
        } catch (Exception ignored) {
        }
    }}
