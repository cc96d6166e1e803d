/*
 * Download listener that pairs a theme preview adapter with one video view holder. It only stores
 * these two references and overrides no listener method.
 */
package app.call;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

import app.download.DownloadManager;

public class VideoHolderRef implements DownloadManager.Listener {
    public final ThemePreViewActivity.ThemeAdapter controller;
    public final ThemePreViewActivity.VideoViewHolder holder;

    public VideoHolderRef(ThemePreViewActivity.ThemeAdapter controller, ThemePreViewActivity.VideoViewHolder holder) {
        this.controller = controller;
        this.holder = holder;
    }
}
