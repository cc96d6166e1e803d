/*
 * Posted by RateDialog.showRating; when run, pulses and lights the dialog's second star over 248
 * ms.
 */
package app.rate;

public class StarPulse2 implements Runnable {
    public final RateDialog dialog;


    public StarPulse2(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        RateDialog.pulseStar(dialog, RateDialog.getStar2(dialog), 248);
    }
}
