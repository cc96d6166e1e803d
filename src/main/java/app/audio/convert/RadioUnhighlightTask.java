/*
 * Runnable that gives the two radio buttons the reverse of RadioHighlightTask's colours; each
 * button is null-checked, and a null one is skipped.
 */
package app.audio.convert;

/**
 * Highlight the second radio button
 */
public class RadioUnhighlightTask implements Runnable {
    public final RadioCheckListener holder;

    public RadioUnhighlightTask(final RadioCheckListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (this.holder.firstButton != null) {
            this.holder.firstButton.setTextColor(-6645094);
        }

        if (this.holder.secondButton != null) {
            this.holder.secondButton.setTextColor(-3129393);
        }
    }
}
