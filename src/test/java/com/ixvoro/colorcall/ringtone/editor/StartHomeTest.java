package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.call.ThemeManager;
import app.call.ui.CallSettings;
import app.download.ConfigPrefs;
import app.download.ThemeFiles;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvoro.colorcall.ringtone.editor.pkg0.ExitAppDialog;
import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.LaunchActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.update.RecommendAppDialog;
import com.ixvoro.colorcall.ringtone.editor.pkg0.update.UpdateAppDialog;

import butterknife.internal.DebouncingOnClickListener;
import feed.ThemeFeedServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1-J3: the start, Home and the update prompt, each run through the app as it is joined. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    private ThemeFeedServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        ThemeManager.instance = null;
        // ButterKnife's click debounce is re-armed by a main-looper post that a finished test drops.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        ConfigPrefs.instance = null;
        server = FeedStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    /** Publishes Remote Config values (key -> string) the way the app's fetch reads them. */
    private static void publish(String json) throws Exception {
        File file = File.createTempFile("remote", ".json");
        Files.write(file.toPath(), json.getBytes());
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent launchAndWait(long ms) {
        Robolectric.buildActivity(LaunchActivity.class, new Intent().putExtra("jump_action", "to_select_fragment")).setup();
        idle(ms);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashAppliesBundledThemeRequestsFeedAndOpensHomeAfterItsDelay() throws Exception {
        app = AppProcess.start();
        assertNull(launchAndWait(3900));
        String bundled = ThemeFiles.getThemeFilePath(app, "/theme/mp4/video_001.mp4");
        assertEquals(bundled, CallSettings.applyingUriPath);
        long size = app.getAssets().openFd("theme/mp4/video_001.mp4").getLength();
        for (int i = 0; i < 100 && (server.feedRequests.get() == 0 || new File(bundled).length() != size); i++) Thread.sleep(50);
        assertTrue("feed not requested", server.feedRequests.get() > 0);
        assertEquals(size, new File(bundled).length());

        idle(100);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("to_select_fragment", home.getStringExtra("jump_action"));
    }

    @Test
    public void launchAdThatNeverLoadsStillLeadsHome() throws Exception {
        for (String nativeShare : new String[] {"100", "0"}) {
            publish("{\"launch_ad_isshow\":\"100\",\"inter_native_adshow\":\"" + nativeShare + "\"}");
            app = AppProcess.start();
            Intent home = launchAndWait(4000);
            assertEquals(nativeShare, HomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals("to_select_fragment", home.getStringExtra("jump_action"));
        }
    }

    @Test
    public void homeHasThreeTabsOnTab1AndBackShowsGuideThenExitDialog() throws Exception {
        app = AppProcess.start();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals(3, home.home_tab.getTabCount());
        assertEquals(1, home.home_vp.getCurrentItem());
        assertTrue(home.home_tab.getTabAt(1).view.isSelected());
        home.home_tab.getTabAt(0).view.performClick();
        assertEquals(0, home.home_vp.getCurrentItem());
        controller.newIntent(new Intent().putExtra("jump_action", "to_select_fragment"));
        assertEquals(1, home.home_vp.getCurrentItem());

        home.onBackPressed();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertFalse(guide instanceof ExitAppDialog);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitAppDialog && exit.isShowing());
        exit.findViewById(R.id.dialog_yes_close).performClick();
        assertTrue(home.isFinishing());
    }

    private Dialog homeWithUpdate(int isUpdate) throws Exception {
        publish("{\"rate_json\":\"{\\\"rate_positon\\\":2}\",\"update_json\":\"{\\\"versioncode\\\":2,"
                + "\\\"packagename\\\":\\\"com.example.newer\\\",\\\"title\\\":\\\"New version\\\",\\\"description\\\":\\\"d\\\","
                + "\\\"action\\\":\\\"Update\\\",\\\"interval\\\":1,\\\"firstShowInAppCount\\\":1,\\\"isupdate\\\":" + isUpdate + "}\"}");
        app = AppProcess.start();
        Robolectric.buildActivity(HomeActivity.class).setup();
        return ShadowDialog.getLatestDialog();
    }

    private void okOpensStorePage(Dialog dialog) {
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.label_ok).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.newer", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dueUpdateShowsUpdateDialogWhoseOkOpensTheStorePage() throws Exception {
        Dialog dialog = homeWithUpdate(1);
        assertTrue(dialog instanceof UpdateAppDialog && dialog.isShowing());
        okOpensStorePage(dialog);
    }

    @Test
    public void otherPositiveIsUpdateShowsRecommendDialog() throws Exception {
        Dialog dialog = homeWithUpdate(2);
        assertTrue(dialog instanceof RecommendAppDialog && dialog.isShowing());
        okOpensStorePage(dialog);
    }
}
