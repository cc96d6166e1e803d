/*
 * Main screen: a tab strip linked to a ViewPager whose pages come from ViewPageAdapter, opening on
 * page 1. onCreate binds views, builds the tabs, asks FlashLightApplication to load interstitial
 * ads, and may prompt for a rating, an update or a recommended app. The back key first offers a
 * notification-access guide when that access is missing, and later presses open ExitAppDialog.
 * onPer4Click sends the user to the system notification-access settings.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listener.ExitDialogCallback;
import app.ui.listener.HomeTabListener;
import app.ui.listener.MarketRecommendListener;
import app.ui.listener.MarketUpdateListener;
import app.ui.listener.PermissionDialogListener;
import com.flurry.android.FlurryAgent;
import app.rate.RateDialog;
import app.rate.RatePrefs;
import app.call.PermissionGuideLauncher;
import app.update.UpdateChecker;
import app.device.support.PermissionHelper;

import com.ixvoro.colorcall.ringtone.editor.R;
import com.ixvoro.colorcall.ringtone.editor.ViewPageAdapter;
import com.ixvoro.colorcall.ringtone.editor.pkg0.pkg2.BaseActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.update.RecommendAppDialog;
import com.ixvoro.colorcall.ringtone.editor.pkg0.update.UpdateAppDialog;

public class HomeActivity extends BaseActivity {
	@BindView(R.id.home_tab)
	public XTabLayout home_tab;
	@BindView(R.id.home_vp)
	public ViewPager home_vp;

	public ExitAppDialog exitDialog = null;
	public UpdateAppDialog updateDialog = null;
	public RecommendAppDialog recommendDialog = null;
	public ViewPageAdapter pagerAdapter;

	public boolean hasExitTip = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ws_activity_home);
		// Binding and tab setup share one try, so a missing view or an adapter failure is only
		// logged and the activity continues with whatever was set.
		try {
			ButterKnife.bind(this);
			setupTabs();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Interstitial setup runs only when the application is a FlashLightApplication.
		if (getApplication() != null && getApplication() instanceof FlashLightApplication) {
			FlashLightApplication application = (FlashLightApplication) getApplication();
			if (application != null) {
				application.loadInterstitialAds();
			}
		}

		checkAppUpdate();

		FlurryAgent.logEvent("create_HomeActivity");
	}

	private void checkAppUpdate() {
		try {
			// Runs only when the rate position is 2, and the rate count is raised before the
			// dialog check.
			if (RatePrefs.getRatePosition(this) == 2) {
				RatePrefs.incrementRateCount(this);
				// The update prompt is tried only when showIfDue returns false; any exception in
				// this path is ignored.
				if (!RateDialog.showIfDue(this)) {
					showUpdateDialog();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * loadUpdateConfig sets UpdateChecker.isUpdate. A value of 0 or less does nothing, 1 offers
	 * the update dialog, and any other positive value offers the recommend dialog (for example, 2
	 * leads to RecommendAppDialog). The stored update_count rises by one in every positive case,
	 * whether or not shouldShowUpdate then allows a dialog, and commit writes it synchronously.
	 */
	public final void showUpdateDialog() {
		UpdateChecker.loadUpdateConfig(this);
		if (UpdateChecker.isUpdate > 0) {
			int updateCount = UpdateChecker.getUpdateCount(this);
			SharedPreferences preferences = this.getSharedPreferences("updatesys", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("update_count", updateCount + 1);
			editor.commit();
			if (UpdateChecker.isUpdate == 1) {
				if (UpdateChecker.shouldShowUpdate(this)) {
					updateDialog = new UpdateAppDialog(this, R.style.alert_dialog);
					updateDialog.setOnUpdateClickListener(new MarketUpdateListener(this));
					updateDialog.show();
				}
			} else {
				if (UpdateChecker.shouldShowUpdate(this)) {
					recommendDialog = new RecommendAppDialog(this, R.style.alert_dialog);
					recommendDialog.setOnUpdateClickListener(new MarketRecommendListener(this));
					recommendDialog.show();
				}
			}
		}
	}

	// counters that only change while the tabs are set up and the screen is paused
	public static char charCounter = 'm';
	public static float floatCounter = 649.0F;

	/**
	 * One call raises charCounter by 10 and floatCounter by 5; for example, from 'm' and 649.0 to
	 * 'w' and 654.0.
	 */
	public void setupTabs() {
		charCounter++;
		floatCounter += 1.0F;
		charCounter++;
		pagerAdapter = new ViewPageAdapter(this, getSupportFragmentManager(), home_vp);
		charCounter++;
		floatCounter += 1.0F;
		charCounter++;
		home_vp.setAdapter(pagerAdapter);
		charCounter++;
		floatCounter += 1.0F;
		charCounter++;
		// Setting the offscreen limit to the adapter's page count keeps every page alive while
		// switching tabs.
		home_vp.setOffscreenPageLimit(pagerAdapter.getCount());
		charCounter++;
		floatCounter += 1.0F;
		charCounter++;
		home_tab.setupWithViewPager(home_vp);

		for (int i = 0; i < home_tab.getTabCount(); i++) {
			XTabLayout.Tab tab = home_tab.getTabAt(i);
			View tabView = pagerAdapter.createTabView(i, home_tab);
			// Tab 0 is labelled flashlight, tab 1 callshow, and every later tab setting. The text
			// is applied first, then the adapter's custom view is set and the tab is refreshed
			// again.
			tab.text = i == 0 ? "flashlight" :
					i == 1 ? "callshow" : "setting";
			tab.updateView();
			tab.customView = tabView;
			tab.updateView();
		}
		home_tab.addOnTabSelectedListener(new HomeTabListener(this));

		// Page 1 is the default page, and onNewIntent returns to it as well.
		home_vp.setCurrentItem(1);

		charCounter++;
		floatCounter += 1.0F;
		charCounter++;
	}

	public boolean isPermissionGranted() {
		// Below API 21 the permission counts as granted.
		return Build.VERSION.SDK_INT < 21 || PermissionHelper.isNotificationListenerEnabled();
	}

	public void showPermissionGuide() {
		Dialog dialog = new Dialog(this, R.style.alert_dialog_permission);
		View dlgView = View.inflate(this, R.layout.ws_dialog_permission_guide, null);
		dlgView.setOnClickListener(new PermissionDialogListener(this, dialog));
		dialog.setContentView(dlgView);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// hasExitTip is never reset, so only the first press can show the guide and every later
		// press opens a new exit dialog; the first press never closes the screen.
		if (!hasExitTip) {
			hasExitTip = true;
			if (!isPermissionGranted()) showPermissionGuide();
		} else {
			exitDialog = new ExitAppDialog(this, R.style.alert_dialog);
			exitDialog.setOnExitClickListener(new ExitDialogCallback(this));
			exitDialog.show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		charCounter++;
		floatCounter += 1.0F;
		charCounter++;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		final String jump_action = intent.getStringExtra("jump_action");
		// Only the jump_action value to_select_fragment switches pages; other values and a missing
		// extra are ignored.
		if (!TextUtils.isEmpty(jump_action) && "to_select_fragment".equals(jump_action)) {
			home_vp.setCurrentItem(1);
		}
	}

	/**
	 * Opens the notification-listener settings. If no activity handles that action, it tries the
	 * settings app's notification-access screen by explicit component, and if that also fails it
	 * only logs. It then posts PermissionGuideLauncher to run after 500 ms.
	 */
	public void onPer4Click() {
		try {
			Intent intent = new Intent(
					"android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			try {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ComponentName comp = new ComponentName
						("com.android.settings",
								
								"com.android.settings.Settings$NotificationAccessSettingsActivity");
				intent.setComponent(comp);
				intent.putExtra
						(":settings:show_fragment", "NotificationAccessSettings");
				startActivity(intent);
			} catch (Exception er) {
				er.printStackTrace();
			}
		}
		new Handler().postDelayed(new PermissionGuideLauncher(this), 500);
	}
}
