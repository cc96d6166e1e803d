/*
 * Tracks one phone call at a time from intents handled one by one on the IntentService worker
 * thread. An outgoing-call intent records the number and start time. Other intents dispatch on the
 * TelephonyManager call state. Ringing requests audio focus, sends a local broadcast, looks up the
 * contact, waits and opens the overlay. Offhook records the answer time. Idle broadcasts the end,
 * releases focus, opens the callback screen and resets. All per-call state lives in static fields
 * shared across intents and with PhoneCallService. On Android O and later, onStartCommand promotes
 * the service to the foreground before each intent is queued.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.AdLog;
import app.call.PhoneCallHelper;
import app.theme.ui.ContactInfo;
import app.main.call.core.RomChecker;
import app.call.ui.AudioFocusManager;
import app.call.ui.CallSettings;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;

public class PhoneStateReceiverForegroundService extends IntentService {

    public Context context;
    public TelephonyManager telephonyManager = null;
    public BroadcastReceiver callReceiver;
    public BroadcastReceiver endReceiver;
    /**
     * Call timestamps in milliseconds since the epoch. A value of 0 means not yet set, and every
     * idle state puts all three back to 0.
     */
    public static long firstCallTime = 0L;
    public static long answerCallTime = 0L;
    public static long endCallTime = 0L;
    public static boolean audioFocusRequested = false;

    public String callerPhoto;
    public static String callerName;
    public static String incomingNumber;

    public static boolean isOutgoingCall = false;
    /**
     * Also set by PhoneCallService for ringing, active or holding calls. It is read and cleared
     * here in the idle state.
     */
    public static boolean isIncomingCall = false;
    public static boolean isAcceptCall = false;
    public static boolean isOffHooked = false;
    /**
     * Gates the ringing branch. The first ringing intent clears it, and offhook or idle sets it
     * again, so repeated ringing intents for one call run the branch once.
     */
    public static boolean readyForCall = true;

    /**
     * The name passed to super names the IntentService worker thread.
     */
    public PhoneStateReceiverForegroundService() {
        super("PhoneStateReceiverForegroundService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        context = this;
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        AdLog.log("trace", "action=" + action);

        // An outgoing call is handled from the intent alone, before the call state is read. The
        // number and start time it records stay until the next idle state uses them.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
            incomingNumber = intent.getStringExtra("phone_number");
            isOutgoingCall = true;
            firstCallTime = System.currentTimeMillis();
            AdLog.log("trace", "action " + "ACTION_NEW_OUTGOING_CALL=");
            AdLog.log("trace", "action " + "incomingNumber=" + incomingNumber);
            AdLog.log("trace", "action " + "mFirstCallTime=" + firstCallTime);
            return;
        }
        if (telephonyManager == null) {
            return;
        }
        // Dispatches on the current state that TelephonyManager reports, not on anything carried
        // in the intent. States other than the three listed do nothing.
        switch (telephonyManager.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:
                AdLog.log("trace", "callstate=CALL_STATE_RINGING");
                if (readyForCall) {
                    // Focus is requested at most once per call. audioFocusRequested stays true
                    // until idle resets it, and offhook and idle abandon focus only when it is set.
                    if (!audioFocusRequested) {
                        CallSettings.opsCounter++;
                        CallSettings.opsCounter++;
                        if (CallSettings.enabled) {
                            AudioFocusManager.getInstance(context).requestFocus();
                            audioFocusRequested = true;
                        }
                    }

                    isIncomingCall = true;
                    readyForCall = false;
                    isAcceptCall = false;
                    Intent mRingIntent = new Intent("com.garleren.colorcall.ACTION_INCOMING_CALL");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(mRingIntent);

                    firstCallTime = System.currentTimeMillis();
                    // Read from this intent's phone_number extra, so it is null when the intent
                    // lacks that extra.
                    incomingNumber = intent.getStringExtra("phone_number");
                    AdLog.log("trace", "fgs" + ":incomingNum=" + incomingNumber);

                    ContactInfo info = PhoneCallHelper.lookupContact(context, incomingNumber);
                    callerPhoto = info.getPhoto();
                    callerName = info.getName();
                    // Wait before opening the overlay; longer on the listed ROMs.
                    RomChecker.checkCount++;
                    if (RomChecker.isRom("OPPO")) {
                        // The sleeps block the single worker thread, so later intents, an offhook
                        // for example, wait behind them. An interrupt only cuts the wait short.
                        // Example: on OPPO the overlay opens after 1000 ms, and on an unlisted ROM
                        // after 500 ms.
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        RomChecker.checkCount++;
                        if (RomChecker.isRom("VIVO") || RomChecker.isSpecialRom()) {

                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Passes the number, name, photo and first-call time gathered above to the
                    // overlay.
                    Intent mIntent = new Intent(context, OverLayActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.putExtra("phoneNum", incomingNumber);
                    mIntent.putExtra("mFirstCallTime", firstCallTime);
                    mIntent.putExtra("phoneName", callerName);
                    mIntent.putExtra("phonePhoto", callerPhoto);
                    context.startActivity(mIntent);

                    Log.e("eee", "ring isIncomingCall:" + isIncomingCall);
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Focus is abandoned here, but audioFocusRequested stays true, so the idle state
                // abandons it again.
                if (audioFocusRequested) {
                    AudioFocusManager.getInstance(context).abandonFocus();
                }
                AdLog.log("trace", "callstate=CALL_STATE_OFFHOOK");
                Log.e("eee", "offhook isIncomingCall:" + isIncomingCall);

                Intent mOffHookIntent = new Intent("com.garleren.colorcall.ACTION_OFFHOOK_CALL");
                LocalBroadcastManager.getInstance(context).sendBroadcast(mOffHookIntent);

                // readyForCall is set again here, so a new ringing state during or after an
                // answered call runs the ringing branch again.
                isAcceptCall = true;
                answerCallTime = System.currentTimeMillis();
                readyForCall = true;
                isOffHooked = true;
                // Overwrites the number with this intent's extra, which may differ from the one
                // captured while ringing.
                incomingNumber = intent.getStringExtra("phone_number");
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                AdLog.log("trace", "callstate=CALL_STATE_IDLE");
                Intent mEndCallIntent = new Intent("com.garleren.colorcall.ACTION_END_CALL");
                LocalBroadcastManager.getInstance(context).sendBroadcast(mEndCallIntent);

                // Set before any launchCallBackActivity call, so the extras include it.
                endCallTime = System.currentTimeMillis();
                if (audioFocusRequested) {
                    // Waits 200 ms before releasing focus. Any exception during the wait is
                    // ignored, and focus is still abandoned.
                    try {
                        Thread.sleep(200);
                    } catch (Exception ignored) {
                    }
                    AudioFocusManager.getInstance(context).abandonFocus();
                }

                // Incoming takes priority over outgoing, and at most one callback screen is
                // launched per idle state.
                if (isIncomingCall) {
                    AdLog.log("trace", "incomingCall");
                    // Example: ringing at 1000, answered at 4000 and idle at 9000 opens the
                    // callback screen with those three times and isAcceptCall true. An unanswered
                    // call sends answerCallTime 0 and isAcceptCall false.
                    launchCallBackActivity();
                    isOffHooked = false;
                    incomingNumber = "";
                } else if (isOutgoingCall) {
                    AdLog.log("trace", "outgoingCall");
                    // Cleared before the launch, so the extras, which hold no outgoing flag,
                    // describe the call only by isIncomingCall false.
                    isOutgoingCall = false;
                    launchCallBackActivity();
                    isOffHooked = false;
                    incomingNumber = "";
                } else if (isOffHooked) {
                    AdLog.log("trace", "isOffHooked");
                    incomingNumber = intent.getStringExtra("phone_number");
                    if (!TextUtils.isEmpty(incomingNumber)) {
                        launchCallBackActivity();
                        isOffHooked = false;
                    }
                    incomingNumber = "";
                }
                // Resets the per-call flags and times, so the next call starts from zero.
                // isOffHooked is not reset here.
                readyForCall = true;
                isOutgoingCall = false;
                audioFocusRequested = false;
                isIncomingCall = false;
                isAcceptCall = false;
                firstCallTime = 0L;
                answerCallTime = 0L;
                endCallTime = 0L;
                break;
        }
    }

    /**
     * Reads the static fields at the moment of the call, so it must run before the idle reset
     * zeroes the times and flags. The started activity gets that snapshot.
     */
    public void launchCallBackActivity() {
        Intent mCallBackIntent = new Intent(context, CallBackContainerActivity.class);
        mCallBackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mCallBackIntent.putExtra("phoneNum", incomingNumber);
        mCallBackIntent.putExtra("isAcceptCall", isAcceptCall);
        mCallBackIntent.putExtra("mFirstCallTime", firstCallTime);
        mCallBackIntent.putExtra("mAnswerCallTime", answerCallTime);
        mCallBackIntent.putExtra("mEndCallTime", endCallTime);
        mCallBackIntent.putExtra("isIncomingCall", isIncomingCall);
        AdLog.log("trace", "intent isIncomingCall:" + isIncomingCall);
        context.startActivity(mCallBackIntent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ONE_ID = "color_callflash_01";
                String CHANNEL_ONE_NAME = "01";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = null;
                manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel whose ID already exists does not add a second channel, so
                // every start can run this.
                manager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "color_callflash_01")
                    .setContentTitle("Gailer")
                    .setContentText("Good Dialer")
                    .setWhen(System.currentTimeMillis());
            Notification notification = builder.build();
            startForeground(1, notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the foreground notification.
            stopForeground(true);
            Log.d("PhoneStateReceiverFore", "onDestroy is invoke");
        }
        // Each receiver is unregistered only if its field was set.
        if (this.callReceiver != null) {
            unregisterReceiver(this.callReceiver);
        }
        if (this.endReceiver != null) {
            unregisterReceiver(this.endReceiver);
        }
    }
}
