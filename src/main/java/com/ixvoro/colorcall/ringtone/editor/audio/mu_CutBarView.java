/*
 * A layout holding a start and an end time label that setTimeViewVisible shows or hides together,
 * recording the hidden state in timeHidden.
 */
package com.ixvoro.colorcall.ringtone.editor.audio;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class mu_CutBarView extends RelativeLayout {

    /**
     * The listener is dropped; nothing is stored.
     */
    public void setOnCutClickListener(OnCutClickListener onCutClickListener) {
    }

    public TextView startTimeView;
    public TextView endTimeView;
    public boolean timeHidden;

    protected mu_CutBarView() {
        super(null);
    }

    /**
     * Both label fields must be assigned before this is called.
     */
    public void setTimeViewVisible(boolean bVisible) {
        // INVISIBLE keeps the labels' layout space, so hiding them does not shift their siblings.
        timeHidden = !bVisible;
        int visibility = timeHidden ? View.INVISIBLE : View.VISIBLE;
        startTimeView.setVisibility(visibility);
        endTimeView.setVisibility(visibility);
    }

    public interface OnCutClickListener {

    }

}
