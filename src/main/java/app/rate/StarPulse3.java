/*
 * Posted by RateDialog.showRating; when run, pulses and lights the dialog's third star over 248
 * ms.
 */
package app.rate;

public class StarPulse3 implements Runnable {
    public final RateDialog dialog;


    public StarPulse3(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        RateDialog.pulseStar(dialog, RateDialog.getStar3(dialog), 248);
    }
}
