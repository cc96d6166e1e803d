/*
 * Shows a vertically paged, full-screen preview of the call themes passed in through the launching
 * intent, plays each theme's local video in a looping player, and lets the user apply the current
 * theme as the call screen. onCreate reads the list and start index, and setupRecycler builds the
 * snapping list. ThemeAdapter.bindItem then decides for each page whether to play the local file
 * through preparePlayer or to show a cover and start a download. One SimpleExoPlayer serves every
 * page; it is released on back, in onPause and in onStop, and onResume rebinds the pages, which
 * rebuilds it. Applying a theme may first pass through permission dialogs and settings screens,
 * with retries in onResume or onActivityResult.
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
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import app.ads.AdConfig;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.ringtone.core.call.OverlayHelper;
import app.call.ui.CallSettings;
import app.download.ThemeFiles;
import app.download.DownloadManager;
import app.device.support.PermissionHelper;
import app.device.support.StatusBarTint;
import app.call.ThemePreViewNativeCloseCallback;
import app.call.ThemePreViewInterstitialCloseCallback;
import app.call.ThemePreViewPlayerListener;
import app.call.ThemePreViewNotificationAccessClick;
import app.call.ThemePreViewOverlayPermissionClick;
import app.call.ThemePreViewGuideLauncher;
import app.call.ThemePreViewPlaybackPreparer;
import app.call.VideoHolderRef;
import app.call.ThemePreViewFinishClick;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garleren.ringtonecolorcall.pkg0.BaseRecAdapter;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.BaseRecViewHolder;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemePreViewActivity extends AppCompatActivity {

    @BindView(R.id.id_hs_ymjrj_uflj)
    public RecyclerView pageList;
    @BindView(R.id.id_hs_ymjrj_atnhj)
    public ImageView theme_voice;
    @BindView(R.id.id_hs_ymjrj_xjy_qfdtzy)
    public ViewGroup theme_set_layout;
    @BindView(R.id.id_hs_gqfsp_anjb)
    public View blank_view;

    /**
     * Set to this activity in onCreate and used as the Glide context when loading cover images.
     */
    public Context context;
    public PlayerView playerView;
    /**
     * playerView and videoUri hold the page most recently bound with a local file; resumePlayer
     * replays from them.
     */
    public Uri videoUri;
    public ThemesBean currentTheme;
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;
    public ThemeAdapter adapter;
    public List<ThemesBean> themes;
    /**
     * Created lazily by preparePlayer and set back to null by releasePlayer, so a non-null value
     * means a live player.
     */
    public SimpleExoPlayer player;
    /**
     * Starts as the index passed in the intent, then is overwritten with each position the adapter
     * binds.
     */
    public int currentIndex = 0;
    /**
     * Evaluated when the activity object is constructed, so each new preview starts from the
     * static mute state left by earlier instances.
     */
    public boolean voiceOn = !isVoiceMuted;
    /**
     * Nothing in this class changes it, so both applyTheme retries pass true.
     */
    public boolean applyWithSound = true;

    /**
     * Set just before the user is sent to a settings screen, so the next onResume knows to retry
     * applying the theme; onResume clears it.
     */
    public boolean waitingForPermission = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTint.makeStatusBarTransparent(this);
        setContentView(R.layout.xml_hs_fhynanyd_ymjrj_ufljw);
        // Binding must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        if(intent != null) {
            // The extras sit in a nested bundle under intent_bundle; the start index defaults to 0
            // when absent.
            Bundle bundle = intent.getBundleExtra("intent_bundle");
            currentIndex = bundle.getInt("main_theme_show_index", 0);
            themes = bundle.getParcelableArrayList("theme_beans_extra");
        }

        // If no theme list arrived, setupRecycler finishes the activity instead of building the
        // list.
        setupRecycler();
        // Hidden at start; bindItem shows it again when a page has no local video yet.
        blank_view.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back button: release the player, then maybe show
        // an ad before closing.
        onBackClick();
    }


    @OnClick(R.id.id_hs_uflj_gfhp)
    public void onBackClick() {
        // The player is released first, so no video keeps playing behind an ad or during finish.
        releasePlayer();
        try {
            // One percentage check decides whether any ad shows on back, and a second picks a
            // native ad over an interstitial. If the interstitial manager is missing or anything
            // throws, the activity just finishes.
            if (AdConfig.isPercentHit("back_ad_show")) {
                if (AdConfig.isPercentHit("inter_native_adshow")) {
                    NativeAdManager.getInstance().show(this, new ThemePreViewNativeCloseCallback(this), "pv_adshow");
                } else {
                    if (InterstitialAdManager.getInstance() != null) {
                        InterstitialAdManager.getInstance().showWithLoading(this,new ThemePreViewInterstitialCloseCallback(this),"i_pv_adshow");
                    } else {
                        finish();
                    }
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }

    }

    @OnClick(R.id.id_hs_ymjrj_atnhj)
    public void onVoiceClick() {
        // The icon always toggles, but the shared isVoiceMuted flag and the player volume change
        // only while a player exists. preparePlayer later resets the icon from that shared flag.
        if (voiceOn) {
            voiceOn = false;
            theme_voice.setImageResource(R.drawable.voice_off);
            if (player != null) {
                isVoiceMuted = true;
                player.setVolume(0.0f);
            }
        } else {
            voiceOn = true;
            if (player != null) {
                isVoiceMuted = false;
                player.setVolume(1.0f);
            }
            theme_voice.setImageResource(R.drawable.voice_on);
        }
    }


    public void setupRecycler() {
        if (themes == null) {
            finish();
            return;
        }
        // The PagerSnapHelper and the vertical LinearLayoutManager together make the list move one
        // full-height theme at a time.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pageList);
        adapter = new ThemeAdapter(themes);


        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        pageList.setLayoutManager(layoutManager);
        pageList.setAdapter(adapter);
        // currentIndex must be a valid position in themes, otherwise themes.get below throws.
        pageList.scrollToPosition(currentIndex);
        currentTheme = themes.get(currentIndex);
        if (currentTheme != null) {
            // The voice button is hidden for themes whose is_voice is 0 and shown for any other
            // value.
            if (currentTheme.getIs_voice() == 0) {
                this.theme_voice.setVisibility(View.GONE);
            } else {
                this.theme_voice.setVisibility(View.VISIBLE);
            }
        }



    }



    /**
     * Adapter for the paged list; each page is a VideoViewHolder, and bindItem drives both its
     * view state and the shared player.
     */
    public class ThemeAdapter extends BaseRecAdapter {
        public final ThemePreViewActivity activity = ThemePreViewActivity.this;

        public ThemeAdapter(List<ThemesBean> list) {
            super(list);
        }

        @Override
        public BaseRecViewHolder createHolder() {
            return new VideoViewHolder(inflateView(R.layout.xml_hs_nyjr_ufljw_ymjrj));
        }

        @Override
        public void bindItem(BaseRecViewHolder holder, Object item, int position) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            ThemesBean itemValue = (ThemesBean) item;
            // Forces each page to the list's full height, so the snap helper shows exactly one
            // page.
            videoViewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // An already applied theme hides all controls. Otherwise, type 1 shows Apply, and type
            // 4 shows Apply only once its video is on disk, else a full progress bar and status
            // text. Any other type leaves the recycled holder's previous state.
            if(!ThemePreViewActivity.this.isLocalVideoReady(itemValue)) {
                if (itemValue.getType() == 1) {
                    videoViewHolder.downloadProgress.setVisibility(View.GONE);
                    videoViewHolder.downloadText.setVisibility(View.GONE);
                    videoViewHolder.applyText.setVisibility(View.VISIBLE);
                } else if (itemValue.getType() == 4) {
                    if (!ThemePreViewActivity.this.isVideoFileReady(itemValue)) {
                        videoViewHolder.downloadProgress.setVisibility(View.VISIBLE);
                        videoViewHolder.downloadProgress.setProgress(100);
                        videoViewHolder.downloadText.setVisibility(View.VISIBLE);
                        videoViewHolder.downloadText.setText(R.string.cn_hs_xjy_yt_itbsqtfi);
                        videoViewHolder.applyText.setVisibility(View.GONE);
                    } else {
                        videoViewHolder.downloadProgress.setVisibility(View.GONE);
                        videoViewHolder.downloadText.setVisibility(View.GONE);
                        videoViewHolder.applyText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                videoViewHolder.downloadProgress.setVisibility(View.GONE);
                videoViewHolder.downloadText.setVisibility(View.GONE);
                videoViewHolder.applyText.setVisibility(View.GONE);
            }
            // Records the position being bound, which is the most recent bind and not necessarily
            // the page on screen.
            ThemePreViewActivity.this.currentIndex = position;
            // With a local file, the page plays it: the shared player moves to this holder's
            // PlayerView with no controls, zoomed to fill, and is prepared with the file Uri.
            if (ThemePreViewActivity.this.isVideoFileReady(itemValue)) {
                ThemePreViewActivity.this.videoUri = Uri.parse(ThemeFiles.getThemeFilePath(this.context, itemValue.getVideo_url()));
                ThemePreViewActivity.this.playerView = videoViewHolder.playerView;
                videoViewHolder.playerView.setVisibility(View.VISIBLE);
                videoViewHolder.coverImage.setVisibility(View.INVISIBLE);
                videoViewHolder.playerView.setUseController(false);


                videoViewHolder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                videoViewHolder.playerView.setPlaybackPreparer(new ThemePreViewPlaybackPreparer(this));
                if (itemValue.getIs_voice() == 0) {
                    theme_voice.setVisibility(View.GONE);
                } else {
                    theme_voice.setVisibility(View.VISIBLE);
                }
                // preparePlayer reuses a live player, so binding another page switches that same
                // player to the new video.
                ThemePreViewActivity.this.preparePlayer(videoViewHolder.playerView, ThemePreViewActivity.this.videoUri);
            } else {
                // Without a local file, the cover loads from big_image_url with full disk caching,
                // the voice button is hidden, and a download starts whose progress goes to this
                // holder through VideoHolderRef.
                videoViewHolder.playerView.setVisibility(View.INVISIBLE);
                videoViewHolder.coverImage.setVisibility(View.VISIBLE);
                RequestManager requestManager = Glide.with(ThemePreViewActivity.this.context);
                requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                requestManager.load(itemValue.getBig_image_url()).into(videoViewHolder.coverImage);
                theme_voice.setVisibility(View.GONE);
                videoViewHolder.downloadProgress.setVisibility(View.VISIBLE);
                blank_view.setVisibility(View.VISIBLE);
                videoViewHolder.downloadText.setText(R.string.cn_hs_xjy_yt_itbsqtfinsl);
                DownloadManager.getInstance().startDownload(itemValue.getVideo_url(), new VideoHolderRef(this, videoViewHolder));
            }
            // The Apply handler is attached on every bind, replacing any listener from an earlier
            // bind of this recycled holder.
            videoViewHolder.applyText.setOnClickListener(new ThemePreViewFinishClick(this));
        }
    }

    /**
     * Holds the views of one preview page, found once by id when the holder is created.
     */
    public class VideoViewHolder extends BaseRecViewHolder {

        public View itemView;
        public ImageView coverImage;
        public PlayerView playerView;
        public TextView applyText;
        public TextView downloadText;
        public ProgressBar downloadProgress;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverImage = this.itemView.findViewById(R.id.id_hs_anijt_uwj);
            playerView = this.itemView.findViewById(R.id.id_hs_anijt_anjb);
            applyText = this.itemView.findViewById(R.id.id_hs_ymjrj_xjy);
            downloadText = this.itemView.findViewById(R.id.id_hs_itbsqtfi_ynu);
            downloadProgress = this.itemView.findViewById(R.id.id_hs_itbsqtfi_gfw);
            ViewGroup viewGroup = this.itemView.findViewById(R.id.id_hs_uwjanjb);
        }

    }

    // Walks the cause chain of a source error (type 0) looking for a BehindLiveWindowException.
    public static boolean isSourceHttpError(@NonNull ExoPlaybackException error) {
        if (error.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = error.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    /**
     * Tells whether a theme is the one already applied as the call video.
     */
    public boolean isLocalVideoReady(@NonNull ThemesBean theme) {

        // When the applied path is null or empty, the built-in default video's resolved path is
        // used for the comparison instead.
        String defaultVideoPath = CallSettings.applyingUriPath;
        if (TextUtils.isEmpty(defaultVideoPath)) {
                defaultVideoPath = ThemeFiles.getThemeFilePath(this, "/theme/mp4/video_001.mp4");
        }


        // A true result needs the theme's resolved file to exist and to equal the applied (or
        // default) path.
        String videoPath = ThemeFiles.getThemeFilePath(this, theme.getVideo_url());
        if (videoPath != null && new File(videoPath).exists()
                && defaultVideoPath.equals(ThemeFiles.getThemeFilePath(this, theme.getVideo_url()))) {
            // An applied path of exactly the empty string makes even a matching default return
            // false, while a null applied path lets the default count as applied.
            return !"".equals(CallSettings.applyingUriPath);
        } else {
            return false;
        }
    }

    /**
     * Shows a modal prompt whose tap goes to ThemePreViewNotificationAccessClick;
     * onRequestPermissionsResult shows it when runtime permissions are granted but notification
     * listener access is not.
     */
    public void showOverlayPermissionDialog() {
        final Dialog dialog = new Dialog(this, R.style.cn_hs_uwjanjb_ujwrnxxnts_infqtl);
        View view = View.inflate(this, R.layout.xml_hs_infqtl_tujs_ujwrnxxnts, null);
        view.setOnClickListener(new ThemePreViewNotificationAccessClick(this, dialog));
        dialog.setContentView(view);
        // Outside touches don't dismiss it, so the user has to tap the prompt.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Sends the user to the notification-listener access screen.
     */
    public void onPer4Click() {


        try {
            // Set before leaving the app, so onResume retries applyTheme on return.
            waitingForPermission = true;
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If the action is not found, the stock settings activity is targeted by component
            // with a fragment extra; any failure here is only logged.
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // A guide screen is launched after 500 ms whether or not either intent started.
        new Handler().postDelayed(new ThemePreViewGuideLauncher(this), 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The notification-access prompt appears only once every permission in
        // PermissionHelper.permissions is granted but listener access is still off.
        if (PermissionHelper.hasAllPermissions(this, PermissionHelper.permissions) && !hasOverlayPermission()) {
            showOverlayPermissionDialog();
        }
    }

    /**
     * Returns true below Lollipop; otherwise true only when notification listener access is
     * enabled.
     */
    public boolean hasOverlayPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || PermissionHelper.isNotificationListenerEnabled();
    }

    /**
     * Modal prompt about drawing over other apps; applyTheme shows it when overlay permission is
     * missing, and its tap goes to ThemePreViewOverlayPermissionClick.
     */
    public void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, R.style.cn_hs_uwjanjb_ujwrnxxnts_infqtl);

        View view = View.inflate(this, R.layout.xml_hs_infqtl_tujs_ujwrnxxnts, null);
        TextView textView = view.findViewById(R.id.id_hs_ynyqj);
        textView.setText("To use the full screen style,\nyou need to allows the app to be displayed on top of another apps");
        view.setOnClickListener(new ThemePreViewOverlayPermissionClick(this, dialog));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Opens the overlay-permission screen for this package.
     */
    public void onPer5Click() {
        waitingForPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // On Marshmallow and above, the action string is read from Settings by reflection,
                // and any failure is silently dropped, leaving the user on this screen; older
                // versions delegate to OverlayHelper.
                Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                Intent intent = new Intent(field.get(null).toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            OverlayHelper.openPermissionSettings(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 99 reports through is_all_open whether every needed
        // switch is on; only then is the current theme applied, otherwise a toast is shown. A
        // result for the native ad request code closes the activity.
        if (resultCode == RESULT_OK && requestCode == 99) {
            boolean allOpen = data.getBooleanExtra("is_all_open", false);
            if (allOpen) {
                applyTheme(applyWithSound, currentTheme);
            } else {
                Toast.makeText(ThemePreViewActivity.this, R.string.cn_hs_xjy_kfnqzwj, Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == NativeAdManager.requestCode) {
            finish();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every page refreshes the download and applied states. Because onPause released
        // the player, this also makes bindItem rebuild it for a page with a local file.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Applying is retried only after a trip to settings, and only if all runtime permissions
        // and listener access are now granted; errors from applyTheme are ignored.
        if (waitingForPermission) {
            if (PermissionHelper.hasAllPermissions(this, PermissionHelper.permissions) && hasOverlayPermission()) {
                try {
                    if (currentTheme != null) {
                        applyTheme(applyWithSound, currentTheme);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Cleared on every resume, so only the first return from settings triggers a retry.
        waitingForPermission = false;


    }

    /**
     * Decides whether a theme's video is available locally.
     */
    public final boolean isVideoFileReady(ThemesBean theme) {
        // With an empty video_url: an empty resolved path gives false, a resolved path equal to
        // either bundled path gives true, and anything else gives false. With a non-empty
        // video_url, the result is true only when the resolved path is non-null and that file
        // exists.
        if (TextUtils.isEmpty(theme.getVideo_url())
                && TextUtils.isEmpty(ThemeFiles.getThemeFilePath(this, theme.getVideo_url()))) {
            return false;
        } else if (TextUtils.isEmpty(theme.getVideo_url()) && (("/theme/mp4/video_001.mp4").equals(ThemeFiles.getThemeFilePath(this, theme.getVideo_url()))
                || "/theme/video_002.mp4".equals(ThemeFiles.getThemeFilePath(this, theme.getVideo_url())))) {
            return true;
        } else if (TextUtils.isEmpty(theme.getVideo_url())) {
            return false;
        } else {
            String url = ThemeFiles.getThemeFilePath(this, theme.getVideo_url());
            if (url == null) {
                return false;
            }
            return new File(url).exists();
        }
    }

    /**
     * Replays the last bound video; does nothing until a page with a local file has been bound.
     */
    public void resumePlayer()
    {
       if(playerView != null && videoUri != null)
       {
           preparePlayer(playerView, videoUri);
       }

    }

    /**
     * Static mute state shared by every instance for the life of the process; it seeds voiceOn and
     * sets the volume in preparePlayer.
     */
    public static boolean isVoiceMuted;

    public final void preparePlayer(PlayerView playerView, Uri uri) {
        try {
            // The player is built once and then reused; releasePlayer nulls it, so the next call
            // builds a fresh player with its listener.
            if (player == null) {
                // Create a default track selector.
                DefaultBandwidthMeter allocator = new DefaultBandwidthMeter();
                AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
                player = new SimpleExoPlayer.Builder(getApplicationContext()).setTrackSelector(trackSelector).build();
                player.addListener(new ThemePreViewPlayerListener(this));
            }
            // A new progressive source is built on every call, so each call starts the given Uri
            // from the beginning.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "FlashLightApplication"), null);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(uri);
            // Playback starts as soon as the player is ready and loops the file continuously.
            player.setPlayWhenReady(true);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // Volume and icon follow the static isVoiceMuted flag, not voiceOn.
            if (isVoiceMuted) {
                player.setVolume(0.0f);
                theme_voice.setImageResource(R.drawable.voice_off);
            } else {
                player.setVolume(1.0f);
                theme_voice.setImageResource(R.drawable.voice_on);
            }
            // Attaching moves the shared player's output to this page's view; any exception in
            // this method is swallowed, so a failure leaves the page without video.
            playerView.setPlayer(player);
            player.prepare(videoSource);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.id_hs_hqtxj_wnslytsj)
    public void onCloseRingClick() {
        // Hides the set-theme panel; nothing in this class shows it again.
        theme_set_layout.setVisibility(View.GONE);
    }


    /**
     * Applies a theme as the call screen once overlay permission is granted.
     */
    public void applyTheme(boolean withSound, final ThemesBean theme) {
        // Without overlay permission the user is prompted and nothing is applied; a retry happens
        // in onResume if waitingForPermission was set before leaving.
        if (!OverlayHelper.isOverlayGranted(CallSettings.appContext)) {
            showPermissionDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Value is the item name and flag joined by an underscore. For example, item "Neon" with
        // withSound true gives "Neon_true".
        map.put("sucai_apply", theme.getItem_name() + "_" + withSound);
        com.flurry.android.FlurryAgent.logEvent("sucai_detail", map);
        // The sound flag is stored before the type check, so it is set even when nothing else gets
        // applied.
        CallSettings.enabled = withSound;
        // Type 1 applies directly, and type 4 applies only when its video file is local; any other
        // type changes nothing beyond the logged event and the enabled flag.
        if (theme.getType() == 1) {
            CallSettings.saveVideoVoice(this, withSound);
            CallSettings.applyUriPath(this, theme.getVideo_url(), theme.getType());
            // RESULT_OK tells the launcher the theme was applied, unless the activity is already
            // finishing.
            if (this.isFinishing()) {
                return;
            }
            setResult(RESULT_OK,new Intent());

        } else if (theme.getType() == 4) {

            if (!isVideoFileReady(theme)) {
                return;
            }
            CallSettings.saveVideoVoice(this, withSound);
            CallSettings.applyUriPath(this, theme.getVideo_url(), theme.getType());
            if (this.isFinishing()) {
                return;
            }
            setResult(RESULT_OK,new Intent());
        }
    }

    /**
     * Detaches the player from its view, then stops and frees it. Once player is null, a repeat
     * call only clears the view again, so back, onPause and onStop can all call it.
     */
    public void releasePlayer() {

        if (playerView != null) {
            // Detaching first keeps the view from holding a released player.
            playerView.setPlayer(null);
            playerView.setPlaybackPreparer(null);
        }
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();

    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }




}
