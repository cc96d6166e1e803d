/*
 * Tests how ThemeManager fetches and caches the theme feed, served locally by FeedStandIn. Each
 * load drops the manager singleton to act like a restart, then waits on a latch for either
 * listener callback. The server's request counter shows whether a load went to the network or read
 * the cache. The cache is keyed by "last_theme_load_time" and "json" in ConfigPrefs.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.call.ui.CallSettings;
import app.download.ConfigPrefs;

import com.ixvoro.colorcall.ringtone.editor.FeedStandIn;

import feed.ThemeFeedServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private ThemeFeedServer server;

    @Before
    public void setUp() throws Exception {
        // Both singletons are cleared so that state from earlier tests does not carry over.
        ThemeManager.instance = null;
        ConfigPrefs.instance = null;
        server = FeedStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loads through a fresh manager (as a restart does) and says whether the load succeeded. */
    private static Boolean load(Context context) throws InterruptedException {
        ThemeManager.instance = null;
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous listener store the result. A null is returned
        // only if neither callback ran.
        Boolean[] loaded = {null};
        ThemeManager.getInstance(context).addListenerAndLoad(new ThemeManager.ThemesLoadListener() {
            @Override
            public void onLoadFailed(boolean networkUp) {
                loaded[0] = false;
                done.countDown();
            }

            @Override
            public void onLoaded() {
                loaded[0] = true;
                done.countDown();
            }
        });
        // Fails the test if neither callback arrives within 20 seconds.
        assertTrue("no answer from the feed", done.await(20, TimeUnit.SECONDS));
        return loaded[0];
    }

    @Test
    public void feedIsCachedForADayThenAskedAgain() throws Exception {
        assertTrue(load(context));
        assertEquals(1, server.feedRequests.get());
        // The feed is cached right after the listeners are told.
        for (int i = 0; i < 100 && ConfigPrefs.getInstance(context).getLong("last_theme_load_time", 0) == 0; i++) Thread.sleep(20);
        assertEquals(2, ThemeManager.instance.buildThemeGroups().size());
        assertEquals("2_fresh", ThemeManager.instance.buildThemeGroups().get(1).name);
        assertEquals(4, ThemeManager.instance.getAllThemes().size());

        assertTrue(load(context));
        // The counter stays at 1, so this load was served from the cache.
        assertEquals("a restart within the day reads the cache", 1, server.feedRequests.get());
        assertEquals(2, ThemeManager.instance.materialGroups.size());

        ConfigPrefs prefs = ConfigPrefs.getInstance(context);
        // 86_400_000 ms is 24 hours. A timestamp one minute short of that is still fresh.
        prefs.putLong("last_theme_load_time", System.currentTimeMillis() - 86_400_000L + 60_000L);
        assertFalse(ThemeManager.instance.isCacheExpired());
        prefs.putLong("last_theme_load_time", System.currentTimeMillis() - 86_400_000L);
        // At exactly 24 hours the cache counts as expired, so the next load asks the server again
        // and the count becomes 2.
        assertTrue(ThemeManager.instance.isCacheExpired());
        assertTrue(load(context));
        assertEquals(2, server.feedRequests.get());
    }

    @Test
    public void feedWithAnotherStatusIsRejectedAndNotCached() throws Exception {
        File feed = new File(FeedStandIn.media(), "status2.json");
        Files.write(feed.toPath(), server.feedJson().replace("\"status\":1", "\"status\":2").getBytes(StandardCharsets.UTF_8));
        // Points the manager at the altered copy through a Base64 encoding of its URL.
        CallSettings.encodedText = Base64.getEncoder().encodeToString(server.url("/media/status2.json").getBytes(StandardCharsets.UTF_8));

        assertFalse(load(context));
        assertEquals(0, ThemeManager.instance.materialGroups.size());
        // A rejected feed must leave no groups and nothing stored under "json".
        assertEquals(null, ConfigPrefs.getInstance(context).getString("json", null));
    }
}
