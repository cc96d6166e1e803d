/*
 * Guides the user through granting several special permissions, one row per permission, and
 * reports back to the caller whether the key ones are on. Each row's click handler opens a system
 * settings screen. When the user returns, onResume re-reads each grant and marks the matching row
 * selected. The battery-optimisation row depends on shouldShowDialog and firstResume: its click
 * sets the first, and every onResume clears both at its end, so a follow-up dialog can appear only
 * on the resume right after that click. The back and finish buttons compute the same result and
 * end the activity.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.download.StartGuideTask;
import app.download.WhiteListDialogCallback;
import app.device.support.PermissionHelper;
import app.ringtone.core.call.OverlayHelper;

import com.garleren.ringtonecolorcall.R;

import java.lang.reflect.Field;

public class PermissionsOpenActivity extends AppCompatActivity {

    @BindView(2131427569) public FrameLayout item_per1;
    @BindView(2131427570) public FrameLayout item_per2;
    @BindView(2131427571) public FrameLayout item_per3;
    @BindView(2131427572) public FrameLayout item_per4;
    @BindView(2131427567) public FrameLayout item_per5;
     @BindView(2131427568) public FrameLayout item_per6; // 设为默认接听

    @BindView(2131427606) public TextView open_per1;
    @BindView(2131427607) public TextView open_per2;

    @BindView(2131427612) public View open_suc1;
    @BindView(2131427613) public View open_suc2;
    @BindView(2131427611) public View open_suc6;

    /**
     * Set by onPer2Click and consumed by the next onResume, which always resets it, so the
     * whitelist dialog can only follow a return from the battery settings screen and never a later
     * resume.
     */
    public boolean shouldShowDialog = false;
    /**
     * True until the first onResume finishes, so the whitelist dialog never shows when the
     * activity first appears.
     */
    public boolean firstResume = true;

    @OnClick(2131427619)
    public void onBackClick() {
        // Starts true and is cleared by any failed check. Overlay and write-settings are checked
        // only from API 23 and the notification listener only from API 21, and a skipped check
        // counts as granted. For example, on API 22 only the notification listener check runs.
        boolean allOpen = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) allOpen = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) allOpen = false;
        } catch (Exception e) {
            e.printStackTrace();
            allOpen = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !PermissionHelper.isNotificationListenerEnabled()) {
            allOpen = false;
        }
        // The caller reads "is_all_open" from this result. RESULT_OK is sent even when some grant
        // is off, so the boolean is the only signal of success.
        Intent data = new Intent();
        data.putExtra("is_all_open", allOpen);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(2131427510)
    public void onOverClick() {
        // Same three checks and the same result as onBackClick, so both buttons report
        // identically.
        boolean allOpen = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) allOpen = false;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) allOpen = false;
        } catch (Exception e) {
            e.printStackTrace();
            allOpen = false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !PermissionHelper.isNotificationListenerEnabled()) {
            allOpen = false;
        }

        Intent data = new Intent();
        data.putExtra("is_all_open", allOpen);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(2131427612)
    public void onPer1Click() {
        // 悬浮窗口权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Settings.class;
                // The overlay settings action is read from the Settings class by reflection. If
                // the field lookup or the launch throws, a toast asks the user to open the
                // permission by hand instead.
                Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

                Intent intent = new Intent(field.get(null).toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The "package:" URI opens the settings screen at this app's own entry.
                intent.setData(Uri.parse("package:" + getPackageName()));

                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "请在悬浮窗管理中打开权限", Toast.LENGTH_LONG).show();
            }
        } else {
            // 兼容旧版本 API22 以下
            OverlayHelper.openPermissionSettings(this);
        }
    }

    @OnClick(2131427613)
    public void onPer2Click() {
        // 电池优化白名单: back from the settings screen, onResume asks whether it was set.
        shouldShowDialog = true;
        try {
            // If no activity handles the intent, the exception is only logged and shouldShowDialog
            // stays true, so the next onResume can still show the dialog when the app is not
            // whitelisted.
            startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(2131427614)
    public void onPer3Click() {
        // 系统设置权限
        OverlayHelper.openWriteSettings(this);
    }

    @OnClick(2131427615)
    public void onPer4Click() {
        // 通知读取
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback that names the system Settings component directly, for devices without the
            // standard action; a failure here is only logged.
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivity(intent);
            } catch ( Exception ex) {
                ex.printStackTrace();
            }

        }

        // StartGuideTask runs half a second later on this thread's looper, whether or not either
        // settings launch succeeded.
        new Handler().postDelayed(new StartGuideTask(this), 500);
    }

    @OnClick(2131427610)
    public void onPer5Click() {
    }

    // 设为默认接听权限
    @OnClick(2131427611)
    public void onPer6Click() {
        requestDefaultDialer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_hs_fhynanyd_tujs_ujwrnxxntsx);
        ButterKnife.bind(this);

        // Row 5 is always hidden here, and its click handler onPer5Click does nothing.
        item_per5.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Refreshes only the overlay row. Unlike onResume, it also swaps the open label for the
        // success marker.
        if (OverlayHelper.isOverlayGranted(this)){
            open_suc1.setVisibility(View.VISIBLE);
            open_per1.setVisibility(View.INVISIBLE);
            item_per1.setSelected(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 23 the overlay needs no runtime grant, so the row is marked done
        // unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (OverlayHelper.isOverlayGranted(this)){
                item_per1.setSelected(true);
            }
        } else {
            item_per1.setSelected(true);
        }

        boolean hasPermission = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                OverlayHelper.attempts += 1;
                OverlayHelper.attempts += 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hasPermission = android.provider.Settings.System.canWrite(this);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    hasPermission = OverlayHelper.hasAppOp(this, 23);
                } else {
                    hasPermission = true;
                }
                if (hasPermission) {
                    item_per3.setSelected(true);
                }
            } else {
                item_per3.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rows are only ever set selected in onResume and never cleared, so a permission revoked
        // while the activity is alive keeps its row selected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && PermissionHelper.isNotificationListenerEnabled()) {
            item_per4.setSelected(true);
        }

        // 检测是否已设为默认接听
        if (isDefaultDialer()) {
            open_suc6.setVisibility(View.VISIBLE);
            item_per6.setSelected(true);
        } else {
            // Below API 23 isDefaultDialer always returns false, so the default-dialer row is
            // hidden there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                item_per6.setVisibility(View.GONE);
            }
        }

        // 检测电池优化白名单
        if (PermissionHelper.isWhitelisted(this)) {
            item_per2.setSelected(true);
        } else {
            // Needs all three conditions: the app is not whitelisted, this is not the first
            // resume, and the user came back from the battery row. For example, tapping row 2 and
            // returning without whitelisting shows the dialog once.
            if (!firstResume && shouldShowDialog) {
                // WhiteListDialogCallback wraps this activity as the dialog's listener.
                Dialog dialog = new SetWhiteLIstDialog(this, R.style.cn_hs_infqtl, new WhiteListDialogCallback(this));
                dialog.show();
            }
        }

        firstResume = false;
        shouldShowDialog = false; // 每次 resume 后重置标志
    }

    /**
     * 检查当前应用是否已被设为默认电话拨号器
     */
    public boolean isDefaultDialer() {
        // Returns true only on API 23+ when the telecom service reports a default dialer package
        // equal to this app's; a null service or null package gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
            if (telecomManager != null && telecomManager.getDefaultDialerPackage() != null) {
                return telecomManager.getDefaultDialerPackage().equals(getPackageName());
            }
        }
        return false;
    }

    /**
     * Opens the system prompt to make this app the default dialer, on API 23+ only. Below that, or
     * on any exception, nothing happens. The outcome is read back by isDefaultDialer on the next
     * onResume.
     */
    public void requestDefaultDialer() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                        getPackageName());
                startActivity(intent);
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

}
