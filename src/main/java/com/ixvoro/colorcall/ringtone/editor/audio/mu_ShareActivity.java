/*
 * Shows the outcome of an audio conversion or save and offers playback and ringtone actions for
 * the resulting file. When the "uri" extra carries a file path, the activity only shows that file.
 * Otherwise it reads a mu_VideoConvertParam, starts mu_ConvertService (foreground on API 26+), and
 * follows the service through broadcasts handled by ConvertReceiver. That receiver forwards
 * percentages to progressHandler and, on finish or stop, updates the shared saving flag and
 * FlashLightApplication.audioSaved, sets result code 2007 or 2008 and may finish. A sliding panel
 * plays the file with a MediaPlayer, a seek bar and an mm:ss label. onActivityResult writes
 * MediaStore ringtone, notification or alarm flags. Static methods that take the activity as their
 * first argument read or change its fields or forward to its instance methods.
 */
package com.ixvoro.colorcall.ringtone.editor.audio;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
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
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdController;
import com.flurry.android.FlurryAgent;
import app.audio.convert.BackHomeClickListener;
import app.audio.convert.CancelSaveRunnable;
import app.audio.convert.ConvertHandler;
import app.audio.convert.ExitConfirmListener;
import app.audio.convert.OverlayTouchListener;
import app.audio.convert.PanelCloseClickListener;
import app.audio.convert.PlaybackCompletionListener;
import app.audio.convert.PlayToggleClickListener;
import app.audio.convert.PreviewClickListener;
import app.audio.convert.SaveFinishListener;
import app.audio.convert.SaveStartRunnable;
import app.audio.convert.ScanCompletedPoster;
import app.audio.convert.ScanResultListener;
import app.audio.convert.SeekBarListener;
import app.audio.convert.ShowControlsRunnable;
import app.audio.convert.ReleaseResourcesRunnable;
import app.audio.convert.ToggleClickListener;
import app.audio.convert.WriteSettingsClickListener;
import app.dialog.ConfirmDialog;
import app.dialog.ToastCompat;

import com.ixvoro.colorcall.ringtone.editor.R;
import com.ixvoro.colorcall.ringtone.editor.audio.save.mu_ConvertService;
import com.ixvoro.colorcall.ringtone.editor.pkg0.FlashLightApplication;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is kept in public fields, and the static methods below read or write it through an
 * activity passed in as an argument.
 */
public class mu_ShareActivity extends FragmentActivity {
    public View touchArea;
    public View loadingContainer;
    public AdController adController;
    public String filePath;
    public ProgressBar progressBar;
    public TextView titleText;
    /**
     * Parameters from the "param" extra, which supply savePath, saveName, convertType and
     * clipStartMs/clipEndMs. The field stays null when the activity was opened with a "uri" path.
     */
    public mu_VideoConvertParam convertParam;
    /**
     * Localized prefix for the progress title, shown for example as "<label> : 0%" before the
     * first progress message.
     */
    public String progressLabel;
    public TextView durationText;
    public ImageView loadingImage;
    public FrameLayout loadingFrame;
    public AnimationDrawable loadingAnimation;
    public View actionView;
    public View slidingPanel;
    public ImageView playPauseButton;
    public Handler handler = new Handler();
    /**
     * Set when a conversion is started and cleared by the first FINISHED, stop or failed
     * SERVER_FINISH broadcast. It also decides which exit dialog appears, whether
     * insertMediaAndNotify acts, and what isConvertFailed and canStartSaving return.
     */
    public boolean saving = false;
    public boolean conversionStarted = false;
    /**
     * When set, every result this activity reports uses code 2008 instead of 2007.
     */
    public boolean backHomeRequested = false;
    /**
     * Set by showExitDialogInstance. A SERVER_FINISH broadcast that finds this set only records a
     * result and finishes, and skips the failure toast.
     */
    public boolean exitRequested = false;
    /**
     * Restored from "isAlreadySaved" in the saved state. It makes onCreate treat the conversion as
     * done, provided the saved file still exists.
     */
    public boolean alreadySaved = false;
    public boolean openedFromUri = false;
    /**
     * Must be true for onActivityResult to apply a ringtone result; it is cleared as soon as such
     * a result is handled.
     */
    public boolean writeSettingsRequested = false;
    public ConvertReceiver convertReceiver = null;
    /**
     * Receives messages whose arg1 is a progress percentage from 0 to 99, or 111 once conversion
     * has finished.
     */
    public Handler progressHandler = new ConvertHandler(this);
    /**
     * Carries the 8-second timeoutRunnable, the delayed SaveStartRunnable and every
     * ProgressUpdater tick, so clearing it in onDestroy stops all three.
     */
    public Handler timeoutHandler = new Handler();
    public Runnable timeoutRunnable = new CancelSaveRunnable(this);
    /**
     * When true, onDestroy deletes the file at filePath once.
     */
    public boolean deleteOnDestroy = false;
    public Bitmap previewBitmap = null;
    public MediaPlayer mediaPlayer = null;
    /**
     * Playback length in milliseconds, read in prepareMediaPlayer. It is also the seek bar
     * maximum, so seek bar progress is measured in milliseconds.
     */
    public int duration = 0;
    public ImageView playButton = null;
    public SeekBar seekBar = null;
    public TextView timeText = null;
    public boolean prepared = false;
    public boolean userSeeking = false;

    /**
     * Moves the player and shows the new position as minutes:seconds. For example, 125000 ms gives
     * 125 s and is shown as "02:05". Without a player it does nothing; timeText must already have
     * been found by togglePlayerPanel.
     */
    public static void seekTo(mu_ShareActivity activity, int position) {
        MediaPlayer player = activity.mediaPlayer;
        if (player != null) {
            try {
                player.seekTo(position);
                activity.timeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(position / 1000 / 60), Integer.valueOf((position / 1000) % 60)}));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts timeoutRunnable to run after 8 seconds. onDestroy removes it along with everything
     * else on timeoutHandler. The screen is kept on during conversion; clearKeepScreenOn lets it
     * go when the service finishes or stops.
     */
    public static void startConvertService(mu_ShareActivity activity) {
        activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 8000);
        Intent intent = new Intent(activity.getApplicationContext(), mu_ConvertService.class);
        Bundle bundle = new Bundle();
        // The service receives the whole parameter object as a parcelable under "param".
        bundle.putParcelable("param", activity.convertParam);
        intent.putExtras(bundle);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On API 26 and later a service started from the app must go through
        // startForegroundService, and that service then has to call startForeground within the
        // system's time limit.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    /**
     * Undoes the keep-screen-on flag added in startConvertService. ConvertReceiver calls it on the
     * finish and stop paths.
     */
    public static void clearKeepScreenOn(mu_ShareActivity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Restores full volume because pausePlayback mutes before pausing. Unselected buttons mark the
     * playing state. If start throws, the player is released and nulled so later calls skip it.
     */
    public static void startPlayback(mu_ShareActivity activity) {
        MediaPlayer player = activity.mediaPlayer;
        if (player != null) {
            try {
                player.setVolume(1.0f, 1.0f);
                activity.mediaPlayer.start();
                activity.mediaPlayer.setLooping(false);
                activity.playButton.setSelected(false);
                activity.playPauseButton.setSelected(false);
            } catch (Exception e) {
                e.printStackTrace();
                MediaPlayer failedPlayer = activity.mediaPlayer;
                if (failedPlayer != null) {
                    failedPlayer.release();
                    activity.mediaPlayer = null;
                }
            }
        }
    }

    /**
     * While the service runs, this only asks it to stop and leaves the activity open. It finishes
     * with a result right away when the service is not running or stopService threw.
     */
    public static void cancelConversion(mu_ShareActivity activity) {
        if (activity.isConvertServiceRunning()) {
            try {
                activity.stopService(new Intent(activity, mu_ConvertService.class));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finishWithResult();
    }

    /**
     * A visible panel is hidden and playback paused. Otherwise the player controls are
     * wired, the player is prepared, and the panel slides up from one own height below over 400 ms
     * after a 500 ms delay. filePath must be non-null.
     */
    public static void togglePlayerPanel(mu_ShareActivity activity) {
        if (activity.slidingPanel.getVisibility() == View.VISIBLE) {
            activity.slidingPanel.setVisibility(View.INVISIBLE);
            activity.pausePlayback();
            return;
        }
        String path = activity.filePath;
        // Takes the text after the last '/'. A path without a slash gives lastIndexOf -1 and so
        // keeps the whole path.
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        String savedMessage = activity.getResources().getString(R.string.saved_to) + " : " + activity.getResources().getString(R.string.saved_dir) + "/\n" + fileName;
        activity.actionView.setOnClickListener(new PanelCloseClickListener(activity));
        // The seek bar and time label must be found before prepareMediaPlayer, which sets the
        // bar's maximum and writes the label.
        activity.playButton = (ImageView) activity.findViewById(R.id.preview_play);
        activity.seekBar = (SeekBar) activity.findViewById(R.id.preview_seek);
        activity.timeText = (TextView) activity.findViewById(R.id.preview_time);
        activity.findViewById(R.id.preview_play_layout).setOnClickListener(new ToggleClickListener(activity));
        activity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(activity));
        activity.prepareMediaPlayer();
        // The Y offset runs from 1.0 to 0.0 of the panel's own height, so the panel rises from
        // just below its resting place into it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(400);
        activity.slidingPanel.postDelayed(new ShowControlsRunnable(activity, translateAnimation), 500);
    }

    /**
     * Acts only when no save is running and the file exists. It inserts a MediaStore row holding
     * just the absolute path and opens the returned URI. If the insert returns null, it asks the
     * media scanner to index the file instead. An exception from the insert ends the method
     * silently.
     */
    public static void insertMediaAndNotify(mu_ShareActivity activity) {
        Uri insert;
        if (!activity.saving && activity.filePath != null && new File(activity.filePath).exists()) {
            try {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put("_data", new File(activity.filePath).getAbsolutePath());
                insert = activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(activity.filePath), contentValues);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (insert != null) {
                activity.launchVideoViewer(insert);
            } else {
                try {
                    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{activity.filePath}, null, new ScanResultListener(activity));
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The flag is cleared before anything else, so only the first result after a
        // write-settings request is applied. Settings.System.canWrite exists only on API 23 and
        // later.
        if (this.writeSettingsRequested && Build.VERSION.SDK_INT >= 23) {
            this.writeSettingsRequested = false;
            if (Settings.System.canWrite(this)) {
                String path = this.filePath;
                Uri uri = null;
                Cursor cursor = null;
                try {
                    // Looks up the MediaStore id of the file whose _DATA matches filePath.
                    cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "(_DATA LIKE ?)", new String[]{path}, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // The row URI is the audio collection URI with the id appended as the last
                        // path segment, for example ".../audio/media/42".
                        uri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + File.separator + cursor.getLong(0));
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception closeError) {
                            closeError.printStackTrace();
                        }
                    }
                } catch (Throwable throwable) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    throw throwable;
                }
                if (uri != null) {
                    ContentValues contentValues = new ContentValues(1);
                    // requestCode doubles as the RingtoneManager type: 1 is TYPE_RINGTONE, 2 is
                    // TYPE_NOTIFICATION and 4 is TYPE_ALARM. It selects the one flag to set on the
                    // existing row.
                    if (requestCode == 1) {
                        contentValues.put("is_ringtone", Boolean.valueOf(true));
                    } else if (requestCode == 2) {
                        contentValues.put("is_notification", Boolean.valueOf(true));
                    } else if (requestCode == 4) {
                        contentValues.put("is_alarm", Boolean.valueOf(true));
                    }
                    getContentResolver().update(uri, contentValues, null, null);
                } else {
                    // With no existing row, a new one is inserted with every flag set from
                    // requestCode. convertParam must be non-null here, because the duration comes
                    // from its clip bounds; for example, clipStartMs 5000 and clipEndMs 35000 give
                    // 30000.
                    File file = new File(this.filePath);
                    long length = file.length();
                    String artist = new StringBuilder().append("").append(getResources().getText(R.string.saved_dir)).toString();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_data", this.filePath);
                    contentValues.put("title", file.getName());
                    contentValues.put("_size", Long.valueOf(length));
                    contentValues.put("artist", artist);
                    contentValues.put("duration", Integer.valueOf(this.convertParam.clipEndMs - this.convertParam.clipStartMs));
                    contentValues.put("mime_type", "audio/mpeg");
                    contentValues.put("is_ringtone", Boolean.valueOf(requestCode == 1));
                    contentValues.put("is_notification", Boolean.valueOf(requestCode == 2));
                    contentValues.put("is_alarm", Boolean.valueOf(requestCode == 4));
                    contentValues.put("is_music", Boolean.valueOf(false));
                    uri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), contentValues);
                }
                String resultMessage = "Set failed!";
                if (uri != null) {
                    // The same requestCode is passed as the type, so the default ringtone,
                    // notification or alarm sound is replaced.
                    RingtoneManager.setActualDefaultRingtoneUri(this, requestCode, uri);
                    resultMessage = "Set success!";
                }
                ToastCompat.show(this, resultMessage, Toast.LENGTH_SHORT);
            } else {
                ToastCompat.show(this, R.string.write_settings_denied, Toast.LENGTH_SHORT);
            }
        }
        // The superclass sees every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * requestWindowFeature must come before setContentView.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mu_share);
        // The step hook is empty in this class.
        onStepChanged(1);
        // Resets the flags before the saved state is read, so only the "isAlreadySaved" value from
        // the bundle carries over a recreation.
        this.alreadySaved = false;
        this.backHomeRequested = false;
        this.exitRequested = false;
        this.deleteOnDestroy = false;
        if (bundle != null) {
            this.alreadySaved = bundle.getBoolean("isAlreadySaved", false);
        }
        // Views must be bound before the extras are handled, because the branches below write to
        // titleText and progressBar.
        initViews();
        // A non-empty "uri" extra selects view-only mode; an empty or missing one selects
        // conversion mode.
        this.filePath = getIntent().getStringExtra("uri");
        if (TextUtils.isEmpty(this.filePath)) {
            this.convertParam = (mu_VideoConvertParam) getIntent().getParcelableExtra("param");
            if (this.convertParam == null) {
                ToastCompat.show(this, "video param is nulll", Toast.LENGTH_LONG);
                finish();
            } else {
                // Types 0, 3 and 4 use the "converting" label, and every other type uses the
                // "saving" label.
                int convertType = this.convertParam.convertType;
                this.filePath = this.convertParam.savePath;
                boolean isSaved = getIntent().getBooleanExtra("isSaved", false);
                if (this.alreadySaved) {
                    isSaved = true;
                }
                // A saved flag counts only when the output file is really on disk. If the file is
                // missing or the check throws, conversion runs again.
                if (isSaved) {
                    try {
                        if (!new File(this.convertParam.savePath).exists()) {
                            isSaved = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isSaved = false;
                    }
                }
                if (!isSaved) {
                    this.conversionStarted = false;
                    Resources resources = getResources();
                    int labelId;
                    if (convertType != 0 && convertType != 3 && convertType != 4) {
                        labelId = R.string.saving_label;
                    } else {
                        labelId = R.string.converting_label;
                    }
                    this.progressLabel = resources.getString(labelId);
                    this.titleText.setText(this.progressLabel + " : 0%");
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.saving = true;
                    // The service is started 100 ms later through SaveStartRunnable on
                    // timeoutHandler, so onDestroy cancels the start if the activity goes away
                    // first.
                    this.timeoutHandler.postDelayed(new SaveStartRunnable(this), 100);
                } else {
                    showConvertInfo();
                    this.titleText.setVisibility(View.VISIBLE);
                }
            }
            // The progress receiver is registered only in conversion mode, including when
            // convertParam was null and finish() has already been called.
            IntentFilter intentFilter = new IntentFilter();
            this.convertReceiver = new ConvertReceiver();
            intentFilter.addAction(mu_ConvertService.ACTION_INTENT_RECEIVER);
            registerReceiver(this.convertReceiver, intentFilter);
        } else {
            // View-only mode has no convertParam, so showConvertInfo shows only the saved-to toast
            // and the output info view.
            this.openedFromUri = true;
            showConvertInfo();
        }
        this.loadingContainer = findViewById(R.id.native_loading);
        this.touchArea = findViewById(R.id.native_touch);
        // The native loading area starts hidden, while its touch area still gets a listener.
        this.loadingContainer.setVisibility(View.GONE);
        this.touchArea.setOnTouchListener(new OverlayTouchListener(this));
        FlurryAgent.logEvent("create_mu_ShareActivity");
    }

    /**
     * Returns the stored receiver so a caller can assign and use it in one expression.
     */
    public static ConvertReceiver setConvertReceiver(mu_ShareActivity activity, ConvertReceiver receiver) {
        activity.convertReceiver = receiver;
        return receiver;
    }

    public static void showExitDialog(mu_ShareActivity activity) {
        activity.showExitDialogInstance();
    }

    public static void openVideo(mu_ShareActivity activity, Uri uri) {
        activity.launchVideoViewer(uri);
    }

    public static void applyRingtone(mu_ShareActivity activity, String path) {
        activity.setAsRingtone(path);
    }

    /**
     * Returns the value written, like the other static setters here.
     */
    public static boolean setBackHomeRequested(mu_ShareActivity activity, boolean value) {
        activity.backHomeRequested = value;
        return value;
    }

    public static void requestMediaScan(mu_ShareActivity activity, String path) {
        activity.scanMediaFile(path);
    }

    public static boolean isBackHomeRequested(mu_ShareActivity activity) {
        return activity.backHomeRequested;
    }

    public static boolean setSaving(mu_ShareActivity activity, boolean value) {
        activity.saving = value;
        return value;
    }

    public static TextView getDurationText(mu_ShareActivity activity) {
        return activity.durationText;
    }

    public static boolean isExitRequested(mu_ShareActivity activity) {
        return activity.exitRequested;
    }

    public static boolean isConversionStarted(mu_ShareActivity activity) {
        return activity.conversionStarted;
    }

    public static ProgressBar getProgressBar(mu_ShareActivity activity) {
        return activity.progressBar;
    }

    public static TextView getTitleText(mu_ShareActivity activity) {
        return activity.titleText;
    }

    public static String getProgressLabel(mu_ShareActivity activity) {
        return activity.progressLabel;
    }

    public static boolean isSaving(mu_ShareActivity activity) {
        return activity.saving;
    }

    public static ConvertReceiver getConvertReceiver(mu_ShareActivity activity) {
        return activity.convertReceiver;
    }

    public static boolean checkConvertServiceRunning(mu_ShareActivity activity) {
        return activity.isConvertServiceRunning();
    }

    public static Runnable getTimeoutRunnable(mu_ShareActivity activity) {
        return activity.timeoutRunnable;
    }

    public static void requestPause(mu_ShareActivity activity) {
        activity.pausePlayback();
    }

    public static void finishShare(mu_ShareActivity activity) {
        activity.finishWithResult();
    }

    public static mu_VideoConvertParam getConvertParam(mu_ShareActivity activity) {
        return activity.convertParam;
    }

    public static boolean isOpenedFromUri(mu_ShareActivity activity) {
        return activity.openedFromUri;
    }

    public static String getFilePath(mu_ShareActivity activity) {
        return activity.filePath;
    }

    /**
     * True once the activity is finishing or already destroyed. A caller can check this before
     * touching views from a callback.
     */
    public static boolean isClosed(mu_ShareActivity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** A finished conversion sets FlashLightApplication.audioSaved, the saved flag. */
    public static boolean isConvertDone(mu_ShareActivity activity) {
        return FlashLightApplication.audioSaved;
    }

    /** Saving ended without the saved flag. */
    public static boolean isConvertFailed(mu_ShareActivity activity) {
        return !activity.saving && !FlashLightApplication.audioSaved;
    }

    /**
     * False while a save is in progress or when there are no parameters to convert.
     */
    public static boolean canStartSaving(mu_ShareActivity activity) {
        return !activity.saving && activity.convertParam != null;
    }

    /**
     * Sets saving before starting the service, so canStartSaving already reports false to any
     * second caller.
     */
    public static void startSaving(mu_ShareActivity activity) {
        activity.saving = true;
        activity.progressBar.setVisibility(View.VISIBLE);
        startConvertService(activity);
    }

    /** The service converts in the background; once it has stopped the result is shown. */
    public static void waitForConvert(mu_ShareActivity activity) {
        if (!activity.isConvertServiceRunning()) {
            activity.showConvertInfo();
        }
    }

    // Result code 2008 when the user asked to go back home, 2007 otherwise.
    public final void finishWithResult() {
        Intent intent = new Intent();
        // Both extras are always true here, whereas ConvertReceiver's stop and failure paths put
        // "isSaved" false.
        intent.putExtra("share_home", true);
        intent.putExtra("isSaved", true);
        setResult(this.backHomeRequested ? 2008 : 2007, intent);
        finish();
    }

    public final void launchVideoViewer(Uri uri) {
        if (uri != null) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uri, "video/*");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the media scanner to index path and reports completion to ScanCompletedPoster. Any
     * Throwable from the request is swallowed.
     */
    public final void scanMediaFile(String path) {
        try {
            MediaScannerConnection.scanFile(this, new String[]{path}, null, new ScanCompletedPoster(this));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Releases the loading views on the UI thread and sets exitRequested, which changes how
     * SERVER_FINISH is handled. A save in progress gets a warning dialog with ExitConfirmListener;
     * otherwise a plain back confirmation with SaveFinishListener is shown.
     */
    public final void showExitDialogInstance() {
        runOnUiThread(new ReleaseResourcesRunnable(this));
        this.exitRequested = true;
        if (this.saving) {
            new ConfirmDialog(new ExitConfirmListener(this), this, "Saving,are you sure to back?").show();
        } else {
            new ConfirmDialog(new SaveFinishListener(this), this, "Are you sure to back?").show();
        }
    }

    /**
     * Sends the given text to Flurry as the "ad_native_info" parameter of an event with the same
     * name.
     */
    public void reportNativeAdInfo(String info) {
        Map<String, String> params = new HashMap<>();
        params.put("ad_native_info", info);
        FlurryAgent.logEvent("ad_native_info", params);
    }

    /**
     * Finds the MediaStore row whose _data equals path, marks it as a ringtone only, and makes it
     * the default ringtone through its id URI. A null cursor or a non-numeric id throws inside the
     * try, so the user sees the failure toast and the exception text is logged. Flurry records
     * "successfully", "failed" or that exception text, and the cursor is closed in every case.
     */
    public final void setAsRingtone(String path) {
        Cursor cursor = null;
        try {
            ContentValues contentValues = new ContentValues();
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(path);
            cursor = getContentResolver().query(contentUriForPath, null, "_data=?", new String[]{path}, null);
            Map<String, String> params;
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                String[] columnNames = cursor.getColumnNames();
                // Position of the "_id" column, 0 when it is missing
                int idIndex = 0;
                // Scans the column names for "_id". For example, columns ["_data", "_id"] stop the
                // loop at 1, and if no column matches the index falls back to 0.
                while (true) {
                    if (idIndex >= columnNames.length) {
                        idIndex = 0;
                        break;
                    }
                    if (columnNames[idIndex].equals("_id")) {
                        break;
                    }
                    idIndex++;
                }
                String id = cursor.getString(idIndex);
                contentValues.put("is_ringtone", Boolean.valueOf(true));
                contentValues.put("is_notification", Boolean.valueOf(false));
                contentValues.put("is_alarm", Boolean.valueOf(false));
                contentValues.put("is_music", Boolean.valueOf(false));
                getContentResolver().update(contentUriForPath, contentValues, "_data=?", new String[]{path});
                // The default ringtone URI is the collection URI for the path with the row id
                // appended.
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, ContentUris.withAppendedId(contentUriForPath, Long.valueOf(id)));
                Toast.makeText(this, "Ringtone setting successfully", Toast.LENGTH_SHORT).show();
                params = new HashMap<>();
                params.put("ringtoneset", "successfully");
            } else {
                Toast.makeText(this, "Ringtone setting failed", Toast.LENGTH_SHORT).show();
                params = new HashMap<>();
                params.put("ringtoneset", "failed");
            }
            FlurryAgent.logEvent("ringtoneset", params);
        } catch (Exception e) {
            Toast.makeText(this, "Ringtone setting failed", Toast.LENGTH_SHORT).show();
            Map<String, String> params = new HashMap<>();
            params.put("ringtoneset", e.toString());
            FlurryAgent.logEvent("ringtoneset", params);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void onStepChanged(int step) {
    }

    /**
     * Empty in this class; initViews calls it after the preview panel has been hidden and before
     * the save views are bound.
     */
    public void initLayoutHook() {
    }

    /**
     * Releases any earlier player before creating a new one for filePath. MediaPlayer.create
     * returns null when it cannot prepare the source, and the next call then throws into the
     * catch. On success, the seek bar maximum and the time label are set to the full length, for
     * example 65000 ms shown as "01:05".
     */
    public void prepareMediaPlayer() {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
            this.mediaPlayer = MediaPlayer.create(this, Uri.parse(this.filePath));
            this.duration = this.mediaPlayer.getDuration();
            this.mediaPlayer.setVolume(1.0f, 1.0f);
            this.seekBar.setMax(this.duration);
            this.timeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(this.duration / 1000 / 60), Integer.valueOf((this.duration / 1000) % 60)}));
            this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }
            } catch (Exception releaseError) {
                releaseError.printStackTrace();
            }
        }
    }

    /**
     * In this layout a selected play button means paused, which matches pausePlayback. The
     * ringtone button gets its listener but starts hidden with GONE.
     */
    @SuppressLint({"WrongViewCast"})
    public void initViews() {
        findViewById(R.id.btn_preview).setOnClickListener(new PreviewClickListener(this));
        findViewById(R.id.btn_home).setOnClickListener(new BackHomeClickListener(this));
        this.actionView = findViewById(R.id.panel_close);
        this.slidingPanel = findViewById(R.id.preview_panel);
        this.slidingPanel.setVisibility(View.INVISIBLE);
        initLayoutHook();
        this.durationText = (TextView) findViewById(R.id.save_duration);
        this.progressBar = (ProgressBar) findViewById(R.id.save_progress);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.titleText = (TextView) findViewById(R.id.save_title);
        this.titleText.setText(getResources().getString(R.string.share_title));
        this.playPauseButton = (ImageView) findViewById(R.id.save_play);
        // Starts in the paused look because nothing plays until the panel opens.
        this.playPauseButton.setSelected(true);
        this.playPauseButton.setOnClickListener(new PlayToggleClickListener(this));
        findViewById(R.id.btn_set_ringtone).setOnClickListener(new WriteSettingsClickListener(this));
        findViewById(R.id.btn_set_ringtone).setVisibility(View.GONE);
    }

    /**
     * Compares the running services' class names with the ACTION_INTENT_RECEIVER string, so the
     * result is true only when that string equals a running service's class name.
     */
    public final boolean isConvertServiceRunning() {
        return isServiceRunning(this, mu_ConvertService.ACTION_INTENT_RECEIVER);
    }

    public boolean isServiceRunning(Context context, String className) {
        // On API 26 and later, getRunningServices returns only the calling app's own services,
        // which is enough to find this app's converter.
        List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
        if (runningServices == null || runningServices.size() <= 0) {
            return false;
        }
        for (int index = 0; index < runningServices.size(); index++) {
            if (runningServices.get(index).service.getClassName().toString().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the "state" extra. A missing state reads as -1, matches no branch and is
     * ignored, like any other unknown value.
     */
    public class ConvertReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("state", -1);
            if (state == mu_ConvertService.INTENT_RECEIVER_STATE_DOING) {
                int step = intent.getIntExtra("step", 0);
                // Clamps progress to 0–99. For example, 120 becomes 99 and -5 becomes 0, so a
                // progress message never reaches the finish code 111.
                if (step < 0) {
                    step = 0;
                }
                if (step >= 100) {
                    step = 99;
                }
                Message message = new Message();
                message.arg1 = step;
                mu_ShareActivity.this.progressHandler.sendMessage(message);
            } else if (state == mu_ConvertService.INTENT_RECEIVER_STATE_FINISHED) {
                Log.i("ShareActivity", "ConvertService.INTENT_RECEIVER_STATE_FINISHED !");
                // Only the first FINISHED broadcast while saving does anything; a repeat finds
                // saving false and is ignored. audioSaved set here is what onSaveInstanceState
                // stores as "isAlreadySaved".
                if (mu_ShareActivity.this.saving) {
                    mu_ShareActivity.this.saving = false;
                    // Indexes the finished file before the success message is posted.
                    mu_ShareActivity.this.scanMediaFile(mu_ShareActivity.this.filePath);
                    FlashLightApplication.audioSaved = true;
                    if (!(mu_ShareActivity.this.durationText == null || mu_ShareActivity.this.convertParam == null)) {
                        mu_ShareActivity.this.durationText.setVisibility(View.VISIBLE);
                        // Shows the clip length. For example, clipStartMs 30000 and clipEndMs
                        // 95000 give 65000 ms, shown as "01:05".
                        mu_ShareActivity.this.durationText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((mu_ShareActivity.this.convertParam.clipEndMs - mu_ShareActivity.this.convertParam.clipStartMs) / 1000 / 60), Integer.valueOf(((mu_ShareActivity.this.convertParam.clipEndMs - mu_ShareActivity.this.convertParam.clipStartMs) / 1000) % 60)}));
                    }
                    Message message = new Message();
                    message.arg1 = 111;
                    mu_ShareActivity.this.progressHandler.sendMessage(message);
                    mu_ShareActivity.clearKeepScreenOn(mu_ShareActivity.this);
                    return;
                }
                return;
            } else if (state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED || state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED_VIDEO_DESTROY || state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED_AUDIO_DESTROY || state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED_NO_VIDEO_DECODEC || state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED_NO_AUDIO_DECODEC) {
                if (state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED_VIDEO_DESTROY) {
                    ToastCompat.show(mu_ShareActivity.this, mu_ShareActivity.this.getResources().getString(R.string.convert_video_failed), Toast.LENGTH_LONG);
                } else if (state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED_AUDIO_DESTROY || state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED_NO_VIDEO_DECODEC) {
                    ToastCompat.show(mu_ShareActivity.this, mu_ShareActivity.this.getResources().getString(R.string.convert_no_audio), Toast.LENGTH_LONG);
                } else if (state == mu_ConvertService.INTENT_RECEIVER_STATE_STOPED_NO_AUDIO_DECODEC) {
                    ToastCompat.show(mu_ShareActivity.this, mu_ShareActivity.this.getResources().getString(R.string.convert_no_decoder), Toast.LENGTH_LONG);
                }
                if (mu_ShareActivity.this.filePath != null) {
                    try {
                        File file = new File(mu_ShareActivity.this.filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mu_ShareActivity.this.saving = false;
                mu_ShareActivity.clearKeepScreenOn(mu_ShareActivity.this);
                Intent result = new Intent();
                result.putExtra("isSaved", false);
                if (!mu_ShareActivity.this.backHomeRequested) {
                    mu_ShareActivity.this.setResult(2007, result);
                } else {
                    mu_ShareActivity.this.setResult(2008, result);
                }
                mu_ShareActivity.this.finish();
            } else if (state == mu_ConvertService.INTENT_RECEIVER_STATE_SERVER_FINISH) {
                if (mu_ShareActivity.this.backHomeRequested || mu_ShareActivity.this.exitRequested) {
                    Intent result = new Intent();
                    result.putExtra("isSaved", false);
                    if (!mu_ShareActivity.this.backHomeRequested) {
                        mu_ShareActivity.this.setResult(2007, result);
                    } else {
                        mu_ShareActivity.this.setResult(2008, result);
                    }
                } else if (mu_ShareActivity.this.saving) {
                    mu_ShareActivity.this.saving = false;
                    if (mu_ShareActivity.this.convertParam.convertType == 0 || mu_ShareActivity.this.convertParam.convertType == 3 || mu_ShareActivity.this.convertParam.convertType == 4) {
                        ToastCompat.show(mu_ShareActivity.this, mu_ShareActivity.this.getResources().getString(R.string.convert_failed), Toast.LENGTH_LONG);
                    } else {
                        ToastCompat.show(mu_ShareActivity.this, mu_ShareActivity.this.getResources().getString(R.string.save_failed), Toast.LENGTH_LONG);
                    }
                    Intent result = new Intent();
                    result.putExtra("isSaved", false);
                    if (!mu_ShareActivity.this.backHomeRequested) {
                        mu_ShareActivity.this.setResult(2007, result);
                    } else {
                        mu_ShareActivity.this.setResult(2008, result);
                    }
                } else {
                    return;
                }
                mu_ShareActivity.this.finish();
            } else {
                return;
            }
        }
    }

    /**
     * While playing, it schedules its next run 100 ms later on timeoutHandler and moves the seek
     * bar and label. Once fewer than 100 ms remain it stops scheduling and snaps to the end. For
     * example, with a duration of 30000, position 29950 gives 30050, which is not below 30000, so
     * this is the last tick. A paused or missing player also ends the chain.
     */
    public class ProgressUpdater implements Runnable {
        @Override
        public void run() {
            if (mu_ShareActivity.this.mediaPlayer != null) {
                try {
                    if (mu_ShareActivity.this.mediaPlayer.isPlaying()) {
                        int currentPosition = mu_ShareActivity.this.mediaPlayer.getCurrentPosition();
                        if (currentPosition + 100 < mu_ShareActivity.this.duration) {
                            mu_ShareActivity.this.timeoutHandler.postDelayed(new ProgressUpdater(), 100);
                            mu_ShareActivity.this.seekBar.setProgress(currentPosition);
                            mu_ShareActivity.this.timeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(currentPosition / 1000 / 60), Integer.valueOf((currentPosition / 1000) % 60)}));
                            return;
                        }
                        mu_ShareActivity.this.playButton.setSelected(false);
                        mu_ShareActivity.seekTo(mu_ShareActivity.this, mu_ShareActivity.this.duration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * filePath must be non-null, since its file name is taken for the toast. The title and
     * duration change only when convertParam exists.
     */
    public final void showConvertInfo() {
        findViewById(R.id.output_info).setVisibility(View.VISIBLE);
        if (this.convertParam != null) {
            this.titleText.setText(this.convertParam.saveName);
        }
        if (this.durationText != null && this.convertParam != null) {
            this.durationText.setVisibility(View.VISIBLE);
            this.durationText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((this.convertParam.clipEndMs - this.convertParam.clipStartMs) / 1000 / 60), Integer.valueOf(((this.convertParam.clipEndMs - this.convertParam.clipStartMs) / 1000) % 60)}));
        }
        String path = this.filePath;
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        ToastCompat.show(this, getResources().getString(R.string.saved_to) + " : " + getResources().getString(R.string.saved_dir) + "/\n" + fileName, Toast.LENGTH_LONG);
    }

    /**
     * Mutes before pausing, and startPlayback restores the volume. It acts only while playing. If
     * pausing throws, the player is released and nulled.
     */
    public final void pausePlayback() {
        if (this.mediaPlayer != null) {
            try {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.setVolume(0.0f, 0.0f);
                    this.mediaPlayer.pause();
                    this.playButton.setSelected(true);
                    this.playPauseButton.setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
            }
        }
    }

    /**
     * Tear-down runs in this order: loading views, preview bitmap, the optional file delete, the
     * player, the receiver and any running service. Pending work on both handlers is cleared only
     * after super.onDestroy. Stopping the service here keeps a conversion from outliving the
     * activity.
     */
    @Override
    public void onDestroy() {
        releaseResources();
        if (this.previewBitmap != null) {
            if (!this.previewBitmap.isRecycled()) {
                this.previewBitmap.recycle();
            }
            this.previewBitmap = null;
        }
        // The flag is cleared first, so the delete is attempted at most once.
        if (this.deleteOnDestroy) {
            this.deleteOnDestroy = false;
            if (this.filePath != null) {
                try {
                    File file = new File(this.filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        try {
            if (this.mediaPlayer != null) {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                }
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.convertReceiver != null) {
                // The receiver is nulled after unregistering, so a second pass through this block
                // cannot unregister it twice.
                unregisterReceiver(this.convertReceiver);
                this.convertReceiver = null;
            }
            if (isConvertServiceRunning()) {
                stopService(new Intent(getApplicationContext(), mu_ConvertService.class));
            }
        } catch (Throwable ignored) {
        }
        super.onDestroy();
        if (this.timeoutHandler != null) {
            this.timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (this.progressHandler != null) {
            this.progressHandler.removeCallbacksAndMessages(null);
        }
        if (this.adController != null) {
            this.adController.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // super.onKeyDown is never called, for any key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialogInstance();
        }
        // Returning false without calling super means the default back action, which finishes the
        // activity, never runs. Leaving is decided only by the exit dialog.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loading views are released on every pause. The fields are nulled, so nothing restores
        // them on resume.
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            // Stores the global saved flag before super, so a recreated activity reads it as
            // alreadySaved in onCreate.
            bundle.putBoolean("isAlreadySaved", FlashLightApplication.audioSaved);
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * Can be called repeatedly: each field is nulled after release, so later calls skip it. The
     * animation's callback is detached, and the loading frame is removed from its parent.
     * Exceptions are printed, not thrown.
     */
    public void releaseResources() {
        try {
            if (this.loadingImage != null) {
                this.loadingImage.setImageDrawable(null);
                this.loadingImage.setVisibility(View.GONE);
                this.loadingImage = null;
            }
            if (this.loadingAnimation != null) {
                this.loadingAnimation.stop();
                this.loadingAnimation.setCallback(null);
            }
            this.loadingAnimation = null;
            if (this.loadingFrame != null) {
                if (this.loadingFrame.getParent() != null) {
                    ((ViewGroup) this.loadingFrame.getParent()).removeView(this.loadingFrame);
                }
                this.loadingFrame = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
