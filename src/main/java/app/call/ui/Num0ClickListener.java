package app.call.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg2.ViewPhoneNum;
import com.garleren.ringtonecolorcall.pkg0.pkg2.ViewPhoneNum_ViewBinding;

/**
 * Forwards a debounced click to onNum0Click. Rapid repeat taps are filtered; the binding argument
 * is not kept.
 */
public class Num0ClickListener extends DebouncingOnClickListener {
    public final ViewPhoneNum viewPhoneNum;

    public Num0ClickListener(ViewPhoneNum_ViewBinding viewBinding, ViewPhoneNum viewPhoneNum) {
        this.viewPhoneNum = viewPhoneNum;
    }

    @Override
    public void doClick(View view) {
        this.viewPhoneNum.onNum0Click();
    }
}
