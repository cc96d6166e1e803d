/*
 * Checks AdConfig.isPercentHit against remote values read from a temporary JSON file. The system
 * property names the file and fetchAndActivate loads it. Each key is sampled 1000 times: "100"
 * must always hit, and "0", a non-number or a missing key must never hit. A padded " 50 " must hit
 * about half the time, which also shows the value is trimmed.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    @After
    public void tearDown() {
        // Removes the file setting so later tests do not read this test's values.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private static int hits(String key) {
        int hits = 0;
        for (int i = 0; i < 1000; i++) if (AdConfig.isPercentHit(key)) hits++;
        return hits;
    }

    @Test
    public void percentKeyHitsWithItsChanceAndBadValuesNever() throws Exception {
        File file = File.createTempFile("remote", ".json");
        Files.write(file.toPath(), "{\"all\":\"100\",\"none\":\"0\",\"half\":\" 50 \",\"bad\":\"x\"}".getBytes());
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();

        assertEquals(1000, hits("all"));
        assertEquals(0, hits("none"));
        assertEquals(0, hits("bad"));
        assertEquals(0, hits("missing"));
        int half = hits("half");
        // The 400 to 600 window leaves room for random spread around the expected 500 hits.
        assertTrue("50% hit " + half + " of 1000", half > 400 && half < 600);
    }
}
