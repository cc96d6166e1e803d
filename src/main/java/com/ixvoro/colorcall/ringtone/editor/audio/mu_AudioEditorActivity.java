/*
 * Lets the user pick a sub-range of an audio file, play it back within that range, choose WAV or
 * MP3 output, and hand a conversion request to a share screen. onCreate reads the audio path from
 * the intent, creates a MediaPlayer and takes its duration in milliseconds. The range is kept as
 * startPercent and endPercent, and each method turns them into milliseconds as percent / 100 *
 * duration. While the player is running, PositionUpdater is posted on uiHandler every 200 ms; it
 * moves the clip view's marker and hands off to AudioEditorResetTask when the range end is
 * crossed. saveAudio fills mu_VideoConvertParam and starts mu_ShareActivity with request code 260.
 * The static accessors give the listener classes access to the activity's fields.
 */
package com.ixvoro.colorcall.ringtone.editor.audio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.audio.convert.HideViewClickListener;
import app.audio.convert.RadioCheckListener;
import app.audio.convert.NoopCheckListener;
import app.audio.convert.ShowAnimatedViewTask;
import app.audio.convert.PlaybackToggleClickListener;
import app.audio.convert.PlayButtonListener;
import app.audio.convert.CompletionListener;
import app.audio.convert.NoopBufferingListener;
import app.audio.convert.ClipRangeListener;
import app.audio.convert.InvalidAudioToast;
import app.audio.convert.FinishListener;
import app.audio.convert.UiMessageHandler;
import app.audio.convert.AudioEditorSaveClickListener;
import app.audio.convert.AudioEditorReplayTask;
import app.audio.convert.AudioEditorResetTask;
import app.audio.convert.FormatPanelClickListener;
import app.dialog.SoftHolder;
import app.dialog.ToastCompat;
import app.dialog.BitmapSaver;
import app.dialog.ConfirmDialog;

import com.flurry.android.FlurryAgent;

import com.ixvoro.colorcall.ringtone.editor.R;
import com.ixvoro.colorcall.ringtone.editor.pkg0.FlashLightApplication;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Timer;

public class mu_AudioEditorActivity extends FragmentActivity {
    public FrameLayout overlayLayout;
    public TextView startTimeView;
    public View hintView;
    /**
     * When true, saveAudio reopens the share screen with the existing convertParam instead of
     * building a new output file. onActivityResult clears it on every result and sets it again
     * only from a 2007 result.
     */
    public boolean saved = false;
    public mu_ClipView clipView;
    public TextView pathText = null;
    public TextView endTimeView;
    public mu_VideoConvertParam convertParam = null;
    /**
     * Duration in milliseconds, taken from the player in onCreate. onCreate first sets it to 0, so
     * a failed player creation leaves 0 rather than the 100 set here.
     */
    public int duration = 100;
    /**
     * startPercent and endPercent are percentages of duration. Their defaults of 0 and 100 select
     * the whole file.
     */
    public int startPercent = 0;

    /**
     * Playback position in milliseconds. Seeks, pausePlayback and each PositionUpdater poll set
     * it.
     */
    public int currentPosition = 0;
    public AnimationDrawable animation;

    public boolean isMp3 = false;

    public Timer timer;
    /**
     * Position seen at the previous poll. Its start value of -2 can never exceed a non-negative
     * end position, so the first poll decides on currentPosition alone.
     */
    public int lastPosition = -2;
    public int endPercent = 100;
    /**
     * A single instance is reposted for every poll.
     */
    public PositionUpdater positionUpdater = new PositionUpdater();
    public String audioPath = null;
    public View playButton;
    public Handler uiHandler = new UiMessageHandler(this);
    public MediaPlayer mediaPlayer = null;
    public TextView totalLabel;
    public ImageView loadingImage;
    public boolean rewindToClipStart = false;

    /** Seeks the player to the given percentage of the total duration. */
    public static void seekToPercent(mu_AudioEditorActivity activity, int percent) {
        // Float math, then truncated. Example: percent 25 with duration 200000 gives 0.25 * 200000
        // = 50000 ms. A seekTo that fails in the player's current state is caught and only logged.
        activity.currentPosition = (int) (percent * 1.0F / 100.0F * activity.duration);
        MediaPlayer player = activity.mediaPlayer;
        if (player != null) {
            try {
                player.seekTo(activity.currentPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Prepares the output file for the selected range and opens the share screen. */
    public static void saveAudio(mu_AudioEditorActivity activity) {
        int total = activity.duration;
        // Example: duration 60000, startPercent 10 and endPercent 12 give 6000 and 7200 ms. Their
        // gap of 1200 is under 2000, so the clip-too-short toast is shown.
        int startPos = (int) (activity.startPercent * 1.0 / 100.0 * total);
        int endPos = (int) (activity.endPercent * 1.0F / 100.0F * total);
        String message;
        if (endPos - startPos < 2000) {
            message = String.format(activity.getResources().getString(R.string.clip_too_short), 2);
        } else {
            // A saved result reuses the existing convertParam. FlashLightApplication.audioSaved
            // mirrors the isSaved extra that is sent.
            if (activity.saved) {
                Intent intent = new Intent(activity, mu_ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("param", activity.convertParam);
                intent.putExtras(bundle);
                intent.putExtra("isSaved", true);
                FlashLightApplication.audioSaved = true;
                activity.startActivityForResult(intent, 260);
                return;
            }
            String dirPath;
            // Without mounted storage dirPath stays empty and the flow ends in the "no sdcard" toast.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                dirPath = new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .append("/").append(FlashLightApplication.audioPrefix).toString();
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } else {
                dirPath = "";
            }
            // dirPath is never null here, so the length check alone sends the unmounted case to
            // the "no sdcard" toast.
            if (dirPath != null && dirPath.length() > 0) {
                if (!new File(dirPath).exists()) {
                    new File(dirPath).mkdirs();
                }
                // Each name is audioPrefix, an underscore, the current milliseconds and an
                // extension chosen by isMp3. The MP3 name reads the clock again, so it does not
                // reuse the WAV name's timestamp.
                String wavName = FlashLightApplication.audioPrefix + "_" + System.currentTimeMillis() + ".wav";
                String fileName = activity.isMp3
                        ? FlashLightApplication.audioPrefix + "_" + System.currentTimeMillis() + ".mp3"
                        : wavName;
                File file = new File(dirPath, fileName);
                String path = file.getPath();
                if (activity.convertParam == null) {
                    activity.convertParam = new mu_VideoConvertParam();
                }
                mu_VideoConvertParam param = activity.convertParam;
                param.convertType = 2;
                param.srcPath = activity.audioPath;
                param.savePath = path;
                param.isMp3 = activity.isMp3;
                // The full range needs no clipping, and the clip end (clipEndMs) is still the whole
                // duration.
                if (activity.startPercent == 0 && activity.endPercent == 100) {
                    param.needClip = false;
                    param.clipStartMs = 0;
                    param.clipEndMs = activity.duration;
                } else {
                    param.needClip = true;
                    param.clipStartMs = startPos;
                    param.clipEndMs = endPos;
                }
                // saveName holds only the file name, while savePath holds the full path.
                activity.convertParam.saveName = file.getName();
                Intent intent = new Intent(activity, mu_ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("param", activity.convertParam);
                intent.putExtras(bundle);
                intent.putExtra("isSaved", false);
                FlashLightApplication.audioSaved = false;
                activity.startActivityForResult(intent, 260);
                // Clears the loading image, the animation and the overlay once the share screen
                // has been started.
                activity.releaseViews();
                return;
            }
            message = "no sdcard";
        }
        ToastCompat.show(activity, message, Toast.LENGTH_LONG);
    }

    /** Shows the output format panel with the current format preselected. */
    public static void showFormatPanel(mu_AudioEditorActivity activity) {
        // OK saves through AudioEditorSaveClickListener and close hides the panel. Only the WAV
        // button gets a listener that knows both buttons; the MP3 button gets NoopCheckListener.
        activity.findViewById(R.id.panel_ok).setOnClickListener(new AudioEditorSaveClickListener(activity));
        activity.findViewById(R.id.panel_close).setOnClickListener(new HideViewClickListener(activity));
        RadioButton wavButton = (RadioButton) activity.findViewById(R.id.radio_wav);
        RadioButton mp3Button = (RadioButton) activity.findViewById(R.id.radio_mp3);
        ((RadioButton) activity.findViewById(R.id.radio_wav))
                .setOnCheckedChangeListener(new RadioCheckListener(activity, wavButton, mp3Button));
        ((RadioButton) activity.findViewById(R.id.radio_mp3)).setOnCheckedChangeListener(new NoopCheckListener(activity));
        ((RadioButton) (activity.isMp3 ? activity.findViewById(R.id.radio_mp3) : activity.findViewById(R.id.radio_wav)))
                .setChecked(true);
        // The view moves up from one own-height below its place, over 400 ms.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        slideIn.setDuration(400L);
        // The panel is shown 500 ms later, and the task receives the animation. hintView must
        // already be set, which onCreate does.
        activity.hintView.postDelayed(new ShowAnimatedViewTask(activity, slideIn), 500L);
    }

    public static MediaPlayer getMediaPlayer(mu_AudioEditorActivity activity) {
        return activity.mediaPlayer;
    }

    /**
     * Returns the value it stored, so a caller can use it inside an expression.
     */
    public static boolean setSaved(mu_AudioEditorActivity activity, boolean saved) {
        activity.saved = saved;
        return saved;
    }

    public static void pause(mu_AudioEditorActivity activity) {
        activity.pausePlayback();
    }

    public static View getHintView(mu_AudioEditorActivity activity) {
        return activity.hintView;
    }

    public static mu_VideoConvertParam getConvertParam(mu_AudioEditorActivity activity) {
        return activity.convertParam;
    }

    public static void play(mu_AudioEditorActivity activity) {
        activity.startPlayback();
    }

    public static void replay(mu_AudioEditorActivity activity) {
        activity.seekToStartAndPlay();
    }

    public static View getPlayButton(mu_AudioEditorActivity activity) {
        return activity.playButton;
    }

    public static mu_ClipView getClipView(mu_AudioEditorActivity activity) {
        return activity.clipView;
    }

    public static boolean isSaved(mu_AudioEditorActivity activity) {
        return activity.saved;
    }

    public static TextView getStartTimeView(mu_AudioEditorActivity activity) {
        return activity.startTimeView;
    }

    public static TextView getEndTimeView(mu_AudioEditorActivity activity) {
        return activity.endTimeView;
    }

    public void onTimeTick(int i) {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.setVolume(1.0f, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
        releaseViews();
    }

    /**
     * Marks the button selected only when a player exists and no timer is set. It clears the
     * selection only when both exist and playing is false.
     */
    public void updatePlayButton(boolean playing) {
        if (this.mediaPlayer == null || this.timer != null) {
            if (this.mediaPlayer != null && this.timer != null && !playing && this.playButton != null) {
                this.playButton.setSelected(false);
            }
        } else if (playing && this.playButton != null) {
            this.playButton.setSelected(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings must come before setContentView. A title feature requested after
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_editor_mu_audio_editor_activity);
        onTimeTick(1);
        // saveAudio uses this prefix for both the output folder and the file names, so it must be
        // set before any save.
        FlashLightApplication.audioPrefix = getString(R.string.audioPrefix);
        Intent inIntent = getIntent();
        if (inIntent != null) {
            inIntent.getIntExtra("ProcMode", 2);
            this.audioPath = inIntent.getStringExtra("AudioPath");
        }
        // Without a path, the activity shows a toast and finishes before any view is wired.
        if (this.audioPath == null || TextUtils.isEmpty(this.audioPath)) {
            ToastCompat.show(this, "Select audio is inValid!!! please reselect!", Toast.LENGTH_LONG);
            finish();
            return;
        }
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btn_replay).setOnClickListener(new ReplayClickListener());
        this.pathText = (TextView) findViewById(R.id.path);
        findViewById(R.id.step3).setOnClickListener(new FormatPanelClickListener(this));
        this.playButton = findViewById(R.id.play);
        this.playButton.setOnClickListener(new PlaybackToggleClickListener(this));
        findViewById(R.id.btn_ok).setOnClickListener(new PlayButtonListener(this));
        this.hintView = findViewById(R.id.hint);
        this.hintView.setVisibility(View.GONE);
        try {
            this.pathText.setText(this.audioPath);
            this.duration = 0;
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
            // MediaPlayer.create returns null when it cannot open the source. The call on the next
            // line then throws, and the catch shows "Not Support" and finishes. finish() only
            // schedules the close, so the view setup below still runs, with duration 0.
            this.mediaPlayer = MediaPlayer.create(this, Uri.parse(this.audioPath));
            this.mediaPlayer.setVolume(1.0f, 1.0f);
            this.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            this.mediaPlayer.setOnBufferingUpdateListener(new NoopBufferingListener(this));
            this.duration = this.mediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            ToastCompat.show(this, "Not Support this format now!", Toast.LENGTH_LONG);
            finish();
        }
        this.totalLabel = (TextView) findViewById(R.id.total);
        this.startTimeView = (TextView) findViewById(R.id.started);
        this.endTimeView = (TextView) findViewById(R.id.ended);
        this.clipView = (mu_ClipView) findViewById(R.id.clip);
        this.clipView.setClipListener(new ClipRangeListener(this));
        // Example: duration 125000 ms is 125 s, shown as "TOTAL:02:05". The end label starts at
        // the same time because the range begins as the whole file.
        this.totalLabel.setText(String.format("TOTAL:%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
        this.startTimeView.setText(String.format("%02d:%02d", 0, 0));
        this.endTimeView.setText(String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
        // Each create starts with an empty parameter object, which saveAudio fills in.
        this.convertParam = new mu_VideoConvertParam();
        FlurryAgent.logEvent("create_mu_AudioEditorActivity");
    }

    public void requestExit() {
        showExitDialog();
    }

    public void showExitDialog() {
        new ConfirmDialog(new FinishListener(this), this).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result clears saved. Only resultCode 2007 can set it again, from the intent's
        // isSaved extra, and it becomes false if that intent is null.
        this.saved = false;
        if (resultCode != 2007) {
            // A result of 2008 closes the editor as well.
            if (resultCode == 2008) {
                finish();
            } else if (resultCode == RESULT_OK) {
                // On RESULT_OK, request 258 only logs the returned SavePath. Request 257 looks for
                // a picked item, and any other request code does nothing.
                if (requestCode != 257) {
                    if (requestCode == 258) {
                        String pathStr = intent.getStringExtra("SavePath");
                        StringBuilder sb = new StringBuilder();
                        sb.append("pathStr : ");
                        sb.append(pathStr);
                        Log.i("Test", sb.toString());
                    }
                } else {
                    Uri data = intent.getData();
                    // When no URI came back, a Bitmap in the "data" extra is written out with
                    // BitmapSaver and turned into a file URI. The bitmap is recycled once it has
                    // been saved.
                    if (data == null && intent.getExtras() != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            Object obj = extras.get("data");
                            if (obj instanceof Bitmap) {
                                Bitmap bitmap = (Bitmap) obj;
                                String saveBitmap = BitmapSaver.save("ResultPic", bitmap);
                                if (saveBitmap == null || saveBitmap == "") {
                                    data = null;
                                } else {
                                    data = Uri.fromFile(new File(saveBitmap));
                                    if (!(data == null || bitmap == null || bitmap.isRecycled())) {
                                        bitmap.recycle();

                                    }
                                }
                            }
                        }
                    }
                    if (data != null) {
                        String path = data.getPath();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Select : ");
                        sb.append(path);
                        Log.i("Test", sb.toString());
                    } else {
                        // With nothing usable returned, InvalidAudioToast runs on the UI thread.
                        runOnUiThread(new InvalidAudioToast(this));
                    }
                }
            }
        } else if (intent != null) {
            this.saved = intent.getBooleanExtra("isSaved", false);
        } else {
            this.saved = false;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Each reference is nulled after cleanup, so a second call from onPause or saveAudio finds
     * nothing to do. Any exception is caught and only logged.
     */
    public void releaseViews() {
        try {
            if (this.loadingImage != null) {
                this.loadingImage.setImageDrawable(null);
                this.loadingImage.setVisibility(View.GONE);
                this.loadingImage = null;
            }
            if (this.animation != null) {
                this.animation.stop();
                this.animation.setCallback(null);
            }
            this.animation = null;
            if (this.overlayLayout != null) {
                if (this.overlayLayout.getParent() != null) {
                    ((ViewGroup) this.overlayLayout.getParent()).removeView(this.overlayLayout);
                }
                this.overlayLayout = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The player is stopped only if it is playing, then released and nulled. After that,
            // getMediaPlayer returns null, and PositionUpdater's repost check finds no player.
            if (this.mediaPlayer != null) {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back opens the exit confirmation. super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            requestExit();
        }
        return false;
    }

    /**
     * Clears the button's selection directly as well as through updatePlayButton. The player is
     * muted before pausing, and it is paused only if it is playing. The paused position goes into
     * both currentPosition and lastPosition, so the next poll compares from there.
     */
    public final void pausePlayback() {
        try {
            if (this.playButton != null) {
                this.playButton.setSelected(false);
            }
            updatePlayButton(false);
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.setVolume(0.0f, 0.0f);
                this.mediaPlayer.pause();
                this.currentPosition = this.mediaPlayer.getCurrentPosition();
                this.lastPosition = this.currentPosition;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores full volume, because pausePlayback muted it. Playback resumes wherever the player
     * stands, and the first position poll runs 200 ms later.
     */
    public final void startPlayback() {
        try {
            if (this.playButton != null) {
                this.playButton.setSelected(true);
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.setVolume(1.0f, 1.0f);
                this.mediaPlayer.start();
                this.uiHandler.postDelayed(this.positionUpdater, 200);
            }
            updatePlayButton(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Polls the playback position and stops once the end of the selected range is passed. */
    public class PositionUpdater implements Runnable {

        @Override
        public void run() {
            if (mu_AudioEditorActivity.getMediaPlayer(mu_AudioEditorActivity.this) != null) {
                try {
                    mu_AudioEditorActivity.this.currentPosition = mu_AudioEditorActivity.getMediaPlayer(mu_AudioEditorActivity.this).getCurrentPosition();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mu_AudioEditorActivity.getClipView(mu_AudioEditorActivity.this) != null) {
                mu_AudioEditorActivity.getClipView(mu_AudioEditorActivity.this).setPointPosition(((float) mu_AudioEditorActivity.this.currentPosition) / ((float) mu_AudioEditorActivity.this.duration));
            }
            // Example: endPercent 50 with duration 80000 gives an end of 40000 ms.
            int endPosition = (int) ((((float) mu_AudioEditorActivity.this.endPercent) * 1.0f) / 100.0f * ((float) mu_AudioEditorActivity.this.duration));
            // The reset runs only on the poll where the position first crosses the end. For
            // example, last 39900 and current 40100 with end 40000 reset. If the previous poll was
            // already past the end, as when play starts beyond it, polling goes on. Reposting
            // needs a playing player, so a pause ends the chain.
            if (mu_AudioEditorActivity.this.lastPosition > endPosition || mu_AudioEditorActivity.this.currentPosition <= endPosition) {
                if (mu_AudioEditorActivity.getMediaPlayer(mu_AudioEditorActivity.this) != null && mu_AudioEditorActivity.getMediaPlayer(mu_AudioEditorActivity.this).isPlaying()) {
                    mu_AudioEditorActivity.this.uiHandler.postDelayed(mu_AudioEditorActivity.this.positionUpdater, 200);
                }
            } else {
                mu_AudioEditorActivity.this.runOnUiThread(new AudioEditorResetTask(mu_AudioEditorActivity.this));
            }
            // Recorded after the check, so the next poll can tell whether the end was already
            // passed.
            mu_AudioEditorActivity.this.lastPosition = mu_AudioEditorActivity.this.currentPosition;
        }
    }

    /**
     * Does nothing without a player. Example: startPercent 10 with duration 80000 seeks to 8000 ms
     * before playback starts.
     */
    public final void seekToStartAndPlay() {
        try {
            if (this.mediaPlayer != null) {
                if (this.playButton != null) {
                    this.playButton.setSelected(true);
                }
                this.currentPosition = (int) ((((float) this.startPercent) * 1.0f) / 100.0f * ((float) this.duration));
                this.mediaPlayer.seekTo(this.currentPosition);
                startPlayback();
                updatePlayButton(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the activity from the inherited soft reference and does nothing once that reference
     * has been cleared.
     */
    protected static class BackClickListener extends SoftHolder<mu_AudioEditorActivity>
            implements View.OnClickListener {

        public BackClickListener(mu_AudioEditorActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View view) {
            SoftReference<mu_AudioEditorActivity> ref = this.ref;
            mu_AudioEditorActivity activity = ref == null ? null : ref.get();
            if(activity != null){
                activity.requestExit();
            }
        }
    }

    public class ReplayClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            // Posting runs the replay task on a later pass of the handler's loop, not inside the
            // click.
            uiHandler.post(new AudioEditorReplayTask(mu_AudioEditorActivity.this));
        }
    }

}
