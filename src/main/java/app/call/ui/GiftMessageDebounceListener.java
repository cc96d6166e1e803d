/*
 * Forwards clicks on the message button to the activity's onMesClick. ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package app.call.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg2.GiftCallBackActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg2.GiftCallBackActivity_ViewBinding;

/** GiftMessageDebounceListener 消息按钮 防抖点击监听器 */
public class GiftMessageDebounceListener extends DebouncingOnClickListener {
    public final GiftCallBackActivity activity;

    public GiftMessageDebounceListener(GiftCallBackActivity_ViewBinding viewBinding, GiftCallBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onMesClick();
    }
}
