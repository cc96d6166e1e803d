package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the in-call service's "call went active" broadcast and passes it to its listener as
 * "STATE_ACTIVE".
 */
public class PhoneCallReceiver extends BroadcastReceiver {
    public CallStateListener callStateListener;

    public interface CallStateListener {
        void onCallStateChanged(String state);
    }

    public void setCallStateListener(CallStateListener listener) {
        this.callStateListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callStateListener != null && "com.callflash.android.ACTIVE_ACTION".equals(intent.getAction())) {
            callStateListener.onCallStateChanged("STATE_ACTIVE");
        }
    }
}
