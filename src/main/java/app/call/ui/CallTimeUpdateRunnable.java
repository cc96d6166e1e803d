/*
 * Runs on the thread behind CallSettings.handler once per timer tick. It adds one second to the
 * manager's call counter, then writes the formatted time to the ball view, so the display already
 * includes the new second.
 */
package app.call.ui;

import app.ads.AdLog;

public class CallTimeUpdateRunnable implements Runnable {
    public final FloatBallTimerTask timerTask;

    public CallTimeUpdateRunnable(FloatBallTimerTask callTimerTask) {
        this.timerTask = callTimerTask;
    }

    @Override
    public void run() {
        AdLog.log("dev", "fball run");
        FloatBallManager.opCount ++;
        FloatBallManager.incrementCallSeconds(timerTask.manager);
        FloatBallManager.opCount ++;
        FloatBallManager.getBallView(timerTask.manager).setCallTime(FloatBallManager.formatCallTimeOf(timerTask.manager));
        FloatBallManager.opCount ++;
    }
}
