/*
 * Sets up the app process, but only in the main process: preferences and first-launch flags, call
 * settings, Firebase Remote Config and the instance ID, Flurry analytics, a background service or
 * a runtime receiver, and CallSyncService. Any other process of the package returns right after
 * the superclass step. It also offers ad loaders for later use; HomeActivity calls
 * loadInterstitialAds, which reads slot ids from AdConfig. The shared handler is created with the
 * application on the main thread and handed to CallSettings.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import app.prefs.PrefsHelper;
import app.ui.listener.FirebaseConfigListener;
import app.ui.listener.FirebaseTokenListener;
import com.flurry.android.FlurryAgent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.ads.AdLog;
import app.ads.AdConfig;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.call.ui.CallSettings;

import com.ixvoro.colorcall.ringtone.editor.R;
import com.ixvoro.colorcall.ringtone.editor.pkgs.CallSyncService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BootReceiver;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SuspensionService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class FlashLightApplication extends MultiDexApplication {
	public static String audioPrefix = "Audio_";
	public boolean flurryInitialized = false;
	public static boolean audioSaved = true;
	public BootReceiver bootReceiver;

	public Handler handler = new Handler();

	public static String saveKey = "save";

	@Override
	public void onCreate() {
		super.onCreate();

		String processName = null;

		try {
			// /proc/PID/cmdline holds this process's name, and trim also strips its trailing NUL
			// padding. If the file is empty, readLine returns null and the exception leaves
			// processName null, which the check below turns into an early return.
			File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
			BufferedReader reader = new BufferedReader(new FileReader(file));
			processName = reader.readLine().trim();
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// only the main process initializes the app
		if (TextUtils.isEmpty(processName) || !processName.equals(getPackageName()))
			return;

		PrefsHelper.init(getApplicationContext(), "lightflash");
		long first_in = PrefsHelper.getLong("first_in");
		// A stored value of 0 counts as the first launch: the time is recorded and both flags are
		// set to true once, so later launches keep any changed values.
		if (first_in == 0) {
			PrefsHelper.put("first_in", System.currentTimeMillis());
			PrefsHelper.put("open_when", true);
			PrefsHelper.put("open_sound", true);
		}

		AdLog.setDebug(false);
		CallSettings.setAppContext(getApplicationContext());
		CallSettings.setHandler(handler);
		initRemoteConfig();

		// The flag means Flurry is built at most once for this application instance.
		if (!flurryInitialized) {
			FlurryAgent.Builder builder = new FlurryAgent.Builder();
			builder.withLogEnabled(true);
			builder.build(this, "YOUR_API_KEY");
			flurryInitialized = true;
		}
		// start service
		if (Build.VERSION.SDK_INT < 26) {
			try {
				startService(new Intent(this, SuspensionService.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			registerBootReceiver();
		}

		CallSyncService.start(this);
	}

	/**
	 * Remote values are fetched at most once an hour (3600 s), and XML defaults cover keys not yet
	 * fetched. Activation results go to FirebaseConfigListener and the instance ID to
	 * FirebaseTokenListener. Exceptions are ignored, so startup carries on without remote values.
	 */
	public final void initRemoteConfig() {
		try {
			FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
			FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
			settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
			remoteConfig.setConfigSettingsAsync(settingsBuilder.build());
			remoteConfig.setDefaultsAsync(R.xml.ws_remote_config_defaults);
			remoteConfig.fetchAndActivate().addOnCompleteListener(new FirebaseConfigListener(this));
			FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FirebaseTokenListener(this));

		} catch (Exception e) {
		}
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	public void loadInterstitialAds() {
		List<String> fabId = new ArrayList<>();
		String inter = AdConfig.getSysValue(getApplicationContext(), "inter_ads");
		String fab = AdConfig.getSysValue(getApplicationContext(), "inter_id");

		// Both values must be longer than five characters or no ads are set up; for example, inter
		// "id-one,id-two" becomes two slots and fab becomes the fallback slot.
		if (inter == null || inter.length() <= 5 || fab == null || fab.length() <= 5) {
			return;
		}

		String[] interId;
		if (inter.length() > 5) {
			interId = inter.split(",");
			for (int i = 0; i < interId.length; i++) {
				fabId.add(interId[i]);
			}
		}

		// The manager gets its context and slots before showPreloadedAd is called.
		InterstitialAdManager.getInstance().setContext(getApplicationContext());
		InterstitialAdManager.getInstance().setAdSlots(fabId);
		InterstitialAdManager.getInstance().setFallbackSlot(fab);
		InterstitialAdManager.getInstance().showPreloadedAd();
	}

	public void onAdsReady() {

	}

	/**
	 * Uses one fixed id both as the only list entry and as the native slot, then starts loading.
	 */
	public void loadBannerAds() {
		List<String> nativeId = new ArrayList<>();
		String native3 = "ca-app-pub-0000000000000000/0000000000";

		nativeId.add(native3);


		NativeAdManager.getInstance().setContext(getApplicationContext());
		NativeAdManager.getInstance().setListSlotIds(nativeId);
		NativeAdManager.getInstance().setNativeSlotId(native3);
		NativeAdManager.getInstance().loadAds();
	}



	public final void registerBootReceiver() {
		// An earlier receiver is unregistered first, so repeated calls leave exactly one
		// registration.
		if (bootReceiver != null) {
			unregisterReceiver(bootReceiver);
		}

		bootReceiver = new BootReceiver();
		IntentFilter filter =
				new IntentFilter();
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_BOOT_COMPLETED);
		filter.addAction(Intent.ACTION_DATE_CHANGED);
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		// Priority 1000 places this receiver early among receivers of ordered broadcasts.
		filter.setPriority(1000);
		registerReceiver(bootReceiver, filter);
	}
}
