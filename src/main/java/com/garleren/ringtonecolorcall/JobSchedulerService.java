/*
 * Starts ScheduleService whenever the system runs or stops this job, or removes the app's task,
 * but only on API levels below O. From O on, startScheduleService skips the start and only adds to
 * the two static counters. Both job callbacks return false, so the system is never asked to keep
 * or retry the job.
 */
package com.garleren.ringtonecolorcall;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ScheduleService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {

    public static float pulse = 415f;
    public static float counter = 637f;

    public void startScheduleService() {
        pulse+=1;
        counter+=4;
        try {
            // startService is tried only below API 26 (O); on newer levels the body is skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    Intent in = new Intent(this, ScheduleService.class);
                    startService(in);
                    pulse+=1;
                    counter+=4;
                } catch (Exception e) {
                    e.printStackTrace();
                    pulse+=1;
                    counter+=4;
                }
            }
        } catch (Throwable t) { pulse+=1; counter+=4; }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            startScheduleService();
        } catch (Throwable e){
        }
        // False means the work finished in this call, so the system does not wait for jobFinished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        try {
            startScheduleService();
        } catch (Throwable e){
        }
        // False here means the system should not reschedule the stopped job.
        return false;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        pulse+=1;
        counter+=4;
        try {
            startScheduleService();
            pulse+=1;
            counter+=4;
        } catch (Throwable e){ pulse+=1; counter+=4; }
    }

}
