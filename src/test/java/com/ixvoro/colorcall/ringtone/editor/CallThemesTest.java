/*
 * Tests the call themes tab, the theme pager and preview screens, theme downloads and applying,
 * and the permission screens against a local ThemeFeedServer from FeedStandIn. setUp clears the
 * ThemeManager, ConfigPrefs and DownloadManager singletons, starts the feed and then the app
 * process. Each test thus sees fresh state and a listening feed; tearDown stops whichever server
 * the server field holds at the end. The helpers build themes whose media URLs point at the feed,
 * write files so a theme counts as downloaded, and pack themes into the intent the pager screens
 * read. Because downloads and feed loads run on other threads, waits go through await, which runs
 * the main looper and real time together.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ThemeManager;
import app.call.ui.CallSettings;
import app.device.support.PermissionHelper;
import app.download.ConfigPrefs;
import app.download.DownloadManager;
import app.download.ThemeFiles;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.ThemeFragment;
import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.ThemePreViewActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionGuideActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionsOpenActivity;
import com.garleren.ringtonecolorcall.pkg0.DotIndicator;
import com.garleren.ringtonecolorcall.pkg0.ThemePreviewActivity;
import com.garleren.ringtonecolorcall.pkg0.ThemesRecyclerViewAdapter;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SelectFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.sun.net.httpserver.HttpServer;

import feed.ThemeFeedServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Jobs J11-J15: the call themes tab, pager, download, apply and permission screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CallThemesTest {
    private Application app;
    /**
     * Replaced in tests that stop the feed and restart it on the same port; tearDown stops
     * whichever instance is held.
     */
    private ThemeFeedServer server;

    @Before
    public void setUp() throws Exception {
        // These singletons outlive a single test, so clearing them keeps one test's settings,
        // theme state or pending downloads from leaking into the next.
        ThemeManager.instance = null;
        ConfigPrefs.instance = null;
        DownloadManager.instance = null;
        server = FeedStandIn.start();
        app = AppProcess.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The video and image URLs point at the feed's /media/<group>/<name> paths, so the server
     * serves or lacks them by group and name.
     */
    private ThemesBean theme(String group, String name) {
        ThemesBean bean = new ThemesBean();
        bean.setItem_name(name);
        bean.setType(4);
        bean.setIs_voice(1);
        bean.setVideo_url(server.url("/media/" + group + "/" + name + ".mp4"));
        bean.setBig_image_url(server.url("/media/" + group + "/" + name + ".png"));
        return bean;
    }

    /**
     * The local file a theme's video is stored under. For example, a URL ending /clips/pop_3.mp4
     * maps to files/theme/pop_3, as the download test checks.
     */
    private File videoOf(ThemesBean bean) {
        return new File(ThemeFiles.getThemeFilePath(app, bean.getVideo_url()));
    }

    /**
     * Creates the parent folders and a 16-byte file at the theme's local path, so screens that
     * look for the file treat the theme as downloaded without any network.
     */
    private File downloaded(ThemesBean bean) throws Exception {
        File file = videoOf(bean);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[16]);
        return file;
    }

    /**
     * The pager screens read the list under "theme_beans_extra" and the first page under
     * "main_theme_show_index", both inside the "intent_bundle" bundle.
     */
    private static Intent pagerIntent(Class<?> cls, ThemesBean... beans) {
        Bundle bundle = new Bundle();
        ArrayList<ThemesBean> list = new ArrayList<>();
        for (ThemesBean bean : beans) list.add(bean);
        bundle.putParcelableArrayList("theme_beans_extra", list);
        bundle.putInt("main_theme_show_index", 0);
        return new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), cls).putExtra("intent_bundle", bundle);
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each advancing the main looper by 50 ms of virtual time and sleeping
        // 20 ms of real time so network threads can finish. That gives about 6 s of real time
        // before the final assert fails with the given message.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static void click(View view) {
        // A missing view fails here with a clear assertion instead of a NullPointerException;
        // idling afterwards runs whatever the click posted.
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grantAll() {
        // Grants the runtime permissions, lists the app's package among the notification listeners
        // and allows drawing over other apps, which together satisfy the apply and permission
        // screens.
        shadowOf(app).grantPermissions(PermissionHelper.permissions);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
        ShadowSettings.setCanDrawOverlays(true);
    }

    private ThemeFragment page(SelectFragment tab, int group) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Only a resumed fragment counts, so a page still being built reads as null and
            // callers keep waiting. Returns null when no page for that group exists.
            if (f instanceof ThemeFragment && f.getArguments().getInt("group_index") == group && f.isResumed()) return (ThemeFragment) f;
        }
        return null;
    }

    private SelectFragment hostThemesTab(AppCompatActivity host) {
        SelectFragment tab = new SelectFragment();
        // commitNow attaches the tab at once, and idling then runs its first feed load request.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    @Test
    public void themesTabShowsGroupsAndGridAndPullToRefreshAsksAgain() throws Exception {
        ThemesBean applied = theme("1_popular", "pop_2");
        // The applied theme is set before the tab is built, so the grid can mark pop_2 as the one
        // in use.
        CallSettings.applyingUriPath = downloaded(applied).getPath();
        int port = server.port();
        // The feed is stopped but its port is kept, so the first load fails and a server restarted
        // later on that port is reached by the same URLs.
        server.stop();
        SelectFragment tab = hostThemesTab(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        await("the failed load is told", () -> ShadowToast.getTextOfLatestToast() != null);
        // A failed load leaves one tab with an empty grid and its empty view showing.
        assertEquals(1, tab.tabLayout.getTabCount());
        assertEquals(0, ThemeFragment.getAdapter(page(tab, 0)).getItemCount());
        assertEquals(View.VISIBLE, page(tab, 0).emptyView.getVisibility());

        server = ThemeFeedServer.start(FeedStandIn.media(), port);
        ThemeFragment.getRefreshLayout(page(tab, 0)).autoRefresh();
        // The restarted server counts its own requests, so exactly 1 proves the pull asked the
        // feed again. The feed yields two group tabs.
        await("the pull asks the feed again", () -> server.feedRequests.get() == 1 && tab.tabLayout.getTabCount() == 2 && page(tab, 0) != null);
        assertEquals("cn_hs_fqq", tab.tabLayout.getTabAt(0).getText());
        assertEquals("2_fresh", tab.tabLayout.getTabAt(1).getText());
        RecyclerView grid = ThemeFragment.getRecyclerView(page(tab, 0));
        // Four cells must be laid out, and the last must have its thumbnail loaded as a bitmap
        // background.
        await("the grid shows its thumbnails", () -> grid.getChildCount() == 4
                && ((ThemesRecyclerViewAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(3)).itemLayout.getBackground() instanceof BitmapDrawable);
        ThemesRecyclerViewAdapter.ViewHolder playing = (ThemesRecyclerViewAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(1);
        assertEquals("pop_2", playing.titleText.getText().toString());
        // The cell at position 1 is pop_2, the applied theme, and plays its video; the first cell
        // keeps its video view hidden.
        assertEquals(View.VISIBLE, playing.videoView.getVisibility());
        assertNotNull(playing.videoView.getPlayer());
        assertEquals(View.GONE, ((ThemesRecyclerViewAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0)).videoView.getVisibility());
    }

    @Test
    public void emptyViewTapReloadsTheFeed() throws Exception {
        int port = server.port();
        server.stop();
        SelectFragment tab = hostThemesTab(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        await("the failed load is told", () -> ShadowToast.getTextOfLatestToast() != null);
        server = ThemeFeedServer.start(FeedStandIn.media(), port);
        // Tapping the empty view, instead of a pull, must trigger the same reload against the
        // restarted feed.
        click(page(tab, 0).emptyView);
        await("the tap loads the feed", () -> server.feedRequests.get() == 1 && tab.tabLayout.getTabCount() == 2 && page(tab, 0) != null);
        await("the grid fills", () -> ThemeFragment.getAdapter(page(tab, 0)).getItemCount() == 4);
    }

    @Test
    public void aGroupPageReloadsItsOwnGroupAfterALaterPageIsMade() throws Exception {
        SelectFragment tab = hostThemesTab(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        await("the group page fills", () -> page(tab, 1) != null && ThemeFragment.getAdapter(page(tab, 1)).getItemCount() == 2);
        ThemeFragment fresh = page(tab, 1);
        // A page for group 2 is added after the group 1 page exists; reloading group 1 must still
        // yield its own two themes, starting with fresh_1.
        tab.getChildFragmentManager().beginTransaction().add(ThemeFragment.newInstance(new ArrayList<>(), 2, "later"), "later").commitNow();
        fresh.reloadThemes();
        assertEquals(2, fresh.themes.size());
        assertEquals("fresh_1", fresh.themes.get(0).getItem_name());
    }

    @Test
    public void clickIntervalShowsTheAdOnTheFirstTapAndEveryThirdAfter() throws Exception {
        File config = File.createTempFile("remote", ".json");
        // Remote config is read from this file: click ads on, with click_interval 2.
        Files.write(config.toPath(), "{\"click_ad_show\":\"true\",\"click_interval\":\"2\",\"inter_native_adshow\":\"true\"}".getBytes());
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.getPath());
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            SelectFragment tab = hostThemesTab(host);
            await("the grid fills", () -> page(tab, 0) != null && ThemeFragment.getRecyclerView(page(tab, 0)).getChildCount() == 4);
            ThemeFragment themes = page(tab, 0);
            View item = ((ThemesRecyclerViewAdapter.ViewHolder) ThemeFragment.getRecyclerView(themes).findViewHolderForAdapterPosition(0)).itemLayout;
            StringBuilder ads = new StringBuilder();
            for (int tap = 0; tap < 4; tap++) {
                // pendingBean is cleared before each tap, so a non-null value afterwards means
                // that tap held the theme back for an ad.
                themes.pendingBean = null;
                click(item);
                ads.append(themes.pendingBean != null ? 'A' : '-');
                assertEquals(ThemePagerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            }
            // With interval 2, the ad shows on tap 1 and then after two ad-free taps, on tap 4.
            // Every tap still opens the pager, and the stored click count reaches 4.
            assertEquals("A--A", ads.toString());
            assertEquals(4, ThemeFragment.getPreferences(themes).getInt("theme_click", 0));
        } finally {
            // The property is process-wide, so it is cleared even when an assert fails, keeping
            // other tests off this config.
            System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        }
    }

    @Test
    public void pagerPagesTogglesSoundAndGoesBack() throws Exception {
        ThemesBean first = theme("1_popular", "pop_1");
        downloaded(first);
        // Only the first theme has a local file, so page 1 shows its video and action text while
        // page 2 shows a cover image and message.
        ThemePagerActivity pager = Robolectric.buildActivity(ThemePagerActivity.class, pagerIntent(ThemePagerActivity.class, first, theme("1_popular", "pop_2"))).setup().get();
        RecyclerView pages = pager.findViewById(R.id.id_hs_ymjrj_uflj);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getAdapter().getItemCount());
        ThemePagerActivity.VideoViewHolder page = (ThemePagerActivity.VideoViewHolder) pages.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, page.videoView.getVisibility());
        assertEquals(View.VISIBLE, page.actionText.getVisibility());

        pages.smoothScrollToPosition(1);
        // Page 2 is checked only after the pager reports index 1 and scrolling has stopped, so its
        // view holder is bound.
        await("the pager settles on page 2", () -> pager.showIndex == 1 && pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        page = (ThemePagerActivity.VideoViewHolder) pages.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, page.coverImage.getVisibility());
        assertEquals(View.VISIBLE, page.messageText.getVisibility());

        // The same view toggles sound off and back on.
        click(pager.findViewById(R.id.id_hs_ymjrj_atnhj));
        assertFalse(pager.voiceOn);
        click(pager.findViewById(R.id.id_hs_ymjrj_atnhj));
        assertTrue(pager.voiceOn);

        click(pager.findViewById(R.id.id_hs_uflj_gfhp));
        assertTrue(pager.isFinishing());
    }

    @Test
    public void dotIndicatorKeepsItsOwnSizeWhenTheParentLeavesItFree() {
        DotIndicator dots = new DotIndicator(app);
        dots.count = 3;
        // An UNSPECIFIED spec leaves the size to the view, which for three dots must measure 300
        // by 60 pixels.
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        dots.measure(free, free);
        assertEquals(300, dots.getMeasuredWidth());
        assertEquals(60, dots.getMeasuredHeight());
    }

    @Test
    public void downloadShowsProgressAndLeavesTheVideoInTheThemeFolder() throws Exception {
        // A slow network: half the video, then the rest once the test has looked at the progress.
        CountDownLatch rest = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 200_000);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[100_000]);
                out.flush();
                rest.await(20, TimeUnit.SECONDS);
                out.write(new byte[100_000]);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        slow.start();
        ThemesBean bean = theme("1_popular", "pop_3");
        bean.setVideo_url("http://127.0.0.1:" + slow.getAddress().getPort() + "/clips/pop_3.mp4");
        ThemePreViewActivity preview = Robolectric.buildActivity(ThemePreViewActivity.class, pagerIntent(ThemePreViewActivity.class, bean)).setup().get();
        RecyclerView pages = preview.findViewById(R.id.id_hs_ymjrj_uflj);
        ThemePreViewActivity.VideoViewHolder page = (ThemePreViewActivity.VideoViewHolder) pages.findViewHolderForAdapterPosition(0);
        // 100000 of 200000 bytes is 50 percent; the apply text stays hidden while downloading.
        await("half the video arrived", () -> page.downloadProgress.getProgress() == 50);
        assertEquals(View.VISIBLE, page.downloadProgress.getVisibility());
        assertEquals(View.GONE, page.applyText.getVisibility());

        rest.countDown();
        File video = videoOf(bean);
        // After the latch opens, the download completes: the apply text shows, the progress bar
        // hides, and the whole 200000 bytes lie under files/theme/pop_3.
        await("the video is downloaded", () -> page.applyText.getVisibility() == View.VISIBLE);
        slow.stop(0);
        assertEquals(View.GONE, page.downloadProgress.getVisibility());
        assertEquals(app.getFilesDir() + "/theme/pop_3", video.getPath());
        assertEquals(200_000, video.length());
        click(preview.findViewById(R.id.id_hs_uflj_gfhp));
        assertTrue(preview.isFinishing());

        ThemesBean missing = theme("1_popular", "pop_4");
        int closedPort;
        // A port bound and then closed by try-with-resources has no listener, so the download's
        // connection there is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        missing.setVideo_url("http://127.0.0.1:" + closedPort + "/media/1_popular/pop_4.mp4");
        ThemePreViewActivity failing = Robolectric.buildActivity(ThemePreViewActivity.class, pagerIntent(ThemePreViewActivity.class, missing)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView failingPages = failing.findViewById(R.id.id_hs_ymjrj_uflj);
        ThemePreViewActivity.VideoViewHolder failed = (ThemePreViewActivity.VideoViewHolder) failingPages.findViewHolderForAdapterPosition(0);
        await("the failure is shown", () -> "Download Error".contentEquals(failed.downloadText.getText()));
        assertEquals("download Failed", ShadowToast.getTextOfLatestToast());
        // A failed download shows the error text and a toast, and leaves no file behind.
        assertFalse(videoOf(missing).exists());
    }

    @Test
    public void aVideoTheServerDoesNotHaveFailsTheDownload() throws Exception {
        // The feed has no "gone" video, so the download fails with the error text, the apply text
        // stays hidden and no file is left.
        ThemesBean missing = theme("1_popular", "gone");
        ThemePreViewActivity preview = Robolectric.buildActivity(ThemePreViewActivity.class, pagerIntent(ThemePreViewActivity.class, missing)).setup().get();
        RecyclerView pages = preview.findViewById(R.id.id_hs_ymjrj_uflj);
        ThemePreViewActivity.VideoViewHolder page = (ThemePreViewActivity.VideoViewHolder) pages.findViewHolderForAdapterPosition(0);
        await("the failure is shown", () -> "Download Error".contentEquals(page.downloadText.getText()));
        assertEquals(View.GONE, page.applyText.getVisibility());
        assertFalse(videoOf(missing).exists());
    }

    @Test
    public void bundledThemeIsCopiedFromTheAssetsAndShownDone() throws Exception {
        ThemesBean bundled = theme("1_popular", "pop_1");
        // A path starting with /theme/mp4/ is served from the app's assets: the button turns to
        // Apply at once, nothing is queued with DownloadManager, and the copy finishes in the
        // background.
        bundled.setVideo_url("/theme/mp4/video_001.mp4");
        Bundle extra = new Bundle();
        extra.putParcelable("theme", bundled);
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, new Intent(app, ThemePreviewActivity.class).putExtra("bunder", extra)).setup().get();
        assertEquals("Download", preview.mButton.getText().toString());
        click(preview.mButton);
        assertEquals("Apply", preview.mButton.getText().toString());
        assertTrue(DownloadManager.getInstance().pending.isEmpty());
        await("the video is copied", () -> videoOf(bundled).isFile());
    }

    @Test
    public void applyChecksPermissionsStoresTheChoiceAndShares() throws Exception {
        ThemesBean bean = theme("2_fresh", "fresh_1");
        File video = downloaded(bean);
        ThemePagerActivity pager = Robolectric.buildActivity(ThemePagerActivity.class, pagerIntent(ThemePagerActivity.class, bean)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = pager.findViewById(R.id.id_hs_ymjrj_uflj);
        // The page's action text opens the choice layout for how to apply the theme.
        click(((ThemePagerActivity.VideoViewHolder) pages.findViewHolderForAdapterPosition(0)).actionText);
        assertEquals(View.VISIBLE, pager.theme_set_layout.getVisibility());

        // Without permissions, the choice only requests them with code 100 and stores no theme
        // path.
        click(pager.findViewById(R.id.id_hs_xjy_pjju_umtsj));
        assertEquals(100, shadowOf(pager).getLastRequestedPermission().requestCode);
        assertEquals("", ConfigPrefs.getInstance(app).getString("applyingUriPath", ""));

        // With everything granted, the same choice stores the video path and turns video sound on,
        // then shows the success dialog. The dialog's share view sends a text with the package
        // name, and its close view finishes the pager.
        grantAll();
        click(pager.findViewById(R.id.id_hs_xjy_pjju_umtsj));
        assertEquals(video.getPath(), ConfigPrefs.getInstance(app).getString("applyingUriPath", ""));
        assertTrue(ConfigPrefs.getInstance(app).getBoolean("use_video_voice", false));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        click(success.findViewById(R.id.id_hs_lznij_gys));
        Intent share = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        click(success.findViewById(R.id.dialog_close));
        assertTrue(pager.isFinishing());

        ThemePagerActivity again = Robolectric.buildActivity(ThemePagerActivity.class, pagerIntent(ThemePagerActivity.class, bean)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(((ThemePagerActivity.VideoViewHolder) ((RecyclerView) again.findViewById(R.id.id_hs_ymjrj_uflj)).findViewHolderForAdapterPosition(0)).actionText);
        // The other choice applies the same theme with video sound off and again shows a dialog.
        click(again.findViewById(R.id.id_hs_xjy_pjju_ymjrj));
        assertFalse(ConfigPrefs.getInstance(app).getBoolean("use_video_voice", true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void singleThemePreviewDownloadsAndApplies() throws Exception {
        ThemesBean bean = theme("2_fresh", "fresh_2");
        Bundle extra = new Bundle();
        extra.putParcelable("theme", bean);
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, new Intent(app, ThemePreviewActivity.class).putExtra("bunder", extra)).setup().get();
        // Before the download the button reads Download and no video is shown; once the file
        // exists, the video shows and the button reads Apply.
        assertEquals("Download", preview.mButton.getText().toString());
        assertEquals(View.GONE, preview.mVideoView.getVisibility());

        click(preview.mButton);
        await("the video is downloaded", () -> "Apply".contentEquals(preview.mButton.getText()));
        assertEquals(View.VISIBLE, preview.mVideoView.getVisibility());
        assertTrue(videoOf(bean).isFile());

        // The Apply button first asks for permissions with code 100. Once they are granted, the
        // next click stores the path with video sound on and shows Applying.
        click(preview.mButton);
        assertEquals(100, shadowOf(preview).getLastRequestedPermission().requestCode);
        grantAll();
        click(preview.mButton);
        assertEquals("Applying", preview.mButton.getText().toString());
        assertEquals(videoOf(bean).getPath(), ConfigPrefs.getInstance(app).getString("applyingUriPath", ""));
        assertTrue(ConfigPrefs.getInstance(app).getBoolean("use_video_voice", false));
    }

    @Test
    public void permissionChecklistWhitelistDialogAndGuide() throws Exception {
        // With everything granted, the overlay and notification items start selected, but the
        // battery whitelist item does not, as it has no system state to read.
        grantAll();
        org.robolectric.android.controller.ActivityController<PermissionsOpenActivity> controller = Robolectric.buildActivity(PermissionsOpenActivity.class).setup();
        PermissionsOpenActivity screen = controller.get();
        assertTrue("overlay granted", screen.item_per1.isSelected());
        assertTrue("notification access granted", screen.item_per4.isSelected());
        assertFalse("not whitelisted yet", screen.item_per2.isSelected());

        click(screen.open_suc2);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // Coming back from the battery settings screen runs the lifecycle through restart, which
        // shows the ask dialog. Confirming it stores is_whitelist, selects the item and dismisses
        // the dialog.
        controller.pause().stop().restart().start().resume();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.findViewById(R.id.id_hs_infqtl_xzwj));
        assertTrue(ConfigPrefs.getInstance(app).getBoolean("is_whitelist", false));
        assertTrue(screen.item_per2.isSelected());
        assertFalse(ask.isShowing());

        click(screen.findViewById(R.id.id_hs_tujs_xzh9));
        // The notification item's click works after a delay, so 600 ms of looper time are run. The
        // guide screen is started before the listener settings screen, and a touch anywhere on the
        // guide closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        Activity guideScreen = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        long now = SystemClock.uptimeMillis();
        guideScreen.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(guideScreen.isFinishing());

        // Leaving finishes the screen with a result intent carrying is_all_open.
        click(screen.findViewById(R.id.id_hs_ujw_gfhp));
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra("is_all_open"));
    }
}
