/*
 * Shows the themes passed in by the launching intent as a vertical list of full-height pages,
 * plays the bound page's video in one shared ExoPlayer, and applies a chosen theme as the call
 * screen. Binding a page stores its player view and video uri in activity fields, which
 * restartPlayback and the static helpers read later. onPause and onStop release the player, and
 * the next bind or restart builds a new one. Applying needs the overlay permission; after a
 * permission settings screen was opened, onResume retries the apply with applyWithSound. Leaving,
 * or closing the apply dialog, may first show a native or interstitial ad, and pendingAdAction
 * tells onActivityResult what to do once the native ad returns.
 */
package com.garleren.ringtonecolorcall;


import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import app.ads.AdConfig;
import app.ads.AdLog;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.ads.NativeConfig;
import app.call.ThemeApplyClickListener;
import app.call.ThemeDownloadClickListener;
import app.call.ThemePagerInterstitialCloseCallback;
import app.call.ThemePagerInterstitialResultCallback;
import app.call.ThemePagerNativeAdCloseCallback;
import app.call.ThemePagerNativeAdResultCallback;
import app.call.PermissionGuideLauncher;
import app.call.ThemePagerNotificationAccessClick;
import app.call.ThemePagerOverlayPermissionClick;
import app.call.ThemePagerPlaybackPreparer;
import app.call.ThemePagerPlayerListener;
import app.call.ThemePagerScrollListener;
import app.call.ThemeSelectionHandler;
import app.ringtone.core.call.OverlayHelper;
import app.call.ui.CallSettings;
import app.download.ConfigPrefs;
import app.download.ShareHelper;
import app.download.ThemeFiles;
import app.device.support.PermissionHelper;
import app.device.support.StatusBarTint;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garleren.ringtonecolorcall.pkg0.BaseRecAdapter;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.BaseRecViewHolder;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemePagerActivity extends AppCompatActivity {
    /**
     * Sound choice used when onResume or onActivityResult re-runs applyTheme after a permission
     * round trip; inside this class it is only read, so it keeps its initial true value here.
     */
    public boolean applyWithSound = true;
    /**
     * Set by onPer5Click before the overlay settings screen opens. onResume checks it together
     * with notificationRequested and then clears both, so the retry runs at most once per trip.
     */
    public boolean overlayRequested = false;
    /**
     * Set to 1 by onBackClick and to 3 by the apply dialog when an ad is shown. onActivityResult
     * switches on it when the native ad request code comes back, and 0 or any other value does
     * nothing there.
     */
    public int pendingAdAction = 0;   // 0=none, 1=back, 2=preview, 3=apply_success

    /**
     * 点击之后全局静音
     */
    public static boolean isMuted = false;

    /**
     * Vertical list of theme pages; setupPager gives it the adapter, the layout manager and the
     * snap helper.
     */
    @BindView(R.id.id_hs_ymjrj_uflj)
    public RecyclerView pageList;
    /**
     * Sound toggle icon. It is hidden when the shown theme has is_voice 0, and playVideo and
     * onVoiceClick switch its image between voice_on and voice_off.
     */
    @BindView(R.id.id_hs_ymjrj_atnhj)
    public ImageView theme_voice;
    @BindView(R.id.id_hs_gqfsp_anjb)
    public View blank_view;
    /**
     * Hidden by onCloseRingClick.
     */
    @BindView(R.id.id_hs_ymjrj_xjy_qfdtzy)
    public ViewGroup theme_set_layout;
    /**
     * The activity itself, set in onCreate; the adapter reads it through getActivityContext to
     * start its Glide image loads.
     */
    public Context activityContext;
    /**
     * Starts as the page index from the intent, default 0. bindItem overwrites it with the
     * position of each page it binds, so after scrolling it holds the last bound position, which
     * is not necessarily the visible page.
     */
    public int showIndex = 0;
    /**
     * Copied from the static isMuted when the activity is built, so a mute chosen on an earlier
     * screen carries over; onVoiceClick flips it.
     */
    public boolean voiceOn = !isMuted;

    public LinearLayoutManager layoutManager;
    /**
     * Player view of the page bound most recently; releasePlayer detaches the player from it and
     * restartPlayback plays into it again.
     */
    public PlayerView playerView;
    /**
     * Set by onPer4Click before the notification access settings open, and cleared in onResume.
     */
    public boolean notificationRequested = false;
    /**
     * Themes read from the intent bundle under theme_beans_extra; setupPager finishes the activity
     * when this is null.
     */
    public List<ThemesBean> themeList;
    /**
     * Theme that an apply or a preview acts on; set in setupPager, startThemePreview and
     * setCurrentTheme.
     */
    public ThemesBean currentTheme;
    public PagerSnapHelper snapHelper;
    public ThemeListAdapter adapter;
    /**
     * One player shared by all pages. It is null until playVideo builds it, and null again after
     * releasePlayer.
     */
    public SimpleExoPlayer player;
    // 滑动事件监听
    public RecyclerView.OnScrollListener scrollListener = new ThemePagerScrollListener(this);

    /**
     * Held as the empty ThemeApplyListener type; onActivityResult casts it back to
     * ThemeSelectionHandler to call selectTheme.
     */
    public ThemeApplyListener applyListener = new ThemeSelectionHandler(this);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTint.makeStatusBarTransparent(this);
        setContentView(R.layout.xml_hs_fhynanyd_ymjrj_ufljw);
        // Binding has to follow setContentView, so the bound views exist before setupPager touches
        // pageList and theme_voice.
        ButterKnife.bind(this);
        activityContext = this;
        // The extras arrive in a nested bundle, intent_bundle, holding the start index and the
        // theme list; startThemePreview builds the same shape for the preview screen.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("intent_bundle");
            showIndex = bundle.getInt("main_theme_show_index", 0);
            themeList = bundle.getParcelableArrayList("theme_beans_extra");
        }
        // setupPager may call finish when no list arrived; the lines after it still run in that
        // case.
        setupPager();
        blank_view.setVisibility(View.GONE);
        // When inter_native_adshow hits, only the native ad is preloaded; otherwise the
        // interstitial is preloaded if its manager exists. Any exception is ignored, so the screen
        // opens either way.
        try {
            if (AdConfig.isPercentHit("inter_native_adshow")) {
                NativeAdManager.getInstance().preload();
            } else if (InterstitialAdManager.getInstance() != null) {
                InterstitialAdManager.getInstance().preload();
            }
        } catch (Exception e) {
            // ad preloading is optional
        }
    }

    /**
     * Opens a preview of one theme by wrapping it in a one-item list at index 0, in the bundle
     * shape this activity also reads. Request code 1010 lets onActivityResult pass currentTheme to
     * selectTheme when the preview returns RESULT_OK.
     */
    public void startThemePreview(ThemesBean themesBean) {
        // Stored first, so the theme is still known when the preview result comes back.
        currentTheme = themesBean;
        ArrayList<ThemesBean> list = new ArrayList<>();
        list.add(themesBean);
        Intent intent = new Intent(this, ThemePreViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("theme_beans_extra", list);
        bundle.putInt("main_theme_show_index", 0);
        intent.putExtra("intent_bundle", bundle);
        startActivityForResult(intent, 1010);
    }

    /**
     * Without overlay permission nothing is saved, and only the hint is shown. The
     * withSound flag goes into CallSettings.enabled and the stored video voice setting.
     */
    public void applyTheme(boolean withSound, ThemesBean bean) {

        if (!OverlayHelper.isOverlayGranted(CallSettings.appContext)) {
            showOverlayHint();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The event value joins the item name and the sound flag; for example, an item named neon
        // applied with sound gives neon_true.
        params.put("sucai_apply", bean.getItem_name() + "_" + withSound);

        com.flurry.android.FlurryAgent.logEvent("sucai_detail", params);
        // Set before the type check, so it changes even when a type 4 theme has no file and
        // nothing else gets saved.
        CallSettings.enabled = withSound;
        // Type 1 is applied without a file check; type 4 only when isVideoAvailable finds its
        // video; any other type saves nothing and shows no dialog.
        if (bean.getType() == 1) {
            CallSettings.saveVideoVoice(this, withSound);
            CallSettings.applyUriPath(this, bean.getVideo_url(), bean.getType());
            showApplySuccessDialog();
        } else if (bean.getType() == 4) {
            if (isVideoAvailable(bean)) {
                CallSettings.saveVideoVoice(this, withSound);
                CallSettings.applyUriPath(this, bean.getVideo_url(), bean.getType());
                showApplySuccessDialog();
            }
        }
        // Runs on every call that passes the overlay check, even when neither branch above applied
        // the theme.
        ConfigPrefs.getInstance(this).putLong("last_apply_time_mills", System.currentTimeMillis());
    }

    /**
     * Decides from video_url and the path ThemeFiles maps it to. An empty url with an empty mapped
     * path gives false; an empty url otherwise counts only when the mapped path equals one of the
     * two bundled video paths; a non-empty url needs a non-null mapped path whose file exists on
     * disk.
     */
    public final boolean isVideoAvailable(ThemesBean bean) {
        if (TextUtils.isEmpty(bean.getVideo_url()) && TextUtils.isEmpty(ThemeFiles.getThemeFilePath(this, bean.getVideo_url()))) {
            return false;
        }
        // without a video url only the bundled videos count as available
        if (TextUtils.isEmpty(bean.getVideo_url())) {
            return "/theme/mp4/video_001.mp4".equals(ThemeFiles.getThemeFilePath(this, bean.getVideo_url())) || "/theme/video_002.mp4".equals(ThemeFiles.getThemeFilePath(this, bean.getVideo_url()));
        }
        String videoPath = ThemeFiles.getThemeFilePath(this, bean.getVideo_url());

        if (videoPath == null)
            return false;
        return new File(videoPath).exists();
    }

    /**
     * True below Lollipop with no check. On Lollipop and later it needs notification listener
     * access from PermissionHelper. onResume and onRequestPermissionsResult gate their permission
     * steps on this result.
     */
    public boolean canUseFullScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        } else if (PermissionHelper.isNotificationListenerEnabled()) {
            return true;
        }
        return false;
    }


    /**
     * The snap helper makes each fling stop on one full page. The layout manager and adapter are
     * set before scrollToPosition, so the jump to showIndex has something to act on, and the
     * scroll listener is added last.
     */
    public void setupPager() {
        if (themeList == null) {
            finish();
            return;
        }
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pageList);
        adapter = new ThemeListAdapter(themeList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        pageList.setLayoutManager(layoutManager);
        pageList.setAdapter(adapter);
        pageList.scrollToPosition(showIndex);

        // The voice icon starts out matching the opening theme; bindItem sets it again for each
        // page it binds.
        currentTheme = themeList.get(showIndex);
        if (currentTheme != null) {
            if (currentTheme.getIs_voice() == 0) {
                theme_voice.setVisibility(View.GONE);
            } else {
                theme_voice.setVisibility(View.VISIBLE);
            }
        }
        pageList.addOnScrollListener(scrollListener);
    }

    /**
     * Replays the last bound page's video, for example after releasePlayer has cleared the player.
     * It does nothing until a page with a playable video has been bound.
     */
    public void restartPlayback() {
        if (playerView != null && pendingVideoUri != null) {
            playVideo(playerView, pendingVideoUri);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releasing in both onPause and onStop does no harm, because releasePlayer checks for null
        // and then clears player.
        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding refreshes each page's applied and download state and, through bindItem, starts
        // playback again in a new player after onPause released the old one.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // back from a permission settings screen
        if ((notificationRequested || overlayRequested) && PermissionHelper.hasAllPermissions(this, PermissionHelper.permissions) && canUseFullScreen()) {
            // Permissions are granted but the overlay is still missing, so the hint is shown again
            // instead of applying.
            if (!OverlayHelper.isOverlayGranted(CallSettings.appContext)) {
                showOverlayHint();
            } else {
                try {
                    if (currentTheme != null) {
                        applyTheme(applyWithSound, currentTheme);
                    }
                } catch (Exception e) {
                    // applying the theme is best effort here
                }
            }
        }
        // Cleared on every resume, whether or not the retry ran, so a later plain resume does not
        // apply the theme again.
        notificationRequested = false;
        overlayRequested = false;
    }

    /**
     * Detaches the view first, so it no longer points at a player that is about to be released.
     * Setting player to null makes the next playVideo build a fresh one.
     */
    public void releasePlayer() {
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView.setPlaybackPreparer(null);
        }

        if (player != null) {
            // pause, then shut the player down
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
        }

    }

    /**
     * Builds the player on first use. Every call then makes a new progressive source for the uri,
     * turns on playback and endless looping, applies the global mute to both volume and icon,
     * attaches the view and prepares. Any exception is swallowed, so a bad uri leaves the page
     * without video.
     */
    public final void playVideo(PlayerView playerView, Uri uri) {

        try {
            if (player == null) {
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

                DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                // The track selector uses adaptive selection. The listener is added only here,
                // when a new player is built, so a reused player keeps its single listener.
                player = new SimpleExoPlayer.Builder(getApplicationContext()).setTrackSelector(trackSelector).build();
                player.addListener(new ThemePagerPlayerListener(this));
            }


            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "FlashLightApplication"), null);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            final ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);
            // start playback and loop
            player.setPlayWhenReady(true);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // Volume follows the static isMuted rather than voiceOn, so a mute is shared with
            // other screens.
            if (isMuted) {
                player.setVolume(0f);
                theme_voice.setImageResource(R.drawable.voice_off);
            } else {
                player.setVolume(1f);
                theme_voice.setImageResource(R.drawable.voice_on);
            }

            playerView.setPlayer(player);
            // Preparing with a new source replaces whatever the shared player was playing for the
            // previous page.
            player.prepare(videoSource);
        } catch (Exception e) {
            // playback failures are ignored
        }

    }

    /**
     * Returns true only for a type 0 error whose cause chain holds a BehindLiveWindowException at any depth. A
     * null cause ends the walk.
     */
    public static boolean isSourceError(ExoPlaybackException e) {
        // type 0 marks an error of the media source
        if (e.type == ExoPlaybackException.TYPE_SOURCE) {
            Throwable cause = e.getSourceException();
            // Example: a source error wrapping an IOException whose cause is a
            // BehindLiveWindowException returns true on the second step of the walk.
            while (cause != null) {
                if (cause instanceof com.google.android.exoplayer2.source.BehindLiveWindowException) {
                    return true;
                } else {
                    cause = cause.getCause();
                }
            }
        }
        return false;
    }


    /**
     * Shows a dialog that ignores back and outside touches, offering a close and a share button.
     * Closing may show an ad first; pendingAdAction 3 then makes onActivityResult set RESULT_OK
     * and finish.
     */
    public final void showApplySuccessDialog() {
        final Dialog dialog = new Dialog(this, R.style.cn_hs_uwjanjb_ujwrnxxnts_infqtl);
        View contentView = View.inflate(this, R.layout.xml_dialog_theme_apply_success, null);
        contentView.findViewById(R.id.dialog_close).setOnClickListener(v -> {
            dialog.cancel();
            try {
                // Themeuse_ad_show decides whether an ad comes before leaving. inter_native_adshow
                // together with the native show type picks the native ad over the interstitial,
                // and with no interstitial manager the activity finishes at once.
                boolean isWillBack = AdConfig.isPercentHit("Themeuse_ad_show");
                if (isWillBack) {
                    pendingAdAction = 3;
                    if (AdConfig.isPercentHit("inter_native_adshow") && NativeConfig.isNative(NativeConfig.themeShowType)) {
                        NativeAdManager.getInstance().show(this, new ThemePagerNativeAdResultCallback(this), "pag_Themeu_AdShow");
                    } else if (InterstitialAdManager.getInstance() != null) {
                        InterstitialAdManager.getInstance().showWithLoading(this, new ThemePagerInterstitialResultCallback(this), "i_pag_Themeu_AdShow");
                    } else {
                        // isFinishing keeps a second finish from running while the activity is
                        // already closing.
                        if (isFinishing()) {
                            return;
                        }
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    if (isFinishing()) {
                        return;
                    }
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            } catch (Exception e) {
                // A failure while showing an ad still ends with RESULT_OK and finish, unless the
                // activity is already finishing.
                if (!isFinishing()) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }

            }
        });
        // Shares a fixed text with a store link built from this app's package name.
        contentView.findViewById(R.id.id_hs_lznij_gys).setOnClickListener(v -> ShareHelper.shareText(ThemePagerActivity.this, null, "Call Flash", "Bring you most super cool call effects. get it from Google play: https://play.google.com/store" + "/apps/details?id=" + ThemePagerActivity.this.getApplicationInfo().packageName));
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Tapping anywhere on the dialog content runs ThemePagerNotificationAccessClick with this
     * dialog.
     */
    public void showPermissionDialog() {
        Dialog dialog = new Dialog(this, R.style.cn_hs_uwjanjb_ujwrnxxnts_infqtl);
        View contentView = View.inflate(this, R.layout.xml_hs_infqtl_tujs_ujwrnxxnts, null);
        contentView.setOnClickListener(new ThemePagerNotificationAccessClick(this, dialog));
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showOverlayHint() {
        Dialog dialog = new Dialog(this, R.style.cn_hs_uwjanjb_ujwrnxxnts_infqtl);
        // Reuses the permission dialog layout and only swaps its text for the overlay message; a
        // tap runs ThemePagerOverlayPermissionClick.
        View contentView = View.inflate(this, R.layout.xml_hs_infqtl_tujs_ujwrnxxnts, null);
        ((TextView) contentView.findViewById(R.id.id_hs_ynyqj)).setText("To use the full screen style,\nyou need to allows the app to be displayed on top of another" + " apps");
        contentView.setOnClickListener(new ThemePagerOverlayPermissionClick(this, dialog));
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void onPer4Click() {
        try {
            // Set before leaving, so onResume knows to retry the apply on return.
            notificationRequested = true;
            // The public notification listener settings action is tried first; where no activity
            // handles it, the settings component is started directly.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // fall back to the settings activity itself
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Runs PermissionGuideLauncher half a second later, after the settings screen has been
        // asked to open, whichever branch ran.
        new Handler().postDelayed(new PermissionGuideLauncher(this), 500L);
    }

    public void onPer5Click() {
        overlayRequested = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The action string is read by reflection from Settings; any failure is ignored
                // and leaves the user on this screen.
                Field declaredField = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                Intent intent = new Intent(declaredField.get(null).toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The package data makes the settings screen open this app's own overlay entry.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                // settings screen not available
            }
        } else {
            // Below API 23 the overlay screen is opened through OverlayHelper instead.
            OverlayHelper.openPermissionSettings(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog is shown only when all runtime permissions are granted but full screen is
        // still unavailable, which means notification access is missing.
        if (PermissionHelper.hasAllPermissions(this, PermissionHelper.permissions) && !canUseFullScreen()) {
            showPermissionDialog();
        }
    }

    @OnClick(R.id.id_hs_uflj_gfhp)
    public void onBackClick() {
        // Releases the player first, so sound stops even while an ad loads. back_ad_show decides
        // whether an ad comes before leaving.
        releasePlayer();
        try {
            boolean isWillBack = AdConfig.isPercentHit("back_ad_show");
            if (isWillBack) {
                pendingAdAction = 1;
                // The native path finishes later through onActivityResult with pendingAdAction 1;
                // the interstitial path hands control to ThemePagerInterstitialCloseCallback; with
                // neither available the activity finishes now.
                if (AdConfig.isPercentHit("inter_native_adshow") && NativeConfig.isNative(NativeConfig.backShowType)) {
                    NativeAdManager.getInstance().show(this, new ThemePagerNativeAdCloseCallback(this), "pag_Back_AdShow");
                    pendingAdAction = 1;
                    AdLog.log("Admob_Native", "show77");
                } else if (InterstitialAdManager.getInstance() != null) {
                    InterstitialAdManager.getInstance().showWithLoading(this, new ThemePagerInterstitialCloseCallback(this), "i_pag_Back_AdShow");
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the activity still leaves, unless it is already going away.
            if (!isDestroyed() && !isFinishing()) {
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 carries is_all_open: true runs the apply again with applyWithSound, and false
        // shows a toast.
        if (resultCode == RESULT_OK && requestCode == 99) {
            boolean isPermissionEnable = data.getBooleanExtra("is_all_open", false);
            if (isPermissionEnable) {
                applyTheme(applyWithSound, currentTheme);
            } else {
                Toast.makeText(this, R.string.cn_hs_xjy_kfnqzwj, Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 1010) {
            if (applyListener != null) {
                ((ThemeSelectionHandler) applyListener).selectTheme(currentTheme);
            }
        } else if (requestCode == NativeAdManager.requestCode) {
            switch (pendingAdAction) {
                case 1:
                    finish();
                    break;
                case 2:
                    startThemePreview(pendingTheme);
                    break;
                case 3:
                    if (isFinishing()) {
                        return;
                    }
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }

    @OnClick(R.id.id_hs_hqtxj_wnslytsj)
    public void onCloseRingClick() {
        theme_set_layout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // System back takes the same ad-aware path as the back button and does not call super, so
        // the screen closes only when onBackClick or its callbacks finish it.
        onBackClick();
    }

    @OnClick(R.id.id_hs_ymjrj_atnhj)
    public void onVoiceClick() {
        // The icon and voiceOn flip even with no player, but the shared isMuted changes only while
        // a player exists, so the next playVideo goes by the earlier isMuted value.
        if (voiceOn) {
            voiceOn = false;
            theme_voice.setImageResource(R.drawable.voice_off);
            if (player != null) {
                isMuted = true;
                player.setVolume(0f);
            }
        } else {
            voiceOn = true;
            if (player != null) {
                isMuted = false;
                player.setVolume(1f);
            }
            theme_voice.setImageResource(R.drawable.voice_on);
        }
    }

    /**
     * True only when this bean's mapped file exists and equals the path being applied. With no
     * applied path, the bundled video_001 path is compared instead. A match returns true unless
     * CallSettings.applyingUriPath is exactly the empty string, so a null applied path can still
     * give true.
     */
    public boolean isVideoCached(@NonNull ThemesBean bean) {
        String applyingUriPath = CallSettings.applyingUriPath;
        if (TextUtils.isEmpty(applyingUriPath)) {
            applyingUriPath = ThemeFiles.getThemeFilePath(this, "/theme/mp4/video_001.mp4");
        }
        if (!TextUtils.isEmpty(ThemeFiles.getThemeFilePath(this, bean.getVideo_url())) && new File(ThemeFiles.getThemeFilePath(this, bean.getVideo_url())).exists()) {
            if (applyingUriPath.equals(ThemeFiles.getThemeFilePath(this, bean.getVideo_url()))) {
                return !"".equals(CallSettings.applyingUriPath);
            }
        }
        return false;
    }

    /**
     * Holds one page's views: the player surface, the cover image used when no video can play, and
     * the progress bar, message and action texts that bindItem toggles.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public PlayerView videoView;
        public View itemView;
        public ProgressBar progressBar;
        public TextView messageText;
        public TextView actionText;
        public ImageView coverImage;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverImage = itemView.findViewById(R.id.id_hs_anijt_uwj);
            videoView = itemView.findViewById(R.id.id_hs_anijt_anjb);
            actionText = itemView.findViewById(R.id.id_hs_ymjrj_xjy);
            messageText = itemView.findViewById(R.id.id_hs_itbsqtfi_ynu);
            progressBar = itemView.findViewById(R.id.id_hs_itbsqtfi_gfw);
            // The view found here is kept only in a local variable.
            ViewGroup viewGroup = itemView.findViewById(R.id.id_hs_uwjanjb);
        }
    }

    /**
     * Shows themeList one theme per full-height item; outer gives access to the enclosing
     * activity.
     */
    public class ThemeListAdapter extends BaseRecAdapter {
        public final ThemePagerActivity outer = ThemePagerActivity.this;

        @Override
        public BaseRecViewHolder createHolder() {
            return new VideoViewHolder(inflateView(R.layout.xml_hs_nyjr_ufljw_ymjrj));
        }

        @Override
        public void bindItem(BaseRecViewHolder baseHolder, Object data, int position) {
            final VideoViewHolder holder = (VideoViewHolder) baseHolder;
            final ThemesBean bean = (ThemesBean) data;
            // Every item takes the full list height, so the snap helper moves exactly one theme
            // per fling.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 播放进度条显示
            if (isVideoCached(bean)) {
                holder.progressBar.setVisibility(View.GONE);
                holder.messageText.setVisibility(View.GONE);
                holder.actionText.setVisibility(View.GONE);
            } else {
                // Not yet applied: type 1 shows the apply action at once, and type 4 shows it once
                // its video file is present, otherwise the download message with a full progress
                // bar. Other types leave these three views as the recycled holder had them.
                if (bean.getType() == 1) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.messageText.setVisibility(View.GONE);
                    holder.actionText.setVisibility(View.VISIBLE);

                } else if (bean.getType() == 4) {
                    if (canPlayVideo(ThemePagerActivity.this, bean)) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.messageText.setVisibility(View.GONE);
                        holder.actionText.setVisibility(View.VISIBLE);
                    } else {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(100);
                        holder.messageText.setVisibility(View.VISIBLE);
                        holder.messageText.setText(R.string.cn_hs_xjy_yt_itbsqtfi);
                        holder.actionText.setVisibility(View.GONE);
                    }
                }
            }
            // Each bind records its position, which is why showIndex holds the last bound page.
            ThemePagerActivity.this.showIndex = position;

            // A playable page becomes the target of the shared player: its uri and view are stored
            // for restartPlayback, the cover is hidden, and playback starts right away.
            if (ThemePagerActivity.canPlayVideo(ThemePagerActivity.this, bean)) {
                pendingVideoUri = Uri.parse(ThemeFiles.getThemeFilePath(context, bean.getVideo_url()));
                playerView = holder.videoView;
                holder.videoView.setVisibility(View.VISIBLE);
                holder.coverImage.setVisibility(View.INVISIBLE);
                // 自定义view的显示隐藏
                holder.videoView.setUseController(false);
                //设置播放view的缩放属性
                holder.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                holder.videoView.setPlaybackPreparer(new ThemePagerPlaybackPreparer(this));
                if (bean.getIs_voice() == 0) {
                    theme_voice.setVisibility(View.GONE);
                } else {
                    theme_voice.setVisibility(View.VISIBLE);
                }
                ThemePagerActivity.playVideoIn(ThemePagerActivity.this, holder.videoView, ThemePagerActivity.getPendingVideoUri(ThemePagerActivity.this));
            } else {
                holder.videoView.setVisibility(View.INVISIBLE);
                holder.coverImage.setVisibility(View.VISIBLE);
                // Without a playable video the cover image loads with Glide, caching both source
                // and decoded images on disk, and the voice icon is hidden.
                RequestManager imageLoader = Glide.with(ThemePagerActivity.getActivityContext(ThemePagerActivity.this));
                imageLoader.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                imageLoader.load(bean.getBig_image_url()).into(holder.coverImage);
                theme_voice.setVisibility(View.GONE);
            }

            // 应用文本
            holder.messageText.setOnClickListener(new ThemeDownloadClickListener(this, bean));
            holder.actionText.setOnClickListener(new ThemeApplyClickListener(this, bean));
        }

        public ThemeListAdapter(List<ThemesBean> list) {
            super(list);
        }
    }

    // 当前预览的视频链接
    public Uri pendingVideoUri;
    /**
     * Read by onActivityResult case 2, which opens its preview after a native ad.
     */
    public ThemesBean pendingTheme;

    /**
     * Static wrapper around isVideoAvailable; the wrappers below expose fields and methods the
     * same way, and each setter returns the value it stores.
     */
    public static boolean canPlayVideo(ThemePagerActivity activity, ThemesBean bean) {
        return activity.isVideoAvailable(bean);
    }

    public static Uri setPendingVideoUri(ThemePagerActivity activity, Uri pendingVideoUri) {
        activity.pendingVideoUri = pendingVideoUri;
        return pendingVideoUri;
    }

    public static LinearLayoutManager getLayoutManager(ThemePagerActivity activity) {
        return activity.layoutManager;
    }

    public static PagerSnapHelper getSnapHelper(ThemePagerActivity activity) {
        return activity.snapHelper;
    }

    public static PlayerView setPlayerView(ThemePagerActivity activity, PlayerView playerView) {
        activity.playerView = playerView;
        return playerView;
    }

    public static ThemesBean setCurrentTheme(ThemePagerActivity activity, ThemesBean currentTheme) {
        activity.currentTheme = currentTheme;
        return currentTheme;
    }

    /**
     * Delegates to playVideo, so it builds the shared player when none exists.
     */
    public static void playVideoIn(ThemePagerActivity activity, PlayerView playerView, Uri uri) {
        activity.playVideo(playerView, uri);
    }

    public static Uri getPendingVideoUri(ThemePagerActivity activity) {
        return activity.pendingVideoUri;
    }

    public static Context getActivityContext(ThemePagerActivity activity) {
        return activity.activityContext;
    }

    public static ThemeApplyListener getApplyListener(ThemePagerActivity activity) {
        return activity.applyListener;
    }

    /**
     * Declares no methods, so code holding applyListener must cast it to use it.
     */
    public interface ThemeApplyListener {

    }
}
