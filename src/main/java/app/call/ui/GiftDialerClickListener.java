/*
 * Opens the system call-button screen when clicked. It launches the screen from the held
 * GiftCallBackActivity and then finishes the host activity.
 */
package app.call.ui;

import android.content.Intent;
import android.view.View;

import com.garleren.ringtonecolorcall.pkg0.pkg2.GiftCallBackActivity;

/** GiftDialerClickListener 打开拨号界面的点击监听器 */
public class GiftDialerClickListener implements View.OnClickListener {
    public final GiftCallBackActivity activity;

    public GiftDialerClickListener(GiftCallBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL_BUTTON);
        // Only the start and finish sit inside the try; a failure is printed and swallowed. The
        // host is finished only when getActivity() is non-null.
        try {
            activity.startActivity(intent);
            if (activity.getActivity() != null) {
                activity.getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
