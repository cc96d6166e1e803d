package app.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.call.VideoHolderRef;
import app.call.ui.CallSettings;
import app.device.support.AssetCopier;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Map;

public class DownloadManager extends DownloadManagerBase {
    public DownloadHandler handler;
    public Map<String, Listener> pending;
    public OkHttpClient client;
    public static DownloadManager instance;
    // Static counters bumped alongside the download steps
    public static float progress;
    public static float offset;
    public static char tag;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_ex0=").append('o').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_econ_mvk1=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_cc_Nygxv2=").append(1087.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_yknEdsv53=").append("m_yknEdsv53").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_NygxvyknEdsv70=").append('i').toString());
        DownloadManager.progress = 301.0F;
        DownloadManager.tag = 'm';
        DownloadManager.offset = 649.0F;
    }

    public DownloadManager() {
        super();
        this.pending = new HashMap<>();
        this.client = new OkHttpClient();
        this.handler = new DownloadHandler(this.pending);
    }

    public static synchronized DownloadManager getInstance() {
        if(DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }

        if(DownloadManager.instance.client == null) {
            DownloadManager.instance.client = new OkHttpClient();
        }

        if(DownloadManager.instance.handler == null) {
            DownloadManager.instance.handler = new DownloadHandler(DownloadManager.instance.pending);
        }

        return DownloadManager.instance;
    }

    public static char setTag(char tag) {
        DownloadManager.tag = tag;
        return tag;
    }

    public static float getProgress() {
        return DownloadManager.progress;
    }

    public static float setProgress(float progress) {
        DownloadManager.progress = progress;
        return progress;
    }

    public static DownloadHandler getHandler(DownloadManager manager) {
        return manager.handler;
    }

    public static char getTag() {
        return DownloadManager.tag;
    }

    public static float setOffset(float offset) {
        DownloadManager.offset = offset;
        return offset;
    }

    public static float getOffset() {
        return DownloadManager.offset;
    }

    public void startDownload(String url, Listener listener) {
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        if(this.handler != null && this.handler.getCallbacks() != null) {
            Map<String, Listener> callbacks = this.handler.getCallbacks();
            if(!callbacks.containsKey(url)) {
                callbacks.put(url, listener);
                if(!"/theme/mp4/video_001.mp4".equals(url) && !"/theme/video_002.mp4".equals(url)) {
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    Request request = builder.build();
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    Call call = this.client.newCall(request);
                    DownloadTask task = new DownloadTask(this, url, 4);
                    call.enqueue(task);
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                }
                else {
                    // Bundled videos are copied from the assets instead of being downloaded
                    AssetCopier.copyAssets("theme/mp4", ThemeFiles.getFilesDirPath(CallSettings.appContext) + "/theme");
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = url;
                    this.handler.sendMessage(message);
                }
            }
            else {
                callbacks.put(url, listener);
            }
        }

        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
    }

    static class DownloadHandler extends Handler {
        public Map<String, Listener> callbacks;

        public DownloadHandler(Map<String, Listener> callbacks) {
            super();
            this.callbacks = callbacks;
        }

        @Override
        public void handleMessage(Message msg) {
            String url = ((String)msg.obj);
            Listener listener = this.callbacks.get(url);
            if(listener == null) {
                return;
            }
            // A listener of its own (the single-theme preview's button) takes the message as is.
            if(listener instanceof Handler.Callback) {
                ((Handler.Callback)listener).handleMessage(msg);
                if(msg.what != 1) this.callbacks.remove(url);
                return;
            }

            VideoHolderRef ref;
            switch(msg.what) {
                case 0: {
                    ref = ((VideoHolderRef)listener);
                    ref.controller.activity.blank_view.setVisibility(View.GONE);
                    ref.holder.downloadText.setText("Download Error");
                    Toast.makeText(ref.controller.activity, "download Failed", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 1: {
                    int percent = msg.arg1;
                    ref = ((VideoHolderRef)listener);
                    ref.holder.downloadProgress.setProgress(percent);
                    ref.controller.activity.blank_view.setVisibility(View.VISIBLE);
                    return;
                }
                case 2: {
                    ref = ((VideoHolderRef)listener);
                    try {
                        ref.holder.downloadProgress.setVisibility(View.GONE);
                        ref.holder.downloadText.setVisibility(View.GONE);
                        ref.holder.applyText.setVisibility(View.VISIBLE);
                        ref.controller.activity.blank_view.setVisibility(View.GONE);
                        ref.controller.notifyDataSetChanged();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default: {
                    return;
                }
            }

            this.callbacks.remove(url);
        }

        public Map<String, Listener> getCallbacks() {
            return this.callbacks;
        }
    }

    public static interface Listener {
    }

}
