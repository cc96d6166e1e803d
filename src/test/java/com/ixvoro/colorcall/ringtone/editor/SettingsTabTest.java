/*
 * Drives the home screen's settings tab and its rate dialog through real clicks. Each check covers
 * the intents, preferences, pager page or logged event an item produces. open() starts the app
 * process once per test instance and builds a fresh HomeActivity on each call, so a second open()
 * shows state written before it. click() idles the main looper after each click so posted work
 * finishes before the next assertion.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.call.ui.CallSettings;
import app.download.ConfigPrefs;
import app.rate.RateDialog;
import app.rate.RatePrefs;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionsOpenActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** J9 (settings tab) and J10 (rate/feedback dialog). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private Application app;
    private HomeActivity host;

    /** Home with tab 2, the settings, selected. */
    private View open() throws Exception {
        if (app == null) app = AppProcess.start();
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 2 is the settings; the idle lets the tab switch finish before views are looked up.
        host.home_tab.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the root of the hierarchy holding the status text, so click() can reach any
        // settings item by id.
        return host.findViewById(R.id.main_status_text).getRootView();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsItemsDoTheirJobs() throws Exception {
        // Set before the first open; the status line is then expected to read key_call.
        CallSettings.applyingUriPath = "";
        View root = open();
        assertEquals(app.getString(R.string.key_call), ((TextView) root.findViewById(R.id.main_status_text)).getText().toString());
        click(root, R.id.btvEnable);
        assertTrue(ConfigPrefs.getInstance(app).getBoolean("enable", false));
        click(root, R.id.tutorial_layout);
        // getNextStartedActivity pops intents in start order, so each click is checked against the
        // intent it started.
        Intent tutorial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tutorial.getAction());
        assertTrue(tutorial.getDataString().startsWith("https://www.youtube.com/"));
        click(root, R.id.share_layout);
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
        click(root, R.id.language_layout);
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        click(root, R.id.permissions_layout);
        assertEquals(PermissionsOpenActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.feedback_layout);
        // Feedback starts no activity; instead it moves the home pager to page 1.
        assertEquals(1, host.home_vp.getCurrentItem());

        // After a theme is applied and home is rebuilt, the status reads ui_call and the enable
        // toggle shows checked.
        CallSettings.applyUriPath(app, "http://host/themes/sea.mp4", 1);
        root = open();
        assertEquals(app.getString(R.string.ui_call), ((TextView) root.findViewById(R.id.main_status_text)).getText().toString());
        assertTrue(((ToggleButton) root.findViewById(R.id.btvEnable)).isChecked());
    }

    @Test
    public void rateDialogSendsFeedbackOrAsksForTheStorePage() throws Exception {
        View root = open();
        SharedPreferences prefs = app.getSharedPreferences(RatePrefs.PREFS_NAME, 0);
        click(root, R.id.rate_layout);
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        // Three stars open the feedback form and hide the plain text.
        click(dialog.getWindow().getDecorView(), R.id.iv_star_3);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ly_feedback).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_content).getVisibility());
        ((CheckBox) dialog.findViewById(R.id.cb_havebugs)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("slow");
        // Submitting logs one event joining the star count, the checked reason and the typed text
        // with underscores. It also closes the dialog and sets KEY_RATED.
        click(dialog.getWindow().getDecorView(), R.id.txt_rate);
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.equals("FeedBack {FeedBack=3_havebugs_slow}")));
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean(RatePrefs.KEY_RATED, false));

        // Clearing the prefs removes KEY_RATED, so the later assertion proves the five-star path
        // sets it again.
        prefs.edit().clear().commit();
        click(root, R.id.rate_layout);
        dialog = (RateDialog) ShadowDialog.getLatestDialog();
        // Five stars skip the feedback form, and submitting opens the store page for this package
        // instead.
        click(dialog.getWindow().getDecorView(), R.id.iv_star_5);
        assertEquals(View.GONE, dialog.findViewById(R.id.ly_feedback).getVisibility());
        click(dialog.getWindow().getDecorView(), R.id.txt_rate);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(host).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean(RatePrefs.KEY_RATED, false));
    }
}
