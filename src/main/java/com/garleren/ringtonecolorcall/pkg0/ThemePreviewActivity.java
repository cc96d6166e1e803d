package com.garleren.ringtonecolorcall.pkg0;

import a.a.b.b.a.k;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.theme.ui.BackClickListener;
import app.core.theme.ui.BackgroundTarget;
import app.core.theme.ui.ButtonClickListener;
import app.core.theme.ui.PlayerEventListener;
import app.theme.ui.ThemeItem;
import app.core.theme.ui.UiVisibilityListener;
import app.call.ui.CallSettings;
import app.call.ui.ShakeAnimations;
import app.download.ThemeFiles;
import app.download.ThemeListenerAdapter;
import app.download.ThemeVideoChecker;

import c.g.b.b.E;
import c.g.b.b.e.c_2;
import c.g.b.b.h_2;
import c.g.b.b.j.b_2;
import c.g.b.b.j.i_2;
import c.g.b.b.l.a_2;
import c.g.b.b.n.l;
import c.g.b.b.n.n;
import c.g.b.b.o.y;
import c.g.b.b.x;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BaseActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

/**
 * Full-screen preview of one theme: background image, optional looping-free video and an action
 * button whose label follows the download state. The player lives from onStart to onStop on API
 * 24+, and from onResume to onPause below that.
 */
public class ThemePreviewActivity extends BaseActivity<ThemePreviewActivity, ThemeListenerAdapter> implements ThemeItem, x {
    // Counters bumped throughout the class; never read here.
    public static char counterA = 's';
    public static char counterB = 'i';
    public ThemesBean theme;

    @BindView(R.id.id_hs_anijt_anjb)
    public PlayerView mVideoView;

    public E player;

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
     * exception is walked, and any b_2 link counts as a match.
     */
    public static boolean isBehindLiveWindow(h_2 error) {
        if (error.type == 0) {
            for (Throwable cause = error.getSourceException(); cause != null; cause = cause.getCause()) {
                if (cause instanceof b_2) {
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
        // Every call re-applies these window settings and replaces the system UI visibility
        // listener, so calling it twice is harmless.
        getWindow().setFlags(1024, 1024);
        getWindow().getDecorView().setSystemUiVisibility(2);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
        return R.layout.xml_hs_fhynanyd_ymjrj_uwjanjb;
    }

    @Override
    public void initPlayerView() {
        counterA++;
        counterB++;
        counterA++;
        ButterKnife.bind(this);
        counterA++;
        counterB++;
        counterA++;
        this.mVideoView.setUseController(false);
        counterA++;
        counterB++;
        counterA++;
        this.mVideoView.setResizeMode(4);
        counterA++;
        counterB++;
        counterA++;
        // The view gets this activity as its preparer, which routes back to a() and so to
        // startPlayback.
        this.mVideoView.setPlaybackPreparer(this);
        counterA++;
        counterB++;
        counterA++;
    }

    @Override
    public void bindData(Bundle bundle) {
        counterA++;
        counterB++;
        counterA++;
        // With no theme, only the back button is wired; the video, background and action button
        // are left untouched.
        if (this.theme != null) {
            if (this.theme.getIs_voice() == 0) {
                this.is_voice.setVisibility(View.GONE);
            } else {
                this.is_voice.setVisibility(View.VISIBLE);
            }
            counterA++;
            counterB++;
            counterA++;
            // The voice icon above and the volume chosen in startPlayback both key off
            // getIs_voice() == 0, so they always agree.
            c.d.a.c_2.a(this).a(this.theme.getBig_image_url()).a(new BackgroundTarget(this, this.mBg));
            counterA++;
            counterB++;
            counterA++;
            ThemeListenerAdapter presenter = this.presenter;
            if (presenter.isViewAttached()) {
                // Setting the URI starts playback at once. Without a downloaded video, the view is
                // hidden and videoUri stays null, so later startPlayback calls do nothing.
                if (((ThemeVideoChecker) presenter.model).isDownloaded()) {
                    if (((ThemeVideoChecker) presenter.model).getTheme() != null) {
                        presenter.getView().setVideoVisible(true);
                        presenter.getView().onAnimationChanged(ShakeAnimations.create(true));
                        ThemeItem view = presenter.getView();
                        Context context = CallSettings.context;
                        String videoUrl = ((ThemeVideoChecker) presenter.model).getTheme().getVideo_url();
                        ((ThemeVideoChecker) presenter.model).getTheme().getType();
                        view.setVideoUri(Uri.parse(ThemeFiles.getVideoPath(context, videoUrl)));
                    }
                } else {
                    presenter.getView().setVideoVisible(false);
                }
            }
            counterA++;
            counterB++;
            counterA++;
            if (presenter.isViewAttached()) {
                String text;
                if (((ThemeVideoChecker) presenter.model).isDownloaded()) {
                    if (((ThemeVideoChecker) presenter.model).isApplying()) {
                        text = "Applying";
                    } else {
                        text = "Apply";
                    }
                } else {
                    text = "Download";
                }
                // The label is one of Download, Apply or Applying. None of these is "Loading...",
                // so this path always leaves the button clickable.
                presenter.getView().setButtonText(text);
            }
            counterA++;
            counterB++;
            counterA++;
            this.mButton.setOnClickListener(new ButtonClickListener(this));
            counterA++;
            counterB++;
            counterA++;
        }
        this.back.setOnClickListener(new BackClickListener(this));
        counterA++;
        counterB++;
        counterA++;
    }

    public static void restartPlayback(ThemePreviewActivity activity) {
        activity.startPlayback();
    }

    @Override
    public ThemeListenerAdapter onCreate2() {
        counterA++;
        counterB++;
        counterA++;
        Bundle bundleExtra = getIntent().getBundleExtra("bunder");
        counterA++;
        counterB++;
        counterA++;
        if (bundleExtra != null) {
            // The parcel is read from the key "theme" inside the extra bundle "bunder"; both names
            // must match what the caller puts in.
            this.theme = (ThemesBean) bundleExtra.getParcelable("theme");
            counterA++;
            counterB++;
            counterA++;
        }
        if (this.theme == null) {
            // finish() does not return from this method, so a presenter is still built, holding a
            // null theme; bindData's null check covers that case.
            finish();
            counterA++;
            counterB++;
            counterA++;
        }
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

    public void resetState() {
        counterA++;
        counterB++;
        counterA++;
    }

    @Override
    public void setVideoUri(Uri v) {
        counterA++;
        this.videoUri = v;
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
        // The view is detached before the player is released, so the view never holds a player
        // that has already been torn down.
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
            this.player.a();
            counterA++;
            counterB++;
            counterA++;
            // Nulling the player makes the next startPlayback build a fresh one.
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
        if (this.player != null) {
            this.player.b.c(false);
        }
        // From API 24 on, an activity can stay visible while paused in multi-window mode. There
        // the player is kept through pause and only released in onStop; older versions release
        // here.
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.player != null) {
            this.player.b.c(true);
        }
        getIntent().getBooleanExtra("shouldDownload", false);
        if (Build.VERSION.SDK_INT <= 23) {
            startPlayback();
        }
    }

    public final void startPlayback() {
        counterA++;
        counterB++;
        counterA++;
        // Both guards must pass. Before a video URI arrives, or after unbinding, this returns
        // without building anything.
        if (this.mVideoView != null && this.videoUri != null) {
            // An existing player is reused; only the media source below is rebuilt on each call.
            if (this.player == null) {
                l bandwidthMeter = new l();
                counterA++;
                counterB++;
                counterA++;
                a_2.a_3 trackSelectionFactory = new a_2.a_3(bandwidthMeter);
                counterA++;
                counterB++;
                counterA++;
                DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(trackSelectionFactory);
                counterA++;
                counterB++;
                counterA++;
                this.player = k.a(getApplicationContext(), defaultTrackSelector);
                counterA++;
                counterB++;
                counterA++;
            }
            n defaultDataSourceFactory = new n(getApplicationContext(), y.a(getApplicationContext(), "BaseApplication"), null);
            counterA++;
            counterB++;
            counterA++;
            Uri uri = this.videoUri;
            c_2 extractorsFactory = new c_2();
            i_2 extractorSource = new i_2(uri, defaultDataSourceFactory, extractorsFactory, -1, null, 1048576, null, null);
            counterA++;
            counterB++;
            counterA++;
            this.player.b.c(true);
            counterA++;
            counterB++;
            counterA++;
            this.player.b.a(2);
            counterA++;
            counterB++;
            counterA++;
            // In this class videoUri is only set from bindData's theme != null branch, so theme is
            // non-null whenever the guard above passed.
            float volume = this.theme.getIs_voice() == 0 ? 0.0f : 1.0f;
            this.player.a(volume);
            counterA++;
            counterB++;
            counterA++;
            // Each call registers another PlayerEventListener on the same player if it was reused.
            this.player.b.a(new PlayerEventListener(this));
            counterA++;
            counterB++;
            counterA++;
            this.mVideoView.setPlayer(this.player);
            counterA++;
            counterB++;
            counterA++;
            this.player.a(extractorSource);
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
        if (Build.VERSION.SDK_INT > 23) {
            startPlayback();
            counterA++;
            counterB++;
            counterA++;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void setVideoVisible(boolean isVideoVisible) {
        counterA++;
        counterB++;
        counterA++;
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
        // Only the exact string "Loading..." locks the button and shows the progress bar, reset to
        // 0 of 100. Any other text unlocks the button and restores its background.
        if ("Loading...".equals(text)) {
            this.mButton.setClickable(false);
            this.mButton.setBackgroundColor(0);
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
    public void a() {
        counterA++;
        counterB++;
        counterA++;
        startPlayback();
        counterA++;
        counterB++;
        counterA++;
    }
}
