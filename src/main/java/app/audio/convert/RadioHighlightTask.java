/*
 * Runnable that gives the first radio button one colour and the second another, the reverse of
 * RadioUnhighlightTask; a null button is skipped.
 */
package app.audio.convert;

/**
 * Highlight the first radio button
 */
public class RadioHighlightTask implements Runnable {
    public final RadioCheckListener holder;

    public RadioHighlightTask(final RadioCheckListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (this.holder.firstButton != null) {
            this.holder.firstButton.setTextColor(-3129393);
        }

        if (this.holder.secondButton != null) {
            this.holder.secondButton.setTextColor(-6645094);
        }
    }
}
