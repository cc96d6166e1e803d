/*
 * Runs the launch screen, sets up call-video and theme state, then moves the user on to
 * HomeActivity, sometimes through an ad first. onCreate starts the mobile ads SDK and begins theme
 * loading. It restores the saved call-video path from preferences, or falls back to the bundled
 * default video, and copies bundled theme videos into app storage. When the application is a
 * FlashLightApplication, it also starts ad loading. It then posts a LaunchDelayTask to run after
 * 4000 ms. openNextScreen, also reachable through the static proceed, rebuilds the local theme
 * list and chooses between a native ad, an interstitial or going straight home. Every route to
 * HomeActivity forwards the launching intent's "jump_action" extra.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.AdLoadListener;
import app.ui.listener.LaunchDelayTask;
import app.ui.listener.LaunchFinishListener;
import app.ui.listener.LaunchNavigateListener;
import app.ads.AdConfig;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.ads.NativeConfig;
import com.flurry.android.FlurryAgent;
import app.call.NetworkUtils;
import app.call.ThemeManager;
import app.call.ui.CallSettings;
import app.device.support.AssetCopier;
import app.download.ConfigPrefs;
import app.download.ThemeFiles;
import com.google.android.gms.ads.MobileAds;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import java.io.File;

public class LaunchActivity extends AppCompatActivity {

    /**
     * Clears localThemes and adds one bundled theme built from asset paths, so the list always
     * starts with that default entry before any remote or cached themes arrive.
     */
    public final void openNextScreen() {
        ThemeManager themeManager = ThemeManager.getInstance(this);
        themeManager.localThemes.clear();
        ThemesBean themeBean = new ThemesBean();
        themeBean.setVideo_url("/theme/mp4/video_001.mp4");
        themeBean.setSmall_image_url("file:///android_asset/theme/bg_001.jpg");
        themeBean.setBig_image_url("file:///android_asset/theme/bg_001_item.jpg");
        themeBean.setType(1);
        themeBean.setItem_name(themeManager.context.getResources().getString(R.string.cn_hs_ijkfzqy_anijt_56));
        themeBean.setIs_voice(1);
        themeManager.localThemes.add(themeBean);
        // Themes come from the network only when the cache has expired and a connection exists.
        // For example, an expired cache while offline still uses loadCachedThemes.
        if (themeManager.isCacheExpired() && NetworkUtils.isNetworkAvailable(themeManager.context)) {
            ThemeManager.callCount++;
            ThemeManager.stepCount++;
            ThemeManager.callCount++;
            ThemeManager.weight += 1.0F;
            ThemeManager.callCount++;
            ThemeManager.stepCount++;
            ThemeManager.callCount++;
            themeManager.requestThemes();
            ThemeManager.callCount++;
            ThemeManager.stepCount++;
            ThemeManager.callCount++;
            ThemeManager.weight += 1.0F;
            ThemeManager.callCount++;
            ThemeManager.stepCount++;
            ThemeManager.callCount++;
        } else {
            themeManager.loadCachedThemes();
        }
        Intent intent;
        // Two percentage flags decide the route. "launch_ad_isshow" gates any ad, and within it
        // "inter_native_adshow" prefers the native ad over the interstitial. After an ad is shown
        // the method returns without finishing, leaving navigation to the passed listener.
        if (AdConfig.isPercentHit("launch_ad_isshow")) {
            try {
                if (AdConfig.isPercentHit("inter_native_adshow")) {
                    NativeAdManager.getInstance().showNativeAd(this, new LaunchNavigateListener(this), "launch_adshow");
                    return;
                }
                if (InterstitialAdManager.getInstance() != null) {
                    try {
                        InterstitialAdManager.getInstance().showInterstitial(this, new LaunchFinishListener(this), "i_launchshow");
                        return;
                    } catch (Exception e) {
                        Intent homeIntent = new Intent(this, HomeActivity.class);
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        homeIntent.putExtra("jump_action", this.getIntent().getStringExtra("jump_action"));
                        this.startActivity(homeIntent);
                    }
                } else {
                    Intent homeIntent = new Intent(this, HomeActivity.class);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    homeIntent.putExtra("jump_action", this.getIntent().getStringExtra("jump_action"));
                    this.startActivity(homeIntent);
                }
                // Reached only after a direct home launch in the interstitial branch; finishing
                // removes the launch screen from the back stack.
                this.finish();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                intent = new Intent(this, HomeActivity.class);
            }
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        // SINGLE_TOP together with the forwarded "jump_action" lets HomeActivity act on the
        // request that opened the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("jump_action", this.getIntent().getStringExtra("jump_action"));
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Static entry point that runs openNextScreen on the given activity.
     */
    public static void proceed(LaunchActivity activity) {
        activity.openNextScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying the native ad's request code routes home the same way openNextScreen
        // does.
        if (requestCode == NativeAdManager.requestCode) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            homeIntent.putExtra("jump_action", this.getIntent().getStringExtra("jump_action"));
            this.startActivity(homeIntent);
            this.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ws_activity_launch);
        // Starts the mobile ads SDK before any ad manager below is asked to load or show.
        MobileAds.initialize(this, new AdLoadListener(this));
        ThemeManager.getInstance(this).addListenerAndLoad(null);
        // Reads whether video calls with voice are on, defaulting to false when the key is absent.
        CallSettings.enabled = ConfigPrefs.getInstance(this).getBoolean("use_video_voice", false);
        try {
            // If the read throws, the exception is swallowed and applyingUriPath keeps its
            // previous value.
            CallSettings.applyingUriPath = ConfigPrefs.getInstance(this).getString("applyingUriPath", "");
        } catch (Exception e) {
        }
        // no theme applied yet, or its video is gone: apply the bundled default video
        if (("".equals(CallSettings.applyingUriPath) || !new File(CallSettings.applyingUriPath).exists())
                && !ThemeFiles.getThemeFilePath(this, "/theme/mp4/video_001.mp4").equals(CallSettings.applyingUriPath)
                && !ThemeFiles.getThemeFilePath(this, "/theme/video_002.mp4").equals(CallSettings.applyingUriPath)) {
            // Example: an empty saved path passes both inequality checks, so video_001 is applied.
            // A saved path equal to the resolved video_001 path is left alone even if that file
            // does not exist yet, because the asset copy only runs on the next line.
            CallSettings.applyUriPath(this, "/theme/mp4/video_001.mp4", 1);
        }
        // Copies the bundled theme videos into the app's files directory under "/theme".
        AssetCopier.copyAssets("theme/mp4", ThemeFiles.getFilesDirPath(this) + "/theme");
        if (this.getApplication() != null && this.getApplication() instanceof FlashLightApplication) {
            FlashLightApplication application = (FlashLightApplication) this.getApplication();
            // onAdsReady needs an SDK level above 19 and a further percentage flag. Interstitial
            // and banner loading need neither.
            if (application != null && Build.VERSION.SDK_INT > 19 && AdConfig.isPercentHit("is_use_mopub")) {
                application.onAdsReady();
            }

            if (application != null) {
                application.loadInterstitialAds();
                application.loadBannerAds();
            }

            NativeConfig.loadConfig(this);
        }

        FlurryAgent.logEvent("create_LaunchActivity");
        // new Handler() binds to the main looper here, so LaunchDelayTask runs on the UI thread
        // about four seconds after creation.
        new Handler().postDelayed(new LaunchDelayTask(this), 4000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
