/*
 * Holds the after-call GiftCallBackActivity and, on any tap, finishes the result of getActivity().
 * When that returns null, the tap is ignored instead of throwing.
 */
package app.core.call.ui.gift;

import android.view.View;

import com.garleren.ringtonecolorcall.pkg0.pkg2.GiftCallBackActivity;

/** Close button of the after-call screen: finishes the host activity. */
public class CloseClickListener implements View.OnClickListener {
    public final GiftCallBackActivity activity;

    public CloseClickListener(GiftCallBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getActivity() != null) {
            activity.getActivity().finish();
        }
    }
}
