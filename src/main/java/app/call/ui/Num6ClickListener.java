/*
 * Connects the 6 key to ViewPhoneNum.onNum6Click. The debouncing base lets only one click through
 * until the main looper runs again, so a fast double tap counts once, and the binding argument is
 * unused.
 */
package app.call.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg2.ViewPhoneNum;
import com.garleren.ringtonecolorcall.pkg0.pkg2.ViewPhoneNum_ViewBinding;

public class Num6ClickListener extends DebouncingOnClickListener {
    public final ViewPhoneNum viewPhoneNum;

    public Num6ClickListener(ViewPhoneNum_ViewBinding binding, ViewPhoneNum viewPhoneNum) {
        this.viewPhoneNum = viewPhoneNum;
    }

    @Override
    public void doClick(View view) {
        this.viewPhoneNum.onNum6Click();
    }
}
