/*
 * Full-screen incoming-call screen that can appear over the lock screen and plays the configured
 * video in a loop behind the caller's number, name and avatar, with two buttons wired to listener
 * classes. onCreate keeps the screen only while the phone rings or when no TelephonyManager is
 * available. If the enable preference is on, it starts a torch blink thread, and on every path it
 * starts a call state poller thread. End and off-hook actions arrive through a local receiver
 * registered in initView and unregistered in onDestroy. The player is released from both finish
 * and onDestroy, and the float ball is shown in onStop or hidden in onDestroy depending on
 * isCallHandled and isMonitorStarted.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Call;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.call.PhoneCallHelper;
import app.theme.ui.ContactInfo;
import app.device.support.WeakHolder;
import app.download.AnswerClickListener;
import app.download.CallEndClickListener;
import app.download.CallStatePoller;
import app.download.CallStateReceiver;
import app.download.ConfigPrefs;
import app.download.TorchBlinkTask;
import app.call.ui.AudioFocusManager;
import app.call.ui.CallAudioController;
import app.call.ui.CallSettings;
import app.call.ui.FloatBallManager;
import app.call.ui.ShakeAnimations;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BaseActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneStateReceiverForegroundService;

/**
 * Needs API 23 or later; initView additionally requires API 28.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class OverLayActivity extends BaseActivity<OverLayActivity, WeakHolder> {
    // Flipped at many steps of the call screen's lifecycle.
    public static boolean toggleState = true;
    public ImageView animatedIcon;
    public ImageView closeButton;
    public String phoneNumber;
    public String contactName;
    public String avatarUrl;
    public PlayerView playerView;
    public TelephonyManager telephonyManager;
    public FloatBallManager floatBallManager;

    public SimpleExoPlayer player;
    /**
     * Reset to false in initData and set by onCallEnded or setCallHandled; while it is true,
     * onStop shows no float ball.
     */
    public boolean isCallHandled = false;
    /**
     * Reset in initData and otherwise changed only through setDestroyed.
     */
    public boolean isDestroyed = false;
    /**
     * Set only by onCallEnded; onDestroy hides the float ball only when this is true.
     */
    public boolean isMonitorStarted = false;
    /**
     * Created with this activity; registered for the two local actions in initView.
     */
    public BroadcastReceiver callReceiver = new CallStateReceiver(this);
    /**
     * Starts true; onCreate clears it when the phone was not ringing, and setCallActive can change
     * it afterwards.
     */
    public boolean isCallActive = true;
    /**
     * Set in onCreate when the enable preference is on and the torch thread starts; finish and
     * onDestroy set it back to false.
     */
    public boolean isOverlayEnabled = false;

    /**
     * Detaches the view from the player before stopping and releasing it, then nulls the field, so
     * the second call from finish followed by onDestroy skips the player steps. Exceptions are
     * swallowed so teardown still completes.
     */
    public void releasePlayer() {
        toggleState = !toggleState;
        try {
            if (playerView != null) {
                playerView.setPlayer(null);
                toggleState = !toggleState;
                playerView.setPlaybackPreparer(null);
                toggleState = !toggleState;
            }
            if (this.player != null) {
                this.player.setPlayWhenReady(false);
                toggleState = !toggleState;
                this.player.setVolume(0.0f);
                toggleState = !toggleState;
                this.player.stop();
                toggleState = !toggleState;
                this.player.release();
                toggleState = !toggleState;
                this.player = null;
                toggleState = !toggleState;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getSystemService may return null; a null manager is treated like a ringing phone, so the
        // screen stays.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Only stay open while the phone is ringing.
        if (telephonyManager == null || telephonyManager.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
            try {
                // A failure reading ConfigPrefs is printed, and the screen still opens without the
                // torch thread.
                if (ConfigPrefs.getInstance(this).getBoolean("enable", false)) {
                    isOverlayEnabled = true;
                    new Thread(new TorchBlinkTask(this)).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // finish runs before super.onCreate; the rest of this method still runs, including the
            // poller thread and the super call.
            finish();
            isCallActive = false;
        }
        // Started on every path, even after finish has already been called above.
        new Thread(new CallStatePoller(this)).start();
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers the local receiver, builds and starts the looping video player, then wires the
     * icon and close button. Any exception while building the player is printed, and the screen
     * goes on without video while the buttons are still wired.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void initView() {
        floatBallManager = FloatBallManager.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garleren.colorcall.ACTION_END_CALL");
        filter.addAction("com.garleren.colorcall.ACTION_OFFHOOK_CALL");
        // Local broadcasts reach only receivers inside this app; the matching unregister is in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(callReceiver, filter);
        RelativeLayout relative = findViewById(R.id.id_hs_tajwqfd_wjqfynaj);
        playerView = findViewById(R.id.id_hs_anijt_anjb);
        try {
            // A null applyingUriPath makes Uri.parse throw, which skips the whole player setup
            // through the catch below.
            Uri uri = Uri.parse(CallSettings.applyingUriPath);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            player = new SimpleExoPlayer.Builder(this.getApplicationContext()).setTrackSelector(trackSelector).build();
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "FlashLightApplication"), bandwidthMeter);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);
            // The player starts as soon as it is prepared, loops forever, and shows no on-screen
            // controls.
            player.setPlayWhenReady(true);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            playerView.setUseController(false);
            CallSettings.opsCounter += 1.0f;
            CallSettings.opsCounter += 1.0f;
            // Sound plays only when CallSettings.enabled is on and the saved ring volume is above
            // zero; otherwise the video stays muted.
            if (CallSettings.enabled && AudioFocusManager.getInstance(this).savedRingVolume > 0) {
                player.setVolume(1.0f);
            } else {
                player.setVolume(0.0f);
            }
            // prepare comes after the volume and repeat settings, and the view is attached
            // afterwards; ZOOM fills the screen by cropping instead of letterboxing.
            player.prepare(videoSource);
            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.TRANSPARENT);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        animatedIcon = findViewById(R.id.id_hs_tajwqfd_fsxbjw);
        animatedIcon.startAnimation(ShakeAnimations.createShakeAnimation(true));
        // Both click listeners receive this activity, which gives them access to its state through
        // the static helpers below.
        animatedIcon.setOnClickListener(new AnswerClickListener(this));
        closeButton = findViewById(R.id.id_hs_tajwqfd_wjkzxj);
        closeButton.setOnClickListener(new CallEndClickListener(this));
    }

    // Accessors used by the helper listener and task classes.
    public static long getCallTime(OverLayActivity activity, long startTime) {
        return startTime;
    }

    /**
     * Fills in the caller's number, name and avatar. Also runs from onNewIntent, so the name and
     * avatar of an earlier intent are cleared first.
     */
    public final void handleIntent(Intent intent) {
        toggleState = !toggleState;
        intent.getLongExtra("mFirstCallTime", System.currentTimeMillis());
        toggleState = !toggleState;
        // A number supplied in the phoneNum extra takes priority; the active telecom call is
        // consulted only when that extra is empty.
        phoneNumber = intent.getStringExtra("phoneNum");
        contactName = null;
        avatarUrl = null;
        toggleState = !toggleState;
        try {
            // The fallback reads the number from the active call's handle, publishes it to
            // PhoneStateReceiverForegroundService.incomingNumber, and looks up the name and
            // avatar. An exception, for example a call with no handle, keeps whatever fields were
            // set before it.
            if (TextUtils.isEmpty(phoneNumber)) {
                if (CallAudioController.activeCall != null) {
                    Call.Details details = CallAudioController.activeCall.getDetails();
                    toggleState = !toggleState;
                    phoneNumber = details.getHandle().getSchemeSpecificPart();
                    toggleState = !toggleState;
                    PhoneStateReceiverForegroundService.incomingNumber = phoneNumber;
                    toggleState = !toggleState;
                    ContactInfo contactInfo = PhoneCallHelper.lookupContact(getApplicationContext(), phoneNumber);
                    toggleState = !toggleState;
                    contactName = contactInfo.getName();
                    toggleState = !toggleState;
                    avatarUrl = contactInfo.getAvatarUrl();
                    toggleState = !toggleState;
                }
            }
        } catch (Exception e) {
        }
        Log.e("CallOverlay", "overlay:mPhoneNumber=" + phoneNumber);
        toggleState = !toggleState;
        TextView phoneNumberTextView = findViewById(R.id.id_hs_tajwqfd_hfqqjw_szrgjw);
        toggleState = !toggleState;
        boolean empty = TextUtils.isEmpty(phoneNumber);
        if (!empty) {
            phoneNumberTextView.setText(phoneNumber);
            toggleState = !toggleState;
        }
        // When the number came from the extra, no name was looked up above, so it is fetched here;
        // the avatar stays null in that case, so no avatar is loaded.
        if (TextUtils.isEmpty(contactName)) {
            empty = TextUtils.isEmpty(phoneNumber);
            if (!empty) {
                ContactInfo contactInfo = PhoneCallHelper.lookupContact(getApplicationContext(), phoneNumber);
                toggleState = !toggleState;
                contactName = contactInfo.getName();
                toggleState = !toggleState;
            }
        }
        TextView contactNameTextView = findViewById(R.id.id_hs_tajwqfd_hfqqjw_sfrj);
        toggleState = !toggleState;
        // An empty name is replaced by a fixed string resource.
        String name = !TextUtils.isEmpty(contactName) ? contactName : getString(R.string.cn_hs_zsptbs_htsywfhy);
        contactNameTextView.setText(name);
        toggleState = !toggleState;
        ImageView avatarView = findViewById(R.id.id_hs_tajwqfd_hfqqjw_fafyfw);
        toggleState = !toggleState;
        // Glide loads the avatar only when a URL was found; otherwise the layout's own image
        // remains.
        empty = TextUtils.isEmpty(avatarUrl);
        if (!empty) {
            Glide.with(this).load(avatarUrl).into(avatarView);
            toggleState = !toggleState;
        }
    }

    /**
     * Fills in the caller details from the launch intent, then resets the handled and destroyed
     * flags for this screen.
     */
    @Override
    public void initData(Bundle params) {
        handleIntent(getIntent());
        isCallHandled = false;
        isDestroyed = false;
    }

    public static boolean isCallHandled(OverLayActivity activity) {
        return activity.isCallHandled;
    }

    /** The call ended with neither button pressed: it counts as handled, and onDestroy hides the float ball. */
    public static void onCallEnded(OverLayActivity activity) {
        activity.isCallHandled = true;
        activity.isMonitorStarted = true;
    }

    public static boolean setCallHandled(OverLayActivity activity, boolean val) {
        activity.isCallHandled = val;
        return val;
    }

    public static long getCallTimeAlt(OverLayActivity activity, long startTime) {
        return startTime;
    }

    public static boolean isOverlayEnabled(OverLayActivity activity) {
        return activity.isOverlayEnabled;
    }

    public static boolean setOverlayEnabled(OverLayActivity activity, boolean val) {
        activity.isOverlayEnabled = val;
        return val;
    }

    public static String getPhoneNumber(OverLayActivity activity) {
        return activity.phoneNumber;
    }

    public static boolean setDestroyed(OverLayActivity activity, boolean val) {
        activity.isDestroyed = val;
        return val;
    }

    public static boolean isDestroyed(OverLayActivity activity) {
        return activity.isDestroyed;
    }

    public static boolean echoBoolean(OverLayActivity activity, boolean val) {
        return val;
    }

    public static boolean isCallActive(OverLayActivity activity) {
        return activity.isCallActive;
    }

    public static boolean setCallActive(OverLayActivity activity, boolean val) {
        activity.isCallActive = val;
        return val;
    }

    public static TelephonyManager getTelephonyManager(OverLayActivity activity) {
        return activity.telephonyManager;
    }

    /**
     * Besides returning the layout, sets window flags so the screen runs full screen, lights up,
     * shows over the lock screen and keeps the display on while visible.
     */
    @Override
    public int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        return R.layout.xml_hs_fhynanyd_tajwqfd;
    }

    /**
     * Clears the overlay flag and releases the player before the activity closes, then replaces
     * the default transition with a fade.
     */
    @Override
    public void finish() {
        isOverlayEnabled = false;
        releasePlayer();
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Repeats the cleanup from finish, because the activity can be destroyed without finish being
     * called; releasePlayer has nothing left to release on the second call. The float ball is
     * hidden only after onCallEnded has set isMonitorStarted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isOverlayEnabled = false;
        releasePlayer();
        if (floatBallManager != null && isMonitorStarted) {
            floatBallManager.hide();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callReceiver);
    }

    /**
     * A new intent delivered to the running screen refreshes the caller details without rebuilding
     * the player.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        toggleState = !toggleState;
        handleIntent(intent);
        toggleState = !toggleState;
    }

    @Override
    public void onStart() {
        super.onStart();
        toggleState = !toggleState;
    }

    @Override
    public void onStop() {
        // When the screen stops during an active call, the float ball is shown unless it is
        // already running or the call was handled here (answered into the in-call screen, which
        // shows its own ball, or ended). Errors are printed, and super.onStop still runs.
        try {
            if (floatBallManager != null && !isCallHandled) {
                if (CallAudioController.activeCall != null) {
                    if (!floatBallManager.running) {
                        floatBallManager.show(this.getApplicationContext(), 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
        toggleState = !toggleState;
    }

    /**
     * Returns a new, empty holder on each call.
     */
    @Override
    public WeakHolder get() {
        toggleState = !toggleState;
        return new WeakHolder<>();
    }
}
