/*
 * ButterKnife click binding that sends a debounced click to the permissions activity's
 * onPer1Click. Clicks that arrive before the debouncer's posted reset are dropped, so a quick
 * double tap runs the handler once.
 */
package app.download;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionsOpenActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionsOpenActivity_ViewBinding;

public class Permission1ClickListener extends DebouncingOnClickListener {
    public final PermissionsOpenActivity activity;
    public Permission1ClickListener(PermissionsOpenActivity_ViewBinding target, PermissionsOpenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onPer1Click();
    }
}
