/*
 * Broadcast receiver that closes the overlay activity when the end-call or off-hook broadcast
 * arrives. Each path turns the overlay off, passes the current time to the activity and finishes
 * it.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;

public class CallStateReceiver extends BroadcastReceiver {
    public final OverLayActivity activity;
    public CallStateReceiver(OverLayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a null action is ignored.
        if (intent != null) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                byte opType = -1;
                // The switch on the action's hash code narrows the candidates, and the equals
                // check guards against hash collisions. An unmatched action leaves opType at -1,
                // which neither case handles, so nothing happens.
                switch (action.hashCode()) {
                    case -2117762329:
                        if (action.equals("com.garleren.colorcall.ACTION_END_CALL")) {
                            opType = 0;
                        }
                        break;
                    case 1254043792:
                        if (action.equals("com.garleren.colorcall.ACTION_OFFHOOK_CALL")) {
                            opType = 1;
                        }
                        break;
                    default:
                }
                switch (opType) {
                    case 0:
                        // The end-call handler runs only if the activity has not already handled
                        // this call, but the overlay is disabled and the activity finishes in
                        // either case.
                        if (!OverLayActivity.isCallHandled(activity)) {
                            OverLayActivity.onCallEnded(activity);
                        }
                        OverLayActivity.setOverlayEnabled(activity, false);
                        OverLayActivity.getCallTime(activity, System.currentTimeMillis());
                        activity.finish();
                        break;
                    case 1:
                        // The off-hook path sets the activity's flag through echoBoolean and
                        // records the time through getCallTimeAlt instead of getCallTime.
                        OverLayActivity.echoBoolean(activity, true);
                        OverLayActivity.setOverlayEnabled(activity, false);
                        OverLayActivity.getCallTimeAlt(activity, System.currentTimeMillis());
                        activity.finish();
                        break;
                }
            }
        }
    }
}
