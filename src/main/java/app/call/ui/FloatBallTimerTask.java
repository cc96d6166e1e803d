/*
 * Runs on the Timer's background thread and only posts a CallTimeUpdateRunnable, so view changes
 * happen on the handler's thread rather than the timer's.
 */
package app.call.ui;

import java.util.TimerTask;

public class FloatBallTimerTask extends TimerTask {
    public final FloatBallManager manager;

    public FloatBallTimerTask(FloatBallManager floatBallManager) {
        this.manager = floatBallManager;
    }

    @Override
    public void run() {
        CallSettings.handler.post(new CallTimeUpdateRunnable(this));
        FloatBallManager.opCount ++;
    }
}
