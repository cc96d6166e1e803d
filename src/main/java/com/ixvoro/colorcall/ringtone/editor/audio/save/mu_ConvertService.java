/*
 * Runs one audio conversion per service instance. onStartCommand goes foreground, builds the
 * converter from the parcelled param and runs prepare, processAudio and release on a worker
 * thread. The converter reports progress and outcome through the listener callbacks, and send
 * turns each one into a broadcast. The converter's running flag is shared between the worker and
 * onDestroy, which clears it to end the work early.
 */
package com.ixvoro.colorcall.ringtone.editor.audio.save;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.audio.convert.AudioConverter;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_VideoConvertParam;

/**
 * Foreground service that runs AudioConverter on the "param" extra in a worker thread and
 * broadcasts ACTION_INTENT_RECEIVER with "state" (and "step", 0 to 100, while DOING). It sends
 * SERVER_FINISH and stops itself when the work ends; stopping it stops the converter.
 */
public class mu_ConvertService extends Service implements AudioConverter.AudioDealListener {
    /** Also the class name, which mu_ShareActivity looks for among the running services. */
    public static final String ACTION_INTENT_RECEIVER = "com.ixvoro.colorcall.ringtone.editor.audio.save.mu_ConvertService";
    /**
     * Values of the "state" extra. Only DOING carries a real percentage in "step", FINISHED
     * carries 100, and every other state carries 0.
     */
    public static final int INTENT_RECEIVER_STATE_DOING = 1;
    public static final int INTENT_RECEIVER_STATE_FINISHED = 2;
    public static final int INTENT_RECEIVER_STATE_STOPED = 3;
    public static final int INTENT_RECEIVER_STATE_STOPED_VIDEO_DESTROY = 4;
    public static final int INTENT_RECEIVER_STATE_STOPED_AUDIO_DESTROY = 5;
    public static final int INTENT_RECEIVER_STATE_STOPED_NO_VIDEO_DECODEC = 6;
    public static final int INTENT_RECEIVER_STATE_STOPED_NO_AUDIO_DECODEC = 7;
    public static final int INTENT_RECEIVER_STATE_SERVER_FINISH = 8;

    /**
     * Once this is set, any later start returns early, so a second start during a conversion does
     * not launch another one.
     */
    public AudioConverter converter;
    /**
     * Starts at -1 so that the first progress report, even one of 0, is broadcast.
     */
    public int lastStep = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String channel = "convert";
        // On API 26 and above the channel must exist before the notification below can be posted
        // on it.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(channel, "Saving audio", NotificationManager.IMPORTANCE_LOW));
        }
        // Runs on every start, including ones that go on to find no param or a busy converter.
        startForeground(1, new NotificationCompat.Builder(this, channel)
                .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("Saving audio").build());
        // A null intent or a missing extra leaves param null, and the start then does no work.
        mu_VideoConvertParam param = intent == null ? null : (mu_VideoConvertParam) intent.getParcelableExtra("param");
        if (param == null || converter != null) {
            return START_NOT_STICKY;
        }
        converter = new AudioConverter(param.srcPath, param.savePath,
                param.isMp3 ? AudioConverter.OutputFormat.OUT_PUT_MP3 : AudioConverter.OutputFormat.OUT_PUT_WAV,
                param.needClip, param.clipStartMs, param.clipEndMs);
        converter.context = getApplicationContext();
        converter.listener = this;
        // Set before the thread starts, so that onDestroy clearing it at any point after this is
        // seen by the converter.
        converter.running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When prepare fails, processAudio is skipped, but release, the SERVER_FINISH
                // broadcast and stopSelf still run.
                if (converter.prepare()) {
                    converter.processAudio(converter.cutEnabled);
                }
                converter.release();
                send(INTENT_RECEIVER_STATE_SERVER_FINISH, 0);
                // Leads to onDestroy, which then clears running on a converter that has already
                // finished.
                stopSelf();
            }
        }, "mu_ConvertService").start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // processAudio sees the cleared flag, stops and reports onAudioDealStop.
        if (converter != null) {
            converter.running = false;
        }
        // Passing true also removes the "Saving audio" notification.
        stopForeground(true);
        super.onDestroy();
    }

    public void send(int state, int step) {
        Intent intent = new Intent(ACTION_INTENT_RECEIVER);
        intent.putExtra("state", state);
        intent.putExtra("step", step);
        sendBroadcast(intent);
    }

    @Override
    public void onAudioDealProcess(float percent) {
        // The fraction is truncated, so 0.456 gives 45 and 0.999 gives 99, and only 1.0 gives 100.
        // Repeats of the same step are dropped, which sends at most one broadcast per whole
        // percent.
        int step = (int) (percent * 100);
        if (step != lastStep) {
            lastStep = step;
            send(INTENT_RECEIVER_STATE_DOING, step);
        }
    }

    @Override
    public void onAudioDealFinsh() {
        send(INTENT_RECEIVER_STATE_FINISHED, 100);
    }

    @Override
    public void onAudioDealStop() {
        send(INTENT_RECEIVER_STATE_STOPED, 0);
    }

    @Override
    public void onAudioDealNoAudioTrack() {
        // A source with no audio track is reported as AUDIO_DESTROY (5).
        send(INTENT_RECEIVER_STATE_STOPED_AUDIO_DESTROY, 0);
    }

    @Override
    public void onAudioDealNotSupportFormat() {
        // An unsupported format is reported as NO_AUDIO_DECODEC (7).
        send(INTENT_RECEIVER_STATE_STOPED_NO_AUDIO_DECODEC, 0);
    }
}
