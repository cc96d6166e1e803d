/*
 * Handles a launch click in one of two ways. When UpdateChecker flags an update, it logs a Flurry
 * event and opens the store page for UpdateChecker.packageName. Otherwise it logs two Flurry
 * events, starts an activity in another package by explicit class name, and finishes the host.
 */
package app.call.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.flurry.android.FlurryAgent;
import app.update.UpdateChecker;
import com.garleren.ringtonecolorcall.pkg0.pkg2.GiftCallBackActivity;

import java.util.HashMap;
import java.util.Map;

/** GiftLaunchClickListener 启动应用按钮点击监听器 */
public class GiftLaunchClickListener implements View.OnClickListener {
    public final GiftCallBackActivity activity;

    public GiftLaunchClickListener(GiftCallBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an isUpdate value of exactly 1 takes the update path; any other value launches the
        // other package's activity.
        if (UpdateChecker.isUpdate == 1) {
            Map<String, String> trackMap = new HashMap<>();
            trackMap.put("callback", "update");
            FlurryAgent.logEvent("callback", trackMap);
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + UpdateChecker.packageName)));
        } else {
            // start editor
            {
                Map<String, String> trackMap = new HashMap<>();
                trackMap.put("callback", "page_to_launch");
                FlurryAgent.logEvent("callback", trackMap);
            }
            {
                Map<String, String> trackMap = new HashMap<>();

                // The content event records tip_change when shouldShowTip holds for the activity,
                // and default otherwise.
                trackMap.put(
                        "click_content",
                        GiftCallBackActivity.shouldShowTip(activity) ? "tip_change" : "default");
                FlurryAgent.logEvent("callback_content_action", trackMap);
            }
            // The explicit class name targets an activity in another package. When shouldShowTip
            // holds, the jump_action extra is added, matching the tip_change value logged just
            // above.
            Intent intent = new Intent();
            intent.setClassName(
                    "com.ixvoro.colorcall.ringtone.editor",
                    "com.ixvoro.colorcall.ringtone.editor.pkg0.LaunchActivity");
            if (GiftCallBackActivity.shouldShowTip(activity)) {
                intent.putExtra("jump_action", "to_select_fragment");
            }
            activity.getActivity().startActivity(intent);
            // Only the finish is guarded, and its exception is ignored; the start above is not
            // wrapped.
            try {
                activity.getActivity().finish();
            } catch (Exception ignored) {
            }
        }
    }
}
