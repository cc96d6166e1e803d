package app.download;

import android.os.Message;

import app.call.ui.CallSettings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadTask implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Message message = Message.obtain();
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        message.what = 0;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        message.obj = this.url;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        DownloadManager.getHandler(this.owner).sendMessage(message);
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
    }

    public final DownloadManager owner;
    public final String url;
    public final int type;

    public DownloadTask(DownloadManager owner, String url, int type) {
        super();
        this.owner = owner;
        this.url = url;
        this.type = type;
    }

    @Override
    public void onResponse(Call call, Response response) {
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        byte[] buffer = new byte[2048];
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;
        DownloadManager.offset += 1;
        DownloadManager.progress += 1;
        DownloadManager.tag += '\u0001';
        DownloadManager.progress += 1;

        InputStream input = null;
        FileOutputStream output = null;
        try {
            try {
                input = response.body().byteStream();
                output = null;
                // A reply other than 2xx carries no video, so it fails the download.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                long total = response.body().contentLength();
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                // Write to a temporary file first; it is renamed once the body is complete
                File file = new File(ThemeFiles.getThemeFilePath(CallSettings.appContext, this.url) + ".temp");
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                if(!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                }

                output = new FileOutputStream(file);
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                long written = 0L;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';

                while(true) {
                    DownloadManager.progress += 1;

                    int read = input.read(buffer);
                    if(read == -1) {
                        break;
                    }

                    output.write(buffer, 0, read);
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    written += read;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    // Percentage of the body written so far; 0 while the length is unknown
                    int percent = total > 0 ? ((int)(written * 1.0F / total * 100.0F)) : 0;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    Message progressMessage = Message.obtain();
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    progressMessage.what = 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    progressMessage.arg1 = percent;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    progressMessage.obj = this.url;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;

                    DownloadManager.getHandler(this.owner).sendMessage(progressMessage);
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                }

                output.flush();
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                file.renameTo(new File(ThemeFiles.getThemeFilePath(CallSettings.appContext, this.url)));
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                Message doneMessage = Message.obtain();
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                doneMessage.what = 2;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                doneMessage.obj = this.url;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                DownloadManager.getHandler(this.owner).sendMessage(doneMessage);
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
            }
            catch(Exception e) {
                Message errorMessage = Message.obtain();
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                errorMessage.what = 0;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                errorMessage.obj = this.url;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;

                DownloadManager.getHandler(this.owner).sendMessage(errorMessage);
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
            }
        }
        finally {
            try {
                if(input != null) {
                    input.close();
                }

                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
                DownloadManager.offset += 1;
                DownloadManager.progress += 1;
                DownloadManager.tag += '\u0001';
                DownloadManager.progress += 1;
            }
            catch(IOException ignored) {
            }

            if(output != null) {
                try {
                    output.close();
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                    DownloadManager.offset += 1;
                    DownloadManager.progress += 1;
                    DownloadManager.tag += '\u0001';
                    DownloadManager.progress += 1;
                }
                catch(IOException ignored) {
                }
            }
        }
    }
}
