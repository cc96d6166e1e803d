package com.ixvoro.colorcall.ringtone.editor;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.shadows.ShadowProcess;

/**
 * The device's part of an app start: Android runs the app in a process named after its package,
 * and FlashLightApplication only sets itself up when /proc/&lt;pid&gt;/cmdline says so. Robolectric's
 * process has pid 0, so the application returned early; this names a helper process after the
 * package, hands its pid to ShadowProcess and runs the application's start again.
 */
final class AppProcess {
    private static Process named;

    private AppProcess() {}

    static Application start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowProcess.setPid((int) namedPid(app.getPackageName()));
        app.onCreate();
        return app;
    }

    private static synchronized long namedPid(String packageName) throws IOException, InterruptedException {
        if (named == null || !named.isAlive()) {
            named = new ProcessBuilder("bash", "-c", "exec -a " + packageName + " cat").start();
            Runtime.getRuntime().addShutdownHook(new Thread(named::destroy));
        }
        String expected = packageName + "\0";
        for (int i = 0; i < 500; i++) {
            if (expected.equals(new String(Files.readAllBytes(Paths.get("/proc/" + named.pid() + "/cmdline"))))) {
                return named.pid();
            }
            Thread.sleep(10);
        }
        throw new IllegalStateException("process " + named.pid() + " did not take the package name");
    }
}
