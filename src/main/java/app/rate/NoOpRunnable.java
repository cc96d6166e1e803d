/*
 * A Runnable whose run does nothing; the dialog argument is ignored.
 */
package app.rate;

public class NoOpRunnable implements Runnable {
    public NoOpRunnable(RateDialog dialog) {
    }

    @Override
    public void run() {
    }
}
