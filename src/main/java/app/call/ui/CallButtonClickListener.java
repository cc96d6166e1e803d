/*
 * Opens the system call-button screen (ACTION_CALL_BUTTON) when a view is clicked. It starts that
 * screen through the held GiftCallBackActivity and then finishes that activity's host.
 */
package app.call.ui;

import android.content.Intent;
import android.view.View;

import com.garleren.ringtonecolorcall.pkg0.pkg2.GiftCallBackActivity;

/** CallButtonClickListener 打开拨号界面的点击监听器 */
public class CallButtonClickListener implements View.OnClickListener {
    public final GiftCallBackActivity activity;

    public CallButtonClickListener(GiftCallBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL_BUTTON);
            activity.startActivity(intent);
            // The host is finished only when getActivity() is non-null. A failed start or finish
            // is printed and swallowed, so the click never throws.
            if (activity.getActivity() != null) {
                activity.getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
