/*
 * Runs the full-screen call screen: it shows the caller's name or number and photo, counts call
 * seconds, and offers mute, speaker, dial pad and hang-up controls. onCreate sets the window
 * flags, binds the views, creates the audio controller and a Timer, and makes this activity the
 * CallStateListener of a PhoneCallReceiver. onResume and onNewIntent read the number from the
 * intent, falling back to the active telecom Call's handle, then look up the contact. In onResume,
 * any call type except CALL_OUT schedules a status poll on the shared Timer, and an active-state
 * callback schedules a per-second timer task unless that poll exists. onStop hands the elapsed
 * seconds to a floating ball, and onRejectClick and onDestroy cancel the Timer and either hide the
 * ball or set it active.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg2;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Call;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import app.ads.AdLog;
import app.call.PhoneCallHelper;
import app.theme.ui.ContactInfo;
import app.call.ui.ActivityStack;
import app.call.ui.CallAudioController;
import app.call.ui.CallStatusTask;
import app.call.ui.CallTimerTask;
import app.call.ui.DialPadKeyListener;
import app.call.ui.FloatBallManager;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallReceiver;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallService;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneStateReceiverForegroundService;

import java.util.Timer;

/**
 * Needs API 23 or higher. Registers itself in onCreate as the receiver's CallStateListener, so
 * state strings arrive through onCallStateChanged.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class PhoneCallActivity extends AppCompatActivity implements PhoneCallReceiver.CallStateListener {
    /**
     * Created in onCreate from the application context. Its audioManager drives the mute and
     * speaker toggles, and onDestroy releases it.
     */
    public CallAudioController audioController;
    /**
     * Taken from the PHONE_NUMBER extra, or from the active call's handle when that extra is null
     * or empty. It may stay null.
     */
    public String phoneNumber;

    @BindView(2131427508)
    public View big_voice;

    @BindView(2131427528)
    public ImageView clear_num;

    @BindView(2131427529)
    public ImageView clear_num_view;

    @BindView(2131427527)
    public View clear_voice;

    @BindView(2131427534)
    public ImageView contrct_touxiang;

    /**
     * The one Timer shared by the status poll and the call timer task. onRejectClick cancels it
     * and sets it to null, and after that startCallTimer schedules nothing.
     */
    public Timer timer;
    /* The status poll scheduled by the first onResume; later resumes keep it. */
    public CallStatusTask statusTask;

    @BindView(2131427542)
    public FrameLayout dial_num_parent;

    /**
     * Registered for the active action in every onResume and unregistered in onDestroy.
     */
    public PhoneCallReceiver phoneCallReceiver;
    public FloatBallManager floatBallManager;

    @BindView(2131427626)
    public ViewPhoneNum mViewPhoneNum;

    @BindView(2131427633)
    public RelativeLayout rl_user_info;

    @BindView(2131427644)
    public TextView tv_call_number;

    @BindView(2131427646)
    public TextView tv_phone_calling_time;

    /**
     * When this is null or empty, the number label shows phoneNumber instead.
     */
    public String contactName = "";
    /* Elapsed call time in seconds. */
    public int callingTime = 0;
    /**
     * Reassigned from the MIME_TYPES extra in onResume and onNewIntent, so it is null whenever
     * that extra is missing.
     */
    public PhoneCallService.CallType callType = PhoneCallService.CallType.CALL_IN;
    /* True while the floating window may be shown when the activity stops. */
    public boolean canShowFloat = true;
    /**
     * Set only by onRejectClick. When true, onStop shows no floating ball and onDestroy hides the
     * ball instead of setting it active.
     */
    public boolean rejected = false;

    /**
     * Formats callingTime as MM:SS and pads values below 10 with a zero. For example, 125 s gives
     * minutes 2 and remainder 5, so "02:05". Minutes are not capped, so 6000 s gives "100:00".
     */
    public final String formatCallTime() {
        int seconds = this.callingTime;
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        return (minutes < 10 ? "0" + minutes : Integer.valueOf(minutes)) + ":" + (remainder < 10 ? "0" + remainder : Integer.valueOf(remainder));
    }

    /**
     * The selected state means muted. The button state flips even when audioManager is null, and
     * in that case the microphone is left unchanged.
     */
    @OnClick({2131427527})
    public void onClearVoiceClick() {
        boolean mute;
        if (this.clear_voice.isSelected()) {
            this.clear_voice.setSelected(false);
            mute = false;
        } else {
            this.clear_voice.setSelected(true);
            mute = true;
        }
        AudioManager audioManager = this.audioController.audioManager;
        if (audioManager != null) {
            audioManager.setMicrophoneMute(mute);
        }
    }

    /**
     * The selected state means speakerphone on. Deselecting calls restoreAudio on the controller,
     * not a plain speaker-off.
     */
    @OnClick({2131427508})
    public void onBigVoiceClick() {
        if (this.big_voice.isSelected()) {
            this.big_voice.setSelected(false);
            this.audioController.restoreAudio(this);
        } else {
            this.big_voice.setSelected(true);
            this.audioController.enableSpeakerphone(this);
        }
    }

    public static CallAudioController getAudioController(PhoneCallActivity phoneCallActivity) {
        return phoneCallActivity.audioController;
    }

    /**
     * Post-increment: it returns the value before adding one. If callingTime is 41, the call
     * returns 41 and leaves 42.
     */
    public static int incrementCallingTime(PhoneCallActivity phoneCallActivity) {
        return phoneCallActivity.callingTime++;
    }

    public static String getFormattedCallTime(PhoneCallActivity phoneCallActivity) {
        return phoneCallActivity.formatCallTime();
    }

    /**
     * Swaps the caller info panel for the dial pad and shows both clear buttons.
     * onClearNumViewCLick reverses this.
     */
    @OnClick({2131427616})
    public void OnOutGoingNumClick() {
        this.rl_user_info.setVisibility(View.INVISIBLE);
        this.dial_num_parent.setVisibility(View.VISIBLE);
        this.clear_num_view.setVisibility(View.VISIBLE);
        this.clear_num.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the dial pad's buffer and its display. The key listener is not notified.
     */
    @OnClick({2131427528})
    public void onCLearNumClick() {
        this.mViewPhoneNum.clearNumber();
    }

    /**
     * Returns to the layout onCreate sets up: the dial pad is GONE and the clear buttons are
     * INVISIBLE.
     */
    @OnClick({2131427529})
    public void onClearNumViewCLick() {
        this.rl_user_info.setVisibility(View.VISIBLE);
        this.dial_num_parent.setVisibility(View.GONE);
        this.clear_num_view.setVisibility(View.INVISIBLE);
        this.clear_num.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty override, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // These flags let the screen appear over the lock screen, turn the display on and keep it
        // on for the call. They are set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.xml_hs_fhynanyd_umtsj_hfqq);
        // Fills the @BindView fields and hooks up the @OnClick methods. Every view access below
        // depends on this call.
        ButterKnife.bind(this);
        // Adds this activity to the shared ActivityStack list.
        ActivityStack.instance.activities.add(this);
        this.floatBallManager = FloatBallManager.getInstance();
        this.audioController = new CallAudioController(getApplicationContext());
        this.timer = new Timer();
        this.clear_num_view.setVisibility(View.INVISIBLE);
        this.clear_num.setVisibility(View.INVISIBLE);
        this.dial_num_parent.setVisibility(View.GONE);
        // Each dial-pad key press is passed to a DialPadKeyListener built on this activity.
        this.mViewPhoneNum.setOnNumChangeListener(new DialPadKeyListener(this));
        // The toggles start in sync with the current system mute and speaker settings, so
        // reopening the screen mid-call shows the real state.
        if (this.audioController.audioManager.isMicrophoneMute()) {
            this.clear_voice.setSelected(true);
        } else {
            this.clear_voice.setSelected(false);
        }
        if (this.audioController.audioManager.isSpeakerphoneOn()) {
            this.big_voice.setSelected(true);
        } else {
            this.big_voice.setSelected(false);
        }
        // The receiver is created here but is registered only in onResume.
        this.phoneCallReceiver = new PhoneCallReceiver();
        this.phoneCallReceiver.setCallStateListener(this);
        Log.e("kpw", "phonecall isIncomingCall:" + PhoneStateReceiverForegroundService.isIncomingCall);
    }

    /**
     * Hangs up first, then cancels and drops the timer and resets the seconds, so no task keeps
     * ticking. Any exception in that step is swallowed.
     */
    @OnClick({2131427647})
    public void onRejectClick() {
        this.audioController.hangUp();
        try {
            if (timer != null) {
                timer.cancel();
                this.timer = null;
            }
            this.callingTime = 0;
        } catch (Exception unused) {
        }
        // Because rejected was just set, this hides the floating ball.
        this.rejected = true;
        if (floatBallManager != null) {
            if (this.rejected) {
                AdLog.log("kpw", "onRejectClick");
                this.floatBallManager.hide();
            } else {
                floatBallManager.setActive(true);
            }
        }
        // finish leads to onDestroy. There the null timer is skipped and, since rejected is true,
        // the ball is hidden again.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the timer's thread and its tasks, however the screen closes.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.audioController.release();
        if (phoneCallReceiver != null) {
            unregisterReceiver(phoneCallReceiver);
        }
        // A rejected call hides the floating ball; otherwise setActive(true) is called on it.
        if (floatBallManager != null) {
            if (this.rejected) {
                floatBallManager.hide();
            } else {
                floatBallManager.setActive(true);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        ContactInfo contactInfo;
        super.onNewIntent(intent);
        // onResume follows and reads getIntent(), so it must see this intent, not the first one.
        setIntent(intent);
        AdLog.log("kpw", "phonecall onNewIntent");
        if (intent != null) {
            // The same lookup as in onResume: the extra first, then the active Call's handle. For
            // a tel: URI the scheme-specific part is the bare number, which is also copied to the
            // service's incomingNumber.
            this.phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
            if (this.phoneNumber == null || this.phoneNumber.length() == 0) {
                Call call = CallAudioController.activeCall;
                if (call != null) {
                    Call.Details details = call.getDetails();
                    if (details != null && details.getHandle() != null) {
                        this.phoneNumber = details.getHandle().getSchemeSpecificPart();
                        PhoneStateReceiverForegroundService.incomingNumber = this.phoneNumber;
                    }
                }
            }
            this.callType = (PhoneCallService.CallType) intent.getSerializableExtra("android.intent.extra.MIME_TYPES");
            // Name and photo come from the contact lookup. Glide shows the placeholder drawable
            // until the photo loads or if it fails.
            contactInfo = PhoneCallHelper.lookupContact(getApplicationContext(), this.phoneNumber);
            this.contactName = contactInfo.getName();
            Glide.with(this).load(contactInfo.getPhoto()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.res_hs_infqtl_ytzcnfsl)).into(this.contrct_touxiang);
        }
        if (this.contactName == null || this.contactName.equals("")) {
            this.tv_call_number.setText(this.phoneNumber);
        } else {
            this.tv_call_number.setText(this.contactName);
        }
        // Resets the seconds from the "callingTime" extra, defaulting to 0. A positive value is
        // drawn at once, for example 65 shows "01:05".
        this.callingTime = intent.getIntExtra("callingTime", 0);
        if (this.callingTime > 0) {
            this.tv_phone_calling_time.setText(formatCallTime());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCallStateChanged(String state) {
        // Only the active state starts the per-second timer, unless the status poll already counts
        // the seconds; other states are ignored. state must be non-null.
        if (state.equals("STATE_ACTIVE") && this.statusTask == null) {
            startCallTimer();
        }
    }

    @Override
    public void onResume() {
        ContactInfo contactInfo;
        super.onResume();
        // canShowFloat is false only after onStop has shown the ball. Coming back hides the ball
        // and allows it to be shown on the next stop.
        if (!this.canShowFloat && this.floatBallManager != null) {
            this.floatBallManager.hide();
            this.canShowFloat = true;
        }
        if (this.phoneCallReceiver == null) {
            this.phoneCallReceiver = new PhoneCallReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.callflash.android.ACTIVE_ACTION");
        // Only broadcasts carrying this action reach the receiver.
        registerReceiver(this.phoneCallReceiver, intentFilter);
        // An exception anywhere in the lookup is swallowed, and the fields assigned before it keep
        // their new values.
        try {
            if (getIntent() != null) {
                this.phoneNumber = getIntent().getStringExtra("android.intent.extra.PHONE_NUMBER");
                if ((this.phoneNumber == null || this.phoneNumber.length() == 0) && CallAudioController.activeCall != null) {
                    Call.Details details = CallAudioController.activeCall.getDetails();
                    if (details != null && details.getHandle() != null) {
                        this.phoneNumber = details.getHandle().getSchemeSpecificPart();
                        PhoneStateReceiverForegroundService.incomingNumber = this.phoneNumber;
                    }
                }
                this.callType = (PhoneCallService.CallType) getIntent().getSerializableExtra("android.intent.extra.MIME_TYPES");
                contactInfo = PhoneCallHelper.lookupContact(getApplicationContext(), this.phoneNumber);
                this.contactName = contactInfo.getName();
                Glide.with(this).load(contactInfo.getPhoto()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.res_hs_infqtl_ytzcnfsl)).into(this.contrct_touxiang);
            }
        } catch (Exception unused) {
        }
        if (this.contactName == null || this.contactName.equals("")) {
            this.tv_call_number.setText(this.phoneNumber);
        } else {
            this.tv_call_number.setText(this.contactName);
        }
        // Outgoing calls show a fixed string in the time label. Every other type, including null,
        // starts a status poll every 1000 ms from now, once for this screen.
        if (this.callType == PhoneCallService.CallType.CALL_OUT) {
            this.tv_phone_calling_time.setText(R.string.cn_hs_tzyltnsl);
        } else if (this.statusTask == null) {
            this.statusTask = new CallStatusTask(this);
            this.timer.schedule(this.statusTask, 0L, 1000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AdLog.log("kpw", "phonecall onStop");
        try {
            // The ball is shown only when it is allowed, a call is active, the ball is not already
            // running and the call was not rejected. It receives the current seconds, so its count
            // continues from here.
            if (this.canShowFloat && this.floatBallManager != null && CallAudioController.activeCall != null && !this.floatBallManager.running && !this.rejected) {
                AdLog.log("kpw", "phonecall onStop show");
                this.floatBallManager.show(getApplicationContext(), this.callingTime);
                this.canShowFloat = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules a CallTimerTask now and every 1000 ms after. It does nothing once timer is null.
     * Scheduling on a cancelled Timer throws IllegalStateException, which is swallowed here, and
     * each call adds one more task.
     */
    public void startCallTimer() {
        try {
            if (this.timer != null) {
                this.timer.schedule(new CallTimerTask(this), 0L, 1000L);
            }
        } catch (Exception unused) {
        }
    }
}
