/*
 * Drives video playback in the theme pager as the user swipes. When scrolling stops, it finds the
 * snapped page. If that page differs from showIndex, it releases the old player, then either shows
 * the cover image or sets up and starts the video for the new theme. While the list is dragging or
 * settling, it hides the theme set panel. It reads and writes shared activity state: showIndex,
 * themeList, the player view and the pending video URI.
 */
package app.call;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import app.download.ThemeFiles;

import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

public class ThemePagerScrollListener extends RecyclerView.OnScrollListener {
    public final ThemePagerActivity activity;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        switch(scrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View snapView = ThemePagerActivity.getSnapHelper(this.activity).findSnapView(ThemePagerActivity.getLayoutManager(this.activity));
                // Adapter position of the page the snap helper settled on; it is used both to
                // detect a page change and to index themeList.
                int newSelected = recyclerView.getChildAdapterPosition(snapView);
                // Settling back on the same page leaves the current player running.
                if (this.activity.showIndex != newSelected) {
                    // The old player is released before any new one is set up, even when the new
                    // page turns out not to be a video holder.
                    this.activity.releasePlayer();
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                    if (holder != null && holder instanceof ThemePagerActivity.VideoViewHolder) {
                        ThemePagerActivity.VideoViewHolder videoHolder = (ThemePagerActivity.VideoViewHolder)holder;
                        ThemesBean theme = this.activity.themeList.get(newSelected);
                        // The cover image is shown when the activity says the video cannot play,
                        // except for type 1 themes, which always take the video path.
                        if (!ThemePagerActivity.canPlayVideo(this.activity, theme) && theme.getType() != 1) {
                            videoHolder.videoView.setVisibility(View.INVISIBLE);
                            videoHolder.coverImage.setVisibility(View.VISIBLE);
                            this.activity.theme_voice.setVisibility(View.GONE);
                        } else {
                            // The voice control is shown only for themes whose is_voice is not 0.
                            if (theme.getIs_voice() == 0) {
                                this.activity.theme_voice.setVisibility(View.GONE);
                            } else {
                                this.activity.theme_voice.setVisibility(View.VISIBLE);
                            }

                            String videoUrl = theme.getVideo_url();
                            // Result unused.
                            theme.getType();
                            // The URI comes from the local theme file path for the video URL; it
                            // is stored on the activity and then read back for playVideoIn.
                            ThemePagerActivity.setPendingVideoUri(this.activity, Uri.parse(ThemeFiles.getThemeFilePath(this.activity, videoUrl)));
                            ThemePagerActivity.setPlayerView(this.activity, videoHolder.videoView);
                            videoHolder.videoView.setVisibility(View.VISIBLE);
                            videoHolder.coverImage.setVisibility(View.INVISIBLE);
                            videoHolder.videoView.setUseController(false);
                            videoHolder.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                            // A prepare request from this player view restarts playback through
                            // the activity.
                            videoHolder.videoView.setPlaybackPreparer(new VideoPlaybackPreparer(this));
                            ThemePagerActivity.playVideoIn(this.activity, videoHolder.videoView, ThemePagerActivity.getPendingVideoUri(this.activity));
                        }
                    }
                }
                // showIndex is updated even when no video was set up, so the next idle check
                // compares against this page.
                this.activity.showIndex = newSelected;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                // The theme set panel is hidden while the list moves, so it is not left over a
                // page it was not opened for.
                this.activity.theme_set_layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public ThemePagerScrollListener(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
