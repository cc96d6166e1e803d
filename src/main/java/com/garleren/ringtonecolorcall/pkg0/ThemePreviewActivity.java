/*
 * Previews one theme that the launching intent carries, and wires the video player to the activity
 * lifecycle. get() reads the theme out of the intent extras and builds a ThemeListenerAdapter
 * around a ThemeVideoChecker for it. initData works through this.presenter: it checks for a local
 * video file, then pushes visibility, the video URI and the button label back through the
 * ThemeItem callbacks on this activity. setVideoUri stores the URI and calls startPlayback, which
 * creates at most one SimpleExoPlayer and prepares a looping local source on it. The player and
 * the view share the player and videoUri fields, and releasePlayer clears them.
 */
package com.garleren.ringtonecolorcall.pkg0;


import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.theme.ui.BackClickListener;
import app.core.theme.ui.ButtonClickListener;
import app.core.theme.ui.PlayerEventListener;
import app.theme.ui.ThemeBackgroundTarget;
import app.theme.ui.ThemeItem;
import app.core.theme.ui.UiVisibilityListener;
import app.call.ui.CallSettings;
import app.call.ui.ShakeAnimations;
import app.download.ThemeFiles;
import app.download.ThemeListenerAdapter;
import app.download.ThemeVideoChecker;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BaseActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

/**
 * Full-screen preview of one theme: background image, optional looping video and an action
 * button whose label follows the download state. The player lives from onStart to onStop on API
 * 24+, and from onResume to onPause below that.
 */
public class ThemePreviewActivity extends BaseActivity<ThemePreviewActivity, ThemeListenerAdapter> implements ThemeItem, PlaybackPreparer {
    // Counters bumped throughout the class; never read here.
    public static char counterA = 's';
    public static char counterB = 'i';
    /**
     * Set by get() from the "theme" parcelable inside the "bunder" bundle extra, and left null
     * when either is absent.
     */
    public ThemesBean theme;

    @BindView(R.id.id_hs_anijt_anjb)
    public PlayerView mVideoView;

    /**
     * Created on demand in startPlayback and set back to null by releasePlayer, so null means no
     * live player.
     */
    public SimpleExoPlayer player;

    /**
     * Written only by setVideoUri; startPlayback does nothing while it is null.
     */
    public Uri videoUri;

    @BindView(R.id.id_hs_uwtlwjxxgfw_ymjrj_uwjanjb)
    public ProgressBar progressBar;

    @BindView(R.id.id_hs_gfhp)
    public ImageView back;

    @BindView(R.id.id_hs_nx_atnhj)
    public ImageView is_voice;

    @BindView(R.id.id_hs_nyjr_tajwqfd_wjqfynaj)
    public RelativeLayout mBg;

    @BindView(R.id.id_hs_gzyyts_ymjrj_uwjanjb)
    public TextView mButton;

    /**
     * Only errors whose type is 0 are inspected. For those, the whole cause chain of the source
     * exception is walked, and any BehindLiveWindowException link counts as a match.
     */
    public static boolean isBehindLiveWindow(ExoPlaybackException error) {
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            for (Throwable cause = error.getSourceException(); cause != null; cause = cause.getCause()) {
                if (cause instanceof BehindLiveWindowException) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this has side effects on the window: the status bar is
        // hidden and the navigation bar is hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
        return R.layout.xml_hs_fhynanyd_ymjrj_uwjanjb;
    }

    @Override
    public void initView() {
        counterA++;
        counterB++;
        counterA++;
        // Must run before any use of the @BindView fields; it fills them through
        // ThemePreviewActivity_ViewBinding, and without it mVideoView below would be null.
        ButterKnife.bind(this);
        counterA++;
        counterB++;
        counterA++;
        // With no on-screen controller, playback is started only from code. RESIZE_MODE_ZOOM fills
        // the view and crops the video rather than letterboxing it.
        this.mVideoView.setUseController(false);
        counterA++;
        counterB++;
        counterA++;
        this.mVideoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        counterA++;
        counterB++;
        counterA++;
        // The view gets this activity as its preparer, which routes back to preparePlayback() and
        // so to startPlayback.
        this.mVideoView.setPlaybackPreparer(this);
        counterA++;
        counterB++;
        counterA++;
    }

    @Override
    public void initData(Bundle bundle) {
        counterA++;
        counterB++;
        counterA++;
        // A null theme means get() has already called finish(), so all theme UI is skipped, but
        // the back button below is still wired.
        if (this.theme != null) {
            // The same is_voice flag sets the player volume in startPlayback, so the speaker icon
            // matches what is heard.
            if (this.theme.getIs_voice() == 0) {
                this.is_voice.setVisibility(View.GONE);
            } else {
                this.is_voice.setVisibility(View.VISIBLE);
            }
            counterA++;
            counterB++;
            counterA++;
            // The large image is loaded into a target that wraps mBg, so it becomes the layout
            // background rather than an ImageView source.
            Glide.with(this).load(this.theme.getBig_image_url()).into(new ThemeBackgroundTarget(null, this.mBg));
            counterA++;
            counterB++;
            counterA++;
            ThemeListenerAdapter presenter = this.presenter;
            // Each call through presenter.get() is made only while isReferenceAlive() holds.
            if (presenter.isReferenceAlive()) {
                // With a local video, the player is shown and the theme's video_url is mapped by
                // ThemeFiles to a local file path; setVideoUri then starts playback. Without one,
                // the player is hidden and videoUri stays null.
                if (((ThemeVideoChecker) presenter.model).hasLocalVideo()) {
                    if (((ThemeVideoChecker) presenter.model).getTheme() != null) {
                        presenter.get().setVideoVisible(true);
                        presenter.get().onAnimationChanged(ShakeAnimations.createShakeAnimation(true));
                        ThemeItem view = presenter.get();
                        Context context = CallSettings.appContext;
                        String videoUrl = ((ThemeVideoChecker) presenter.model).getTheme().getVideo_url();
                        ((ThemeVideoChecker) presenter.model).getTheme().getType();
                        view.setVideoUri(Uri.parse(ThemeFiles.getThemeFilePath(context, videoUrl)));
                    }
                } else {
                    presenter.get().setVideoVisible(false);
                }
            }
            counterA++;
            counterB++;
            counterA++;
            // Label choice: no local video gives "Download"; a local video that matchesLocalVideo
            // gives "Applying"; any other local video gives "Apply". None of these is
            // "Loading...", so setButtonText leaves the button clickable.
            if (presenter.isReferenceAlive()) {
                String text;
                if (((ThemeVideoChecker) presenter.model).hasLocalVideo()) {
                    if (((ThemeVideoChecker) presenter.model).matchesLocalVideo()) {
                        text = "Applying";
                    } else {
                        text = "Apply";
                    }
                } else {
                    text = "Download";
                }
                presenter.get().setButtonText(text);
            }
            counterA++;
            counterB++;
            counterA++;
            this.mButton.setOnClickListener(new ButtonClickListener(this));
            counterA++;
            counterB++;
            counterA++;
        }
        // Wired outside the theme check so that the back button works even while the activity is
        // finishing.
        this.back.setOnClickListener(new BackClickListener(this));
        counterA++;
        counterB++;
        counterA++;
    }

    /**
     * Forwards to startPlayback. If a player already exists, it is reused and the same source is
     * prepared on it again.
     */
    public static void restartPlayback(ThemePreviewActivity activity) {
        activity.startPlayback();
    }

    @Override
    public ThemeListenerAdapter get() {
        counterA++;
        counterB++;
        counterA++;
        // The keys "bunder" and "theme" must match the ones the launching intent used, or theme
        // stays null and the activity finishes.
        Bundle bundleExtra = getIntent().getBundleExtra("bunder");
        counterA++;
        counterB++;
        counterA++;
        if (bundleExtra != null) {
            this.theme = bundleExtra.getParcelable("theme");
            counterA++;
            counterB++;
            counterA++;
        }
        if (this.theme == null) {
            // finish() does not return from this method, so a presenter is still built, holding a
            // null theme; initData's null check covers that case.
            finish();
            counterA++;
            counterB++;
            counterA++;
        }
        // Built even when theme is null, so ThemeVideoChecker may receive null.
        ThemeListenerAdapter themePresenter = new ThemeListenerAdapter(new ThemeVideoChecker(this.theme));
        counterA++;
        counterB++;
        counterA++;
        ThemeListenerAdapter.createCounter += 1.0F;
        counterA++;
        counterB++;
        counterA++;
        return themePresenter;
    }

    /**
     * Holds no state change apart from the counters.
     */
    public void resetState() {
        counterA++;
        counterB++;
        counterA++;
    }

    @Override
    public void setVideoUri(Uri uri) {
        counterA++;
        // Stored before startPlayback, because startPlayback reads videoUri and skips when it is
        // null.
        this.videoUri = uri;
        counterA++;
        startPlayback();
        counterA++;
    }

    @Override
    public void onAnimationChanged(Animation animation) {
        counterA++;
        counterB++;
        counterA++;
    }

    public void releasePlayer() {
        counterA++;
        counterB++;
        counterA++;
        // The view is detached before the player is released, so it never holds a released player.
        // The preparer is cleared too, and only initView sets it again.
        if (this.mVideoView != null) {
            this.mVideoView.setPlayer(null);
            counterA++;
            counterB++;
            counterA++;
            this.mVideoView.setPlaybackPreparer(null);
            counterA++;
            counterB++;
            counterA++;
        }
        if (this.player != null) {
            this.player.release();
            counterA++;
            counterB++;
            counterA++;
            // Nulling the field makes the next startPlayback build a fresh player and add a fresh
            // listener.
            this.player = null;
            counterA++;
            counterB++;
            counterA++;
        }
    }

    @Override
    public void onBackPressed() {
        counterA++;
        counterB++;
        counterA++;
        finish();
        counterA++;
        counterB++;
        counterA++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops output. On API 23 and below the player is also released here; on API 24
        // and above, onStop does that.
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
        }
        // The extra is read but its value is not used.
        getIntent().getBooleanExtra("shouldDownload", false);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            startPlayback();
        }
    }

    public final void startPlayback() {
        counterA++;
        counterB++;
        counterA++;
        // Lifecycle calls that come before the view is bound or before setVideoUri pass through
        // without effect.
        if (this.mVideoView != null && this.videoUri != null) {
            // An existing player is reused, so PlayerEventListener is added only once per player
            // instance.
            if (this.player == null) {
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                counterA++;
                counterB++;
                counterA++;
                AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
                counterA++;
                counterB++;
                counterA++;
                DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(trackSelectionFactory);
                counterA++;
                counterB++;
                counterA++;
                this.player = new SimpleExoPlayer.Builder(getApplicationContext()).setTrackSelector(defaultTrackSelector).build();
                // The listener is added once, with the player it listens to.
                this.player.addListener(new PlayerEventListener(this));
                counterA++;
                counterB++;
                counterA++;
            }
            // A new source is built on each call, so calling again on a live player restarts the
            // video from its start.
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "BaseApplication"), null);
            counterA++;
            counterB++;
            counterA++;
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource extractorSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory).createMediaSource(this.videoUri);
            counterA++;
            counterB++;
            counterA++;
            this.player.setPlayWhenReady(true);
            counterA++;
            counterB++;
            counterA++;
            // REPEAT_MODE_ALL over a single source loops that one video.
            this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
            counterA++;
            counterB++;
            counterA++;
            // In this class videoUri is only set from initData's theme != null branch, so theme is
            // non-null whenever the guard above passed.
            float volume = this.theme.getIs_voice() == 0 ? 0.0f : 1.0f;
            // The volume is either muted or full. For example, is_voice 0 gives 0.0, and is_voice
            // 1 or 2 gives 1.0.
            this.player.setVolume(volume);
            counterA++;
            counterB++;
            counterA++;
            counterA++;
            counterB++;
            counterA++;
            // The player is attached to the view before prepare(), so the first frames have a
            // surface to render to.
            this.mVideoView.setPlayer(this.player);
            counterA++;
            counterB++;
            counterA++;
            this.player.prepare(extractorSource);
            counterA++;
            counterB++;
            counterA++;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        counterA++;
        counterB++;
        counterA++;
        // On API 24 and above the player lives from onStart to onStop, so it keeps playing while
        // the activity is visible but paused.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            startPlayback();
            counterA++;
            counterB++;
            counterA++;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void setVideoVisible(boolean isVideoVisible) {
        counterA++;
        counterB++;
        counterA++;
        // GONE rather than INVISIBLE, so the hidden player takes no layout space.
        if (isVideoVisible) {
            this.mVideoView.setVisibility(View.VISIBLE);
        } else {
            this.mVideoView.setVisibility(View.GONE);
        }
        counterA++;
        counterB++;
        counterA++;
    }

    @Override
    public void setButtonText(String text) {
        this.mButton.setText(text);
        // Only the exact text "Loading..." locks the button. It becomes unclickable with a
        // transparent background, and the progress bar is shown at 0 of 100. Any other text, for
        // example "Download", restores clickability and the drawable background, and hides the
        // progress bar.
        if ("Loading...".equals(text)) {
            this.mButton.setClickable(false);
            this.mButton.setBackgroundColor(Color.TRANSPARENT);
            this.progressBar.setMax(100);
            this.progressBar.setProgress(0);
            this.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        this.mButton.setClickable(true);
        this.mButton.setBackground(getResources().getDrawable(R.drawable.res_hs_xmfuj_gl));
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void preparePlayback() {
        counterA++;
        counterB++;
        counterA++;
        startPlayback();
        counterA++;
        counterB++;
        counterA++;
    }
}
