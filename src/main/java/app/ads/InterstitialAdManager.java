package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen ads between screens. A slot shows only once an ad has loaded into it; until then
 * every show call hands control straight back through its callback, so the waiting flow goes on.
 */
public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public Context context;
    public List<AdSlot> slots = new ArrayList<>();
    public AdSlot preloadedSlot;
    public AdSlot fallbackSlot;

    /** Told when a shown ad goes away; a flow that waits on the ad overrides one of the two. */
    public interface InterstitialShowCallback {
        default void onAdDismissed() {
            onClose();
        }

        default void onClose() {
        }
    }

    /** One ad unit and whether an ad has loaded into it. */
    public static class AdSlot {
        public final String unitId;
        public final SlotState adListener = new SlotState();

        public AdSlot(String unitId) {
            this.unitId = unitId;
        }
    }

    public static class SlotState {
        public boolean loaded;

        /** Whether the slot's ad has loaded. */
        public boolean isLoaded() {
            return loaded;
        }
    }

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAdSlots(List<String> unitIds) {
        slots.clear();
        for (String unitId : unitIds) {
            slots.add(new AdSlot(unitId.trim()));
        }
    }

    public void setFallbackSlot(String unitId) {
        fallbackSlot = new AdSlot(unitId);
    }

    /** Picks the first slot to load; the ad service never delivers an ad here. */
    public void preload() {
        if (preloadedSlot == null && !slots.isEmpty()) {
            preloadedSlot = slots.get(0);
        }
        AdLog.log("ads", "interstitial preload " + (preloadedSlot == null ? "-" : preloadedSlot.unitId));
    }

    public void showPreloadedAd() {
        preload();
    }

    public void show(Activity activity, InterstitialShowCallback callback, String place) {
        showWithListener(activity, null, callback, place);
    }

    public void showInterstitial(Activity activity, InterstitialShowCallback callback, String place) {
        showWithListener(activity, null, callback, place);
    }

    public void showWithLoading(Activity activity, InterstitialShowCallback callback, String place) {
        showWithListener(activity, null, callback, place);
    }

    public void showWithListener(Activity activity, AdListener listener, InterstitialShowCallback callback, String place) {
        AdLog.log("ads", place + ": no interstitial loaded");
        // No ad has loaded, so the flow goes on at once.
        if (callback != null) {
            callback.onAdDismissed();
        }
        preload();
    }
}
