/*
 * Reacts to calls reported by the telecom system while the app acts as the in-call service. When a
 * call is added, it registers one shared callback, publishes the call as CallAudioController's
 * active call and may flag the shared PhoneStateReceiverForegroundService state as incoming. It
 * then opens the overlay for a ringing call or PhoneCallActivity for a dialing or connecting call.
 * onCallRemoved undoes the registration and updates the active call. Separately, a
 * TelephonyManager call-state listener is registered in onCreate and released in onDestroy, so
 * onCreate must run first.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import app.ads.AdLog;
import app.call.ui.ActivityStack;
import app.call.ui.CallAudioController;
import app.call.ui.FloatBallManager;
import app.device.support.CallStateCallback;
import app.device.support.CallStateListener;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;

@RequiresApi(api = Build.VERSION_CODES.M)
public class PhoneCallService extends InCallService {

    /**
     * Assigned in onCreate and read again in onDestroy, which relies on it being non-null by then.
     */
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    /**
     * One callback object serves every call. onCallAdded registers it and onCallRemoved
     * unregisters that same instance.
     */
    public Call.Callback callCallback = new CallStateCallback(this);
    /**
     * In onCallAdded and onCreate, every flip of busyFlag is undone by the very next flip, so its
     * value is the same on return as on entry. Only tickCounter changes, by one per pair of flips.
     */
    public static boolean busyFlag = true;
    public static float tickCounter = 301.0F;

    /**
     * Put into the launch intent as the EXTRA_MIME_TYPES extra, to tell the opened screen which
     * way the call goes.
     */
    public enum CallType {CALL_IN, CALL_OUT}

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        AdLog.log("trace", "onCallAdded");
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        // Registered before anything else happens, so every later state change of this call
        // reaches the shared callback.
        call.registerCallback(callCallback);
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        // Holds only the latest call. A second added call overwrites it; removing a call hands
        // it to a call still present, or clears it.
        CallAudioController.activeCall = call;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        Call.Details callDetails = call.getDetails();
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        if (callDetails == null || callDetails.getHandle() == null) {
        } else {
            String currentCallNumber = callDetails.getHandle().getSchemeSpecificPart(); // 获取电话号码
        }
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        // Ringing, active and holding calls mark the shared state as incoming. Calls in any other
        // state leave it unchanged.
        if (call.getState() != Call.STATE_RINGING && call.getState() != Call.STATE_ACTIVE && call.getState() != Call.STATE_HOLDING) {
            if (call.getState() == Call.STATE_CONNECTING || call.getState() == Call.STATE_DIALING) {
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
            } else {
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
            }
        } else {
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            PhoneStateReceiverForegroundService.isIncomingCall = true;
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
        }
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        // Only a ringing call opens the overlay, and only a connecting or dialing call opens the
        // in-call screen. Any other state, such as active or holding, returns without starting a
        // screen. For example, a call that is already active when it is added marks the state as
        // incoming above but opens nothing.
        if (call.getState() == Call.STATE_RINGING) {
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            if (CallType.CALL_IN == null) {
                return;
            }
            // FLAG_ACTIVITY_NEW_TASK is needed because a service, not an activity, starts this
            // screen.
            Intent mIntent = new Intent(this, OverLayActivity.class);
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            mIntent.putExtra(Intent.EXTRA_MIME_TYPES, CallType.CALL_IN);
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            mIntent.putExtra(Intent.EXTRA_PHONE_NUMBER, "");
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            // Stamps when the overlay was requested, in milliseconds since the epoch.
            mIntent.putExtra("mFirstCallTime", System.currentTimeMillis());
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
            startActivity(mIntent);
            busyFlag ^= true;
            tickCounter++;
            busyFlag ^= true;
        } else {
            if (call.getState() != Call.STATE_CONNECTING && call.getState() != Call.STATE_DIALING) {
                return;
            } else {
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                if (CallType.CALL_OUT == null) {
                    return;
                }
                // Outgoing calls go straight to the in-call activity instead of the overlay, and
                // no first-call time is sent.
                Intent mIntent = new Intent(this, PhoneCallActivity.class);
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                // setFlags replaces all flags, but on this fresh intent it ends the same as the
                // addFlags used for the overlay.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                mIntent.putExtra(Intent.EXTRA_MIME_TYPES, CallType.CALL_OUT);
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                mIntent.putExtra(Intent.EXTRA_PHONE_NUMBER, "");
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
                startActivity(mIntent);
                busyFlag ^= true;
                tickCounter++;
                busyFlag ^= true;
            }
        }
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String passThrough(String stringReturn) {
        return stringReturn;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        phoneStateListener = new CallStateListener(this);
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        telephonyManager.getSimState();
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        // Only call-state changes are delivered to CallStateListener, and only from this point
        // until onDestroy.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
        busyFlag ^= true;
        tickCounter++;
        busyFlag ^= true;
    }

    /**
     * Reverses onCallAdded: it unregisters the shared callback. While another call is present, that
     * call becomes the active call; otherwise it clears the active call, closes the call screens
     * and hides the float ball.
     */
    @Override
    public void onCallRemoved(Call call) {
        AdLog.log("trace", "onCallRemoved");
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        if (!getCalls().isEmpty()) {
            // With two calls, removing one makes the other the active call whatever its state, and
            // the call screens stay open.
            CallAudioController.activeCall = getCalls().get(0);
            return;
        }
        CallAudioController.activeCall = null;
        ActivityStack.instance.closeActivities(PhoneCallActivity.class);
        FloatBallManager.getInstance().hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
