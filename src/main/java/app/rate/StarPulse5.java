/*
 * Posted by RateDialog.showRating; when run, pulses and lights the dialog's fifth star over 248
 * ms.
 */
package app.rate;

public class StarPulse5 implements Runnable {
    public final RateDialog dialog;


    public StarPulse5(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        RateDialog.pulseStar(dialog, RateDialog.getStar5(dialog), 248);
    }
}
