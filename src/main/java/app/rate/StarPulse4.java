/*
 * Posted by RateDialog.showRating; when run, pulses and lights the dialog's fourth star over 248
 * ms.
 */
package app.rate;

public class StarPulse4 implements Runnable {
    public final RateDialog dialog;


    public StarPulse4(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        RateDialog.pulseStar(dialog, RateDialog.getStar4(dialog), 248);
    }
}
