/*
 * Feeds rate_json values into remote config through a temporary file, then checks what RatePrefs
 * reads from them and when RateDialog.showIfDue fires. Each test loads its own config with
 * rateJson, and the property that names the file is cleared after each test.
 */
package app.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rate_json rules: show percent, position, and the again-times cadence of the prompt. */
@RunWith(RobolectricTestRunner.class)
public class RatePrefsTest {
    /**
     * Built and set up fresh for each test instance; every RatePrefs call uses it as the context.
     */
    private final Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private void rateJson(String json) throws Exception {
        File file = File.createTempFile("remote", ".json");
        // The inner JSON is quoted, so rate_json holds a string, e.g.
        // {"rate_json":"{\"rate_rate\":0}"}.
        Files.write(file.toPath(), ("{\"rate_json\":" + org.json.JSONObject.quote(json) + "}").getBytes());
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    @After
    public void clearRemoteConfig() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    @Test
    public void percentPositionAndAgainTimesComeFromRateJson() throws Exception {
        // Before any rate_json is loaded, the defaults are again times -1, position 0 and no
        // prompt.
        assertEquals(-1, RatePrefs.getRateAgainTimes(activity));
        assertEquals(0, RatePrefs.getRatePosition(activity));
        assertFalse(RatePrefs.shouldShowRate(activity));
        // The key is spelled rate_positon here, and it is the key that sets the position to 2.
        rateJson("{\"rate_positon\":2,\"rate_rate\":100,\"rate_again_times\":3}");
        assertEquals(2, RatePrefs.getRatePosition(activity));
        assertEquals(3, RatePrefs.getRateAgainTimes(activity));
        // Repeating the check 1000 times shows that at rate 100 every call returns true, not just
        // one.
        for (int i = 0; i < 1000; i++) assertTrue(RatePrefs.shouldShowRate(activity));
        rateJson("{\"rate_rate\":0}");
        for (int i = 0; i < 1000; i++) assertFalse(RatePrefs.shouldShowRate(activity));
    }

    @Test
    public void promptShowsEveryAgainTimesCountUntilRated() throws Exception {
        rateJson("{\"rate_positon\":2,\"rate_rate\":100,\"rate_again_times\":3}");
        for (int count = 1; count <= 6; count++) {
            RatePrefs.incrementRateCount(activity);
            // With again times 3, only counts 3 and 6 out of 1 to 6 show the prompt.
            assertEquals(count % 3 == 0, RateDialog.showIfDue(activity));
        }
        // Once rated, count 9 would match the cadence, yet showIfDue returns false.
        RatePrefs.markRated(activity);
        for (int count = 7; count <= 9; count++) RatePrefs.incrementRateCount(activity);
        assertFalse(RateDialog.showIfDue(activity));
    }
}
