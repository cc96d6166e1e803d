/*
 * Copies one asset path, file or directory, from the app's assets to storage, using
 * CallSettings.appContext. A directory is recreated and each child is handed back to
 * AssetCopier.copyAssets. A file is copied only if nothing exists at its destination, streaming
 * through a 1 KB buffer. Failures are printed and swallowed, and the finally block closes both
 * streams in every case.
 */
package app.device.support;

import app.call.ui.CallSettings;
import app.download.ThemeFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.internal.Util;

public final class AssetCopyTask implements Runnable {
    public final String assetPath;
    public final String destPath;

    public AssetCopyTask(String assetPath, String destPath) {
        this.assetPath = assetPath;
        this.destPath = destPath;
    }

    @Override
    public void run() {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // A non-empty listing marks a directory. An empty listing, which is what a plain file
            // gives, leads to the single-file branch.
            String[] list = CallSettings.appContext.getAssets().list(this.assetPath);
            AssetCopier.counter += 1.0f;
            AssetCopier.flag ^= true;
            AssetCopier.counter += 1.0f;
            if (list.length > 0) {
                // a directory: copy each entry recursively on its own thread
                File dir = new File(this.destPath);
                AssetCopier.counter += 1.0f;
                AssetCopier.flag ^= true;
                AssetCopier.counter += 1.0f;
                dir.mkdirs();
                AssetCopier.counter += 1.0f;
                AssetCopier.flag ^= true;
                AssetCopier.counter += 1.0f;
                // Child paths join the parent path, "/" and the entry name. For example, assetPath
                // "themes" with entry "a.mp4" copies "themes/a.mp4" to destPath + "/a.mp4". This
                // run ends without waiting for the child copies.
                for (String fileName : list) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(this.assetPath);
                    stringBuilder.append("/");
                    stringBuilder.append(fileName);
                    String fromPath = stringBuilder.toString();
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(this.destPath);
                    stringBuilder.append("/");
                    stringBuilder.append(fileName);
                    AssetCopier.copyAssets(fromPath, stringBuilder.toString());
                }
            } else if (!new File(this.destPath).exists()) {
                is = CallSettings.appContext.getAssets().open(this.assetPath);
                // The skip check above tests destPath itself, so an existing file there is never
                // overwritten. The bytes are written to the path ThemeFiles.getThemeFilePath
                // returns for destPath.
                fos = new FileOutputStream(new File(ThemeFiles.getThemeFilePath(CallSettings.appContext, this.destPath)));
                AssetCopier.counter += 1.0f;
                AssetCopier.flag ^= true;
                AssetCopier.counter += 1.0f;
                // Copies in chunks of at most 1024 bytes. A 2500-byte asset is read as 1024, 1024
                // and 452 bytes, and then read returns -1.
                byte[] buffer = new byte[1024];
                AssetCopier.counter += 1.0f;
                AssetCopier.flag ^= true;
                AssetCopier.counter += 1.0f;
                AssetCopier.counter += 1.0f;
                AssetCopier.flag ^= true;
                while (true) {
                    float f = AssetCopier.counter;
                    AssetCopier.counter = 1.0f + f;
                    // The int from read is held in a float. The end-of-stream -1 compares equal to
                    // -1.0f, and chunk sizes up to 1024 convert back to int exactly.
                    f = is.read(buffer);
                    if (f != -1.0f) {
                        fos.write(buffer, 0, (int) f);
                        AssetCopier.counter += 1.0f;
                        AssetCopier.flag ^= true;
                    } else {
                        // At end of stream the method flushes and closes both streams, then
                        // returns; the finally block still runs afterwards.
                        fos.flush();
                        AssetCopier.counter += 1.0f;
                        AssetCopier.flag ^= true;
                        AssetCopier.counter += 1.0f;
                        is.close();
                        AssetCopier.counter += 1.0f;
                        AssetCopier.flag ^= true;
                        AssetCopier.counter += 1.0f;
                        fos.close();
                        AssetCopier.counter += 1.0f;
                        AssetCopier.flag ^= true;
                        AssetCopier.counter += 1.0f;
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing, opening, reading or writing is only printed. A partly
            // written output file is not removed.
            e.printStackTrace();
            float f2 = AssetCopier.counter + 1.0f;
            AssetCopier.flag ^= true;
            AssetCopier.counter = f2 + 1.0f;
        } finally {
            // Closes what a failed copy left open; closing again after a full copy does nothing.
            Util.closeQuietly(is);
            Util.closeQuietly(fos);
        }
    }
}
