/*
 * Holds the process-wide theme catalogue: local and remote beans, the server's material groups,
 * and the outside themes taken from the first group. requestThemes parses the JSON cached in
 * ConfigPrefs when it is under a day old or the device is offline. Otherwise it fetches
 * feedRequest through OkHttp, retries a failed call once, then falls back to the cached JSON. A
 * response with status 1 is parsed by parseThemes, reported to the listener, then cached with a
 * timestamp. Outcomes go to broadcaster as onLoaded or onLoadFailed, and buildThemeGroups and
 * getAllThemes reshape the lists for display.
 */
package app.call;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import app.call.ui.CallSettings;
import app.device.support.ThemeList;
import app.download.ConfigPrefs;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemeManager extends BaseLoader {
    public static ThemeManager instance;
    public Context context;
    /**
     * Copy-on-write lists let UI-thread readers iterate while parseThemes, which may run on an
     * OkHttp thread, clears and refills them.
     */
    public List<ThemesBean> localThemes = new CopyOnWriteArrayList<>();
    public List<ThemesBean> remoteThemes = new CopyOnWriteArrayList<>();
    /**
     * Refilled on every parse with beans from the first data entry whose is_outside is 1.
     */
    public List<ThemesBean> outsideThemes = new CopyOnWriteArrayList<>();
    /**
     * One ThemeList per data entry that yielded at least one theme, in feed order. Index 0 is
     * merged into the first display group.
     */
    public List<ThemeList> materialGroups = new CopyOnWriteArrayList<>();

    /**
     * One client serves both the feed request and its retry clone.
     */
    public OkHttpClient callFactory = new OkHttpClient();
    /**
     * Built once in the constructor and reissued on every network load.
     */
    public final Request feedRequest;

    /**
     * Gates the verbose Log.i output in the request callback. The constructor sets it false.
     */
    public boolean debugMode;
    public String lastLoadTimeKey;
    /**
     * Receives 1 from parseThemes for each data entry.
     */
    public MutableLiveData<Integer> loadState;
    public List<ThemesLoadListener> listeners;
    public ThemesLoadListener broadcaster;
    /**
     * Blocks overlapping requestThemes calls; see setLoading.
     */
    public boolean loading;
    public static int callCount;
    public static int stepCount;
    public static float weight;

    /**
     * The request callback calls this only after the response passed isValidJson. So the stored
     * JSON has status 1, and the timestamp marks the last successful fetch, which isCacheExpired
     * measures from.
     */
    public static void cacheThemes(ThemeManager manager, String str) {
        ConfigPrefs.getInstance(manager.context).putString("json", str);
        ConfigPrefs.getInstance(manager.context).putLong(manager.lastLoadTimeKey, System.currentTimeMillis());
    }

    /**
     * True once at least 86,400,000 ms (24 hours) have passed since the stored load time. With no
     * stored time, the default 0 makes the cache read as expired. For example, stored 1,000 and
     * now 86,400,999 differ by 86,399,999, so the result is false; one millisecond later it is
     * true. A clock set backwards gives a negative difference and keeps the cache fresh.
     */
    public boolean isCacheExpired() {
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        long lastLoadTime = ConfigPrefs.getInstance(context).getLong(lastLoadTimeKey, 0L);
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        long currentTimeMillis = System.currentTimeMillis();
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        return currentTimeMillis - lastLoadTime >= 86400000L;
    }

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls share one
     * manager. Later calls ignore their context argument.
     */
    public static ThemeManager getInstance(Context context) {
        synchronized (ThemeManager.class) {
            if (instance == null) {
                instance = new ThemeManager(context);
            }
            return instance;
        }
    }

    /**
     * Static accessors. The inner request callback reaches the outer manager through applyJson,
     * isDebug, getContext and getCachedJson.
     */
    public static List<ThemesLoadListener> getListeners(ThemeManager themeManager) {
        return themeManager.listeners;
    }

    public static void applyJson(ThemeManager themeManager, String str) {
        themeManager.parseThemes(str);
    }

    /**
     * Stores and returns the flag that requestThemes sets. While it stays true, requestThemes
     * returns at once.
     */
    public static boolean setLoading(ThemeManager themeManager, boolean loading) {
        themeManager.loading = loading;
        return loading;
    }

    public static boolean isDebug(ThemeManager themeManager) {
        return themeManager.debugMode;
    }

    public static Context getContext(ThemeManager themeManager) {
        return themeManager.context;
    }

    public static String getCachedJson(ThemeManager themeManager) {
        return themeManager.readCachedJson();
    }

    /**
     * Returns null when no JSON has been cached yet. isValidJson then rejects it, and the request
     * callback moves on to onLoadFailed.
     */
    public final String readCachedJson() {
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        return ConfigPrefs.getInstance(context).getString("json", null);
    }

    /**
     * Rebuilds materialGroups and outsideThemes from a feed JSON string. It shares the instance
     * lock with buildThemeGroups, so a build never interleaves with a rebuild.
     */
    public final synchronized void parseThemes(String str) {
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        // Existing groups are emptied and dropped before parsing. So a response with status 0, or
        // an exception below, leaves materialGroups and outsideThemes empty rather than stale.
        if (materialGroups != null) {
            for (ThemeList themeList : materialGroups) {
                if (themeList != null) {
                    themeList.clearThemes();
                }
            }
            materialGroups.clear();
        }
        outsideThemes.clear();
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        JSONObject root = JSON.parseObject(str);
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        // A missing status or status 0 stops here with the lists empty. Any other value continues,
        // so status 2 would still be parsed here, although isValidJson accepts only 1.
        if (!root.containsKey("status") || root.getIntValue("status") == 0) {
            return;
        }
        JSONArray jsonArray = root.getJSONArray("data");
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                // Stays null when the entry is not a JSON object, so that entry adds no group.
                ThemeList group = null;
                callCount++;
                stepCount++;
                callCount++;
                weight += 1.0f;
                callCount++;
                stepCount++;
                callCount++;
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                callCount++;
                stepCount++;
                callCount++;
                weight += 1.0f;
                callCount++;
                stepCount++;
                callCount++;
                if (jsonObject != null) {
                    ThemeList newGroup = new ThemeList();
                    callCount++;
                    stepCount++;
                    callCount++;
                    weight += 1.0f;
                    callCount++;
                    stepCount++;
                    callCount++;
                    // Without a name key, or with a null name, the group keeps ThemeList's default
                    // name.
                    if (jsonObject.containsKey("name")) {
                        String name = jsonObject.getString("name");
                        callCount++;
                        stepCount++;
                        callCount++;
                        weight += 1.0f;
                        callCount++;
                        stepCount++;
                        callCount++;
                        if (name != null) {
                            newGroup.name = name;
                            callCount++;
                            stepCount++;
                            callCount++;
                            weight += 1.0f;
                            callCount++;
                            stepCount++;
                            callCount++;
                        }
                    }
                    // Themes come only from conf.material. An entry without them ends with no
                    // themes and is dropped below.
                    if (jsonObject.containsKey("conf")) {
                        JSONObject conf = jsonObject.getJSONObject("conf");
                        callCount++;
                        stepCount++;
                        callCount++;
                        weight += 1.0f;
                        callCount++;
                        stepCount++;
                        callCount++;
                        if (conf.containsKey("material")) {
                            JSONArray materials = conf.getJSONArray("material");
                            callCount++;
                            stepCount++;
                            callCount++;
                            weight += 1.0f;
                            callCount++;
                            stepCount++;
                            callCount++;
                            for (int j = 0; j < materials.size(); j++) {
                                JSONObject material = materials.getJSONObject(j);
                                // A material that fromJsonNew turns into null is skipped, and the
                                // loop goes on.
                                ThemesBean bean = ThemesBean.fromJsonNew(material);
                                callCount++;
                                stepCount++;
                                callCount++;
                                weight += 1.0f;
                                callCount++;
                                stepCount++;
                                callCount++;
                                if (bean != null) {
                                    bean.setType(4);
                                    callCount++;
                                    stepCount++;
                                    callCount++;
                                    weight += 1.0f;
                                    callCount++;
                                    stepCount++;
                                    callCount++;
                                    newGroup.addTheme(bean);
                                    callCount++;
                                    stepCount++;
                                    callCount++;
                                    weight += 1.0f;
                                    callCount++;
                                    stepCount++;
                                    callCount++;
                                    // Only the first data entry (i == 0) supplies outside themes,
                                    // and only beans whose is_outside is exactly 1. Such a bean in
                                    // the second entry still joins its group but not
                                    // outsideThemes.
                                    if (i == 0 && bean.getIs_outside() == 1) {
                                        outsideThemes.add(bean);
                                        callCount++;
                                        stepCount++;
                                        callCount++;
                                        weight += 1.0f;
                                        callCount++;
                                        stepCount++;
                                        callCount++;
                                        // Prefetch the outside images into the image cache
                                        RequestBuilder<File> requestBuilder = Glide.with(context).downloadOnly();
                                        // Both downloads only warm Glide's cache: submit() starts
                                        // the big image and returns a future that is not kept, and
                                        // preload() fetches the small one. Neither blocks parsing.
                                        requestBuilder.load(bean.getBig_out_img());
                                        requestBuilder.submit();
                                        callCount++;
                                        stepCount++;
                                        callCount++;
                                        weight += 1.0f;
                                        callCount++;
                                        stepCount++;
                                        callCount++;
                                        RequestBuilder<File> requestBuilder2 = Glide.with(context).downloadOnly();
                                        requestBuilder2.load(bean.getSmall_out_img());
                                        requestBuilder2.preload();
                                        callCount++;
                                        stepCount++;
                                        callCount++;
                                        weight += 1.0f;
                                        callCount++;
                                        stepCount++;
                                        callCount++;
                                    }
                                }
                            }
                        }
                    }
                    group = newGroup;
                }
                // Groups with no themes are not kept, so this path never adds an empty group;
                // needsReload treats an empty group as a reason to reload.
                if (materialGroups != null && group != null && group.themes.size() > 0) {
                    materialGroups.add(group);
                    callCount++;
                    stepCount++;
                    callCount++;
                    weight += 1.0f;
                    callCount++;
                    stepCount++;
                    callCount++;
                }
                // Posted once per data entry, even for skipped entries. postValue hands the value
                // to the main thread, and LiveData may deliver several quick posts as one.
                loadState.postValue(1);
            }
        }
    }

    /**
     * Builds a fresh display list on each call. For example, 2 local, 3 remote and groups A (5)
     * and B (4) give [title group: 10 themes, B: 4 themes]. A's own name is never shown.
     */
    public synchronized List<ThemeList> buildThemeGroups() {
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        List<ThemeList> groups = new ArrayList<>();
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        // The first group is titled from a string resource and always gathers localThemes then
        // remoteThemes.
        ThemeList themeList = new ThemeList(context.getString(R.string.cn_hs_fqq));
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        themeList.themes.addAll(localThemes);
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        themeList.themes.addAll(remoteThemes);
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        // With no material groups, the result is the single combined group, which may be empty.
        if (materialGroups.size() == 0) {
            groups.add(themeList);
            callCount++;
            stepCount++;
            callCount++;
            weight += 1.0f;
            callCount++;
            stepCount++;
            callCount++;
        } else {
            for (int i = 0; i < materialGroups.size(); i++) {
                ThemeList materialGroup = materialGroups.get(i);
                callCount++;
                stepCount++;
                callCount++;
                weight += 1.0f;
                callCount++;
                stepCount++;
                callCount++;
                if (i == 0) {
                    themeList.themes.addAll(materialGroup.themes);
                    callCount++;
                    stepCount++;
                    callCount++;
                    weight += 1.0f;
                    callCount++;
                    stepCount++;
                    callCount++;
                    groups.add(themeList);
                    callCount++;
                    stepCount++;
                    callCount++;
                    weight += 1.0f;
                    callCount++;
                    stepCount++;
                } else {
                    // Copying into a new ThemeList lets callers change the returned groups without
                    // touching materialGroups. The beans themselves are shared.
                    ThemeList group = new ThemeList(materialGroup.name);
                    callCount++;
                    stepCount++;
                    callCount++;
                    weight += 1.0f;
                    callCount++;
                    stepCount++;
                    callCount++;
                    group.themes.addAll(materialGroup.themes);
                    callCount++;
                    stepCount++;
                    callCount++;
                    weight += 1.0f;
                    callCount++;
                    stepCount++;
                    callCount++;
                    groups.add(group);
                    callCount++;
                    stepCount++;
                    callCount++;
                    weight += 1.0f;
                    callCount++;
                    stepCount++;
                }
                callCount++;
            }
        }
        return groups;
    }

    /**
     * Offline it always answers false, so a refresh never starts a load without network. Online it
     * answers true when materialGroups is empty or any group has no themes.
     */
    public boolean needsReload() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }
        if (materialGroups.size() < 1) {
            return true;
        }
        Iterator<ThemeList> it = materialGroups.iterator();
        while (it.hasNext()) {
            if (it.next().themes.size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for loading. The loading flag set here is cleared only through setLoading, so
     * until then every later call returns without notifying anyone.
     */
    public void requestThemes() {
        if (loading) {
            return;
        }
        loading = true;
        // This path runs synchronously on the caller's thread. A fresh cache or no network parses
        // the stored JSON and reports onLoaded, even when nothing was cached and the lists stay
        // unchanged.
        if (!isCacheExpired() || !NetworkUtils.isNetworkAvailable(context)) {
            loadCachedThemes();
            broadcaster.onLoaded();
            return;
        }
        OkHttpClient httpClient = callFactory;
        if (httpClient != null) {
            Request request = feedRequest;
            if (request != null) {
                // The first attempt may retry once. The retry callback is built with false, so one
                // load makes at most two network calls.
                ThemesRequestCallback callback = new ThemesRequestCallback(true);
                callback.listener = broadcaster;
                httpClient.newCall(request).enqueue(callback);
            }
        }
    }

    /**
     * Unlike the network fallback, this skips isValidJson and parses whatever string is stored.
     * Parse errors are swallowed, and because parseThemes clears first, an error can leave the
     * lists empty or partly filled.
     */
    public final void loadCachedThemes() {
        String json = ConfigPrefs.getInstance(context).getString("json", null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            parseThemes(json);
        } catch (Exception unused) {
        }
    }

    /**
     * Returns a new flat list of localThemes, then remoteThemes, then the first material group's
     * themes. Themes from later groups are left out, so this matches buildThemeGroups' first
     * group.
     */
    public List<ThemesBean> getAllThemes() {
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        List<ThemesBean> allThemes = new ArrayList<>(localThemes);
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        allThemes.addAll(remoteThemes);
        callCount++;
        stepCount++;
        callCount++;
        weight += 1.0f;
        callCount++;
        stepCount++;
        callCount++;
        if (materialGroups.size() > 0) {
            List<ThemesBean> list = materialGroups.get(0).themes;
            callCount++;
            stepCount++;
            callCount++;
            weight += 1.0f;
            callCount++;
            stepCount++;
            callCount++;
            if (list.size() > 0) {
                allThemes.addAll(list);
                callCount++;
                stepCount++;
                callCount++;
                weight += 1.0f;
                callCount++;
                stepCount++;
                callCount++;
            }
        }
        return allThemes;
    }

    public ThemeManager(Context context) {
        Request.Builder builder = new Request.Builder();
        // The feed URL comes from Base64-decoding CallSettings.encodedText with flag 0
        // (Base64.DEFAULT), using the platform default charset. Request.Builder.url throws if the
        // decoded text is not a valid http or https URL, and getInstance would then fail.
        builder.url(new String(Base64.decode(CallSettings.encodedText.getBytes(), 0)));
        this.feedRequest = builder.build();
        this.debugMode = false;
        this.lastLoadTimeKey = "last_theme_load_time";
        this.loadState = new MutableLiveData<>();
        // Copy-on-write, so a listener that removes itself during dispatch, as
        // PullRefreshLoadListener does, does not disturb an iteration in progress.
        this.listeners = new CopyOnWriteArrayList<>();
        // requestThemes gives this broadcaster to every request callback as its listener. So
        // network outcomes reach the broadcaster, never the listeners directly.
        this.broadcaster = new ListenerBroadcaster(this);
        this.loading = false;
        // Keeping the application context lets the singleton outlive any activity or fragment that
        // first asked for it.
        this.context = context.getApplicationContext();
    }

    /**
     * The listener is registered before requestThemes, so the synchronous cached path, which calls
     * broadcaster.onLoaded before returning, already finds it. A null listener just triggers a
     * load. If a load is already running, the listener is added but no new request starts.
     */
    public void addListenerAndLoad(ThemesLoadListener listener) {
        if (listener != null) {
            callCount++;
            stepCount++;
            callCount++;
            weight += 1.0f;
            callCount++;
            stepCount++;
            callCount++;
            this.listeners.add(listener);
            callCount++;
            stepCount++;
            callCount++;
            weight += 1.0f;
            callCount++;
            stepCount++;
            callCount++;
        }
        requestThemes();
    }

    /**
     * OkHttp callback for one attempt at the feed request; retry says whether this attempt may
     * still start another. Its methods run on OkHttp's dispatcher thread, so parsing and listener
     * calls happen off the main thread.
     */
    private class ThemesRequestCallback implements Callback {
        public ThemesLoadListener listener;
        public boolean retry;

        /**
         * Accepts only non-empty text that parses to an object whose status is exactly 1; parse
         * errors are printed and give false. The parsed object is thrown away, so the text is
         * parsed again when applied.
         */
        public final boolean isValidJson(String str) {
            if (str == null || str.isEmpty()) {
                return false;
            }
            try {
                JSONObject root = JSON.parseObject(str);
                if (!root.containsKey("status") || root.getIntValue("status") != 1) {
                    return false;
                }
                root.clear();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (ThemeManager.isDebug(ThemeManager.this)) {
                Log.i("ThemesListHelper", "isRetry>>>>>>>>>>>" + (!this.retry));
                Log.i("ThemesListHelper", "onFail:>>>>>>>>>>>>>>>> " + e.getMessage());
            }
            retryOrNotify(call, this.retry);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String str;
            if (response != null && response.code() >= 200 && response.code() < 300) {
                if (ThemeManager.isDebug(ThemeManager.this)) {
                    Log.i("ThemesListHelper", "isRetry>>>>>>>>>>>" + (!this.retry));
                    Log.i("ThemesListHelper", "onResponse:>>>>>>>>>>>>>>>>1 " + response.code());
                }
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    String text;
                    try {
                        MediaType mediaType = responseBody.contentType();
                        // Decodes with the charset from Content-Type, or UTF-8 if none is given,
                        // and lets a byte-order mark override both.
                        text = source.readString(Util.bomAwareCharset(source, mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8));
                    } finally {
                        // Closing the source in finally releases the connection even when reading
                        // throws.
                        Util.closeQuietly(source);
                    }
                    if (isValidJson(text)) {
                        Log.i("ThemesListHelper", "string format success >>>>>>>>>>>>");
                        // The lists are rebuilt before onLoaded so the listener sees the new data.
                        // The cache and its timestamp are written only after notifying.
                        ThemeManager.applyJson(ThemeManager.this, text);
                        if (this.listener != null) {
                            this.listener.onLoaded();
                        }
                        ThemeManager.cacheThemes(ThemeManager.this, text);
                        return;
                    }
                    if (ThemeManager.isDebug(ThemeManager.this)) {
                        Log.i("ThemesListHelper", "string format error >>>>>>>>>>>>" + text);
                        str = "string format error <<<<<<<<<<<<" + text;
                        Log.i("ThemesListHelper", str);
                    }
                }
                retryOrNotify(call, this.retry);
                return;
            }
            if (ThemeManager.isDebug(ThemeManager.this)) {
                if (response == null) {
                    str = "onResponse:>>>>>>>>>>>>>>>>2 response==null";
                } else {
                    str = "onResponse:>>>>>>>>>>>>>>>>2 " + response.code();
                }
                Log.i("ThemesListHelper", str);
            }
            // Closing a non-2xx response releases its connection before a retry reuses the client.
            if (response != null) response.close();
            retryOrNotify(call, this.retry);
        }

        /**
         * Decides what a failed attempt does. For example, if the first attempt fails while
         * online, a clone is enqueued with retry false. If that fails too, or the first failed
         * offline, the cached JSON is tried. A valid cache gives onLoaded without refreshing the
         * timestamp, so the next requestThemes goes to the network again. Otherwise onLoadFailed
         * gets the network state read at entry.
         */
        public final void retryOrNotify(@NonNull Call call, boolean retryAllowed) {
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(ThemeManager.getContext(ThemeManager.this));
            if (retryAllowed && networkAvailable) {
                // Rechecks the network. If it went away since the first read, the listener gets
                // onLoadFailed(false) without trying the cache.
                if (NetworkUtils.isNetworkAvailable(ThemeManager.getContext(ThemeManager.this))) {
                    ThemesRequestCallback retryCallback = new ThemesRequestCallback(false);
                    retryCallback.listener = this.listener;
                    // clone() is required because an OkHttp Call can be executed only once.
                    call.clone().enqueue(retryCallback);
                    return;
                } else {
                    if (this.listener != null) {
                        this.listener.onLoadFailed(false);
                        return;
                    }
                    return;
                }
            }
            String cachedJson = ThemeManager.getCachedJson(ThemeManager.this);
            if (isValidJson(cachedJson)) {
                ThemeManager.applyJson(ThemeManager.this, cachedJson);
                if (this.listener != null) {
                    this.listener.onLoaded();
                    return;
                }
                return;
            }
            if (this.listener != null) {
                this.listener.onLoadFailed(networkAvailable);
            }
        }

        public ThemesRequestCallback(boolean retry) {
            this.retry = retry;
        }
    }

    /**
     * Outcome of a load. onLoadFailed's flag is the network availability that retryOrNotify read,
     * true when online. Either method may arrive on an OkHttp thread or, on the cached path, on
     * the thread that called requestThemes.
     */
    public interface ThemesLoadListener {
        void onLoadFailed(boolean networkAvailable);

        void onLoaded();
    }

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_Drowo1=" + "m__mvkcc_Drowo1");
        Log.d("UnusedCode", "m_cVscdRovzob52=" + 1448.0);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__DrowocVs2=" + 1172.0);
        Log.d("UnusedCode", "m_cdRovzob63=" + "m_cdRovzob63");
        // These counters start at fixed values when the class loads, and the methods above only
        // ever increase them.
        callCount = 528;
        stepCount = 408;
        weight = 301.0f;
    }

}
