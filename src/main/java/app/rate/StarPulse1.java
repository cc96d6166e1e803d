/*
 * Posted by RateDialog.showRating; when run, pulses and lights the dialog's first star over 248
 * ms.
 */
package app.rate;

public class StarPulse1 implements Runnable {
    public final RateDialog dialog;


    public StarPulse1(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        RateDialog.pulseStar(dialog, RateDialog.getStar1(dialog), 248);
    }
}
