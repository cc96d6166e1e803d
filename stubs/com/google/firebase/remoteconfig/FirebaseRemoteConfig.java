package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (no Firebase servers here): serves the defaults XML it is
 * given; fetchAndActivate activates the flat JSON object (key -> string) in the file named by the
 * system property remote.config.file, and nothing new when it is unset. One instance per app.
 */
public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remote.config.file";
    private static FirebaseRemoteConfig instance;
    private final Application app = ActivityThread.currentApplication();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null || instance.app != ActivityThread.currentApplication()) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** Reads the <defaultsMap><entry><key/><value/></entry> resource. */
    public void setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = app.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, parser.getText());
                }
            }
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "defaults not read", e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            return new Task<>(true, false);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                active.put(key, json.getString(key));
            }
            return new Task<>(true, true);
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "fetch failed: " + file, e);
            return new Task<>(false, false);
        }
    }
}
