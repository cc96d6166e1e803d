package app.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ads, shown full screen for a result with requestCode. With no ad loaded every show call
 * tells its callback at once that there is none, so the waiting flow goes on.
 */
public class NativeAdManager {
    public static int requestCode = 1001;
    public static NativeAdManager instance;

    public Context context;
    public List<String> listSlotIds = new ArrayList<>();
    public String nativeSlotId;
    public boolean loaded;

    /** onClose after a shown ad closes, onEmpty when there was none to show. */
    public interface NativeShowCallback {
        default void onEmpty() {
            onClose();
        }

        default void onClose() {
        }
    }

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListSlotIds(List<String> ids) {
        listSlotIds = ids;
    }

    public void setNativeSlotId(String id) {
        nativeSlotId = id;
    }

    /** Asks for the slots' ads; the ad service never delivers one here. */
    public void loadAds() {
        AdLog.log("ads", "native load " + nativeSlotId + " " + listSlotIds);
    }

    public void preload() {
        loadAds();
    }

    public void show(Activity activity, NativeShowCallback callback, String place) {
        AdLog.log("ads", place + ": no native ad loaded");
        if (callback != null) {
            callback.onEmpty();
        }
        loadAds();
    }

    public void showNativeAd(Activity activity, NativeShowCallback callback, String place) {
        show(activity, callback, place);
    }
}
