/*
 * Checks at which update_count values an update prompt is due. Each run writes update_json with
 * the given versioncode, interval 2 and firstShowInAppCount 1 to a remote config file, loads it
 * with loadUpdateConfig, then steps the stored count from 0 to 7 and records every count at which
 * shouldShowUpdate returns true.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Clears the config file property so no later test reads this file.
     */
    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private List<Integer> dueCounts(int versionCode) throws Exception {
        File file = File.createTempFile("remote", ".json");
        // The escaped quotes make update_json a JSON string inside the outer object.
        Files.write(file.toPath(), ("{\"update_json\":\"{\\\"versioncode\\\":" + versionCode
                + ",\\\"interval\\\":2,\\\"firstShowInAppCount\\\":1,\\\"isupdate\\\":1}\"}").getBytes());
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        assertTrue(UpdateChecker.loadUpdateConfig(context));
        List<Integer> due = new ArrayList<>();
        for (int count = 0; count < 8; count++) {
            // commit writes synchronously, so shouldShowUpdate sees this count on the next line.
            context.getSharedPreferences("updatesys", Context.MODE_PRIVATE).edit().putInt("update_count", count).commit();
            if (UpdateChecker.shouldShowUpdate(context)) due.add(count);
        }
        return due;
    }

    @Test
    public void newerVersionIsDueAtTheFirstCountThenEveryIntervalPlusOne() throws Exception {
        // versioncode 2 first falls due at count 1, then every 3 counts (interval 2 plus one): 1,
        // 4, 7.
        assertEquals(List.of(1, 4, 7), dueCounts(2));
    }

    @Test
    public void versionNotAboveTheAppsIsNeverDue() throws Exception {
        // versioncode 1 gives no due count in 0 to 7.
        assertEquals(List.of(), dueCounts(1));
    }
}
