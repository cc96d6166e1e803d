/*
 * Drives the started-service lifecycle that Robolectric only records. Each tick() dispatches new
 * start intents for the HOSTED classes, destroys the ones stopped by the app or by themselves,
 * then republishes the running set to ActivityManager. runUntil interleaves main-looper time with
 * ticks, so a service started from the UI is created in the next step. The running and seen state
 * persists across ticks, so one host serves one app for a whole test.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ixvoro.colorcall.ringtone.editor.audio.save.mu_ConvertService;
import com.ixvoro.colorcall.ringtone.editor.pkgs.CallSyncService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The system's part for the started services in HOSTED: tick() runs each one the app starts
 * (create, onStartCommand), destroys it when the app stops it or it stops itself, and lists the
 * running ones in ActivityManager.getRunningServices. Other started services are left as recorded.
 */
public final class ServiceHost {
    static final List<String> HOSTED = Arrays.asList(mu_ConvertService.class.getName(), CallSyncService.class.getName());

    private final Application app;
    private final Map<String, ServiceController<? extends Service>> running = new LinkedHashMap<>();
    /**
     * getAllStartedServices lists every start recorded so far, so old intents come back on each
     * tick. This identity set marks each Intent object once it is handled, whatever Intent
     * equality says.
     */
    private final Set<Intent> seen = Collections.newSetFromMap(new IdentityHashMap<>());

    ServiceHost(Application app) {
        this.app = app;
    }

    /** Lets the main looper and the hosted services run, 100 ms a step, until done (at most 30 s). */
    void runUntil(BooleanSupplier done) throws Exception {
        // 300 steps of 100 ms bound the wait at 30 s of looper time. At the bound the loop ends
        // quietly without failing, so callers assert afterward. The short real sleep lets the
        // services' background threads make progress.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            tick();
        }
    }

    @SuppressWarnings("unchecked")
    void tick() throws Exception {
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (!seen.add(intent)) continue;
            // An implicit intent has no component, so its name is null and it is skipped as not
            // hosted.
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            if (!HOSTED.contains(name)) continue;
            ServiceController<? extends Service> c = running.get(name);
            if (c == null) {
                System.out.println("service started: " + name);
                // A service is created only on its first start; later starts reuse the same
                // controller and instance.
                c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                running.put(name, c);
            }
            // The start id is the number of intents seen so far, so ids grow with each start, e.g.
            // 1 then 2.
            c.withIntent(intent).startCommand(0, seen.size());
        }
        Intent stop;
        // Drains the queue of stopService calls. Stopping a service that is not running is ignored
        // by destroy.
        while ((stop = shadowOf(app).getNextStoppedService()) != null) {
            if (stop.getComponent() != null) destroy(stop.getComponent().getClassName());
        }
        // The keys are copied because destroy removes entries during the loop.
        for (String name : new ArrayList<>(running.keySet())) {
            if (shadowOf(running.get(name).get()).isStoppedBySelf()) destroy(name);
        }
        // The list is rebuilt from running on every tick, so a destroyed service drops out of
        // getRunningServices.
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        for (String n : running.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, n);
            list.add(info);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(list);
    }

    private void destroy(String name) {
        ServiceController<? extends Service> c = running.remove(name);
        if (c == null) return;
        System.out.println("service stopped: " + name);
        c.destroy();
    }
}
