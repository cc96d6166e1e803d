package app.call.ui;

import java.util.TimerTask;

public class FloatBallTimerTask extends TimerTask {
    public final FloatBallManager callTimer;

    public FloatBallTimerTask(FloatBallManager floatBallManager) {
        this.callTimer = floatBallManager;
    }

    /**
     * Runs on the Timer thread and passes the UI work to CallSettings.handler. It throws if
     * setHandler was never called.
     */
    @Override
    public void run() {
        CallSettings.handler.post(new CallTimeUpdateRunnable(this));
        FloatBallManager.opCount ++;
    }
}
