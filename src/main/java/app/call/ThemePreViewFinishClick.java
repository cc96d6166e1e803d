/*
 * Click handler that reports RESULT_OK from the theme preview activity, reached through the
 * adapter, and then closes that activity.
 */
package app.call;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

public class ThemePreViewFinishClick implements View.OnClickListener {
    public final ThemePreViewActivity.ThemeAdapter controller;

    public ThemePreViewFinishClick(ThemePreViewActivity.ThemeAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // RESULT_OK is sent with an empty intent.
        this.controller.activity.setResult(Activity.RESULT_OK, intent);
        // The isFinishing check means a repeated click after finishing has begun sets the result
        // again but does not call finish a second time.
        if (!this.controller.activity.isFinishing()) {
            this.controller.activity.finish();
        }
    }
}
