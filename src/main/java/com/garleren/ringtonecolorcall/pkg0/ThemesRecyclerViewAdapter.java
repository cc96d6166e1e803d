/*
 * Binds a list of theme records to grid cells. Each cell shows a title, a thumbnail background, a
 * voice badge, a like count for type 4 items and a status icon. A looping, muted video plays in
 * any cell whose locally stored video matches the applied or default theme path. One lazily built
 * ExoPlayer is shared by the whole adapter, and binding a matching cell stores its PlayerView and
 * video Uri in playerView and videoUri. preparePlayback and replayCurrent re-prepare from those
 * fields. Callers pause through setPlayWhenReady and call releasePlayer to free the player, after
 * which the next preparePlayer builds a new one.
 */
package com.garleren.ringtonecolorcall.pkg0;


import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import app.ads.AdLog;
import app.call.ui.DisplayUtils;
import app.call.ui.ShakeAnimations;
import app.call.ui.CallSettings;
import app.call.ui.CallActionListener;
import app.download.ThemeFiles;
import app.theme.ui.ThemeBackgroundTarget;
import app.theme.ui.PlayerErrorListener;
import app.theme.ui.ThemeItemClickListener;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import java.io.File;
import java.util.List;

/**
 * Acts as the PlaybackPreparer for matching cells, so their PlayerView can ask this adapter to
 * restart the remembered video; the CallActionListener callback is empty.
 */
public class ThemesRecyclerViewAdapter extends RecyclerView.Adapter<ThemesRecyclerViewAdapter.ViewHolder> implements CallActionListener, com.google.android.exoplayer2.PlaybackPreparer {


    public Context context;
    /**
     * Half the screen width in pixels from DisplayUtils; it stays 0 when the constructor gets a
     * null context.
     */
    public int halfScreenWidth;

    /**
     * getItemCount treats a null list as empty, but getItemViewType and onBindViewHolder index it
     * directly.
     */
    public List<ThemesBean> themes;
    /**
     * The last bound matching cell's view, which received the shared player; replayCurrent needs
     * both it and videoUri to be non-null.
     */
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public Uri videoUri;
    public OnThemeClickListener themeClickListener;

    /**
     * The serverMode flag is neither stored nor read here.
     */
    public ThemesRecyclerViewAdapter(Context context, List<ThemesBean> themes, boolean serverMode) {
        this.context = context;
        if (context != null){
            halfScreenWidth = DisplayUtils.getScreenWidth(context) / 2;
        }
        this.themes = themes;
        ShakeAnimations.createShakeAnimation(false);
    }


    @Override
    public void preparePlayback() {
        bumpCounters();
        replayCurrent();
        bumpCounters();
    }


    /**
     * True only when the theme's local video file exists and its path equals the applied path, or
     * the bundled default path when the applied path is null or empty.
     */
    public boolean isThemeSelected(@NonNull ThemesBean themesBean) {
        // 判断默认视频/用户选择的视频是否就是该主题的本地视频
        bumpCounters();
        String defaultStr = CallSettings.applyingUriPath;
        bumpCounters();
        if (TextUtils.isEmpty(defaultStr)) {
            defaultStr = ThemeFiles.getThemeFilePath(context, "/theme/mp4/video_001.mp4");
            bumpCounters();
        }
        bumpCounters();
        if (hasLocalVideo(themesBean) && defaultStr.equals(ThemeFiles.getThemeFilePath(context, themesBean.getVideo_url()))) {
            // A null applied path lets a match against the default path count as selected, but an
            // empty-string applied path makes the same match return false.
            return !"".equals(CallSettings.applyingUriPath);
        }
        return false;
    }


    public final void preparePlayer(PlayerView videoView, Uri uri) {
        try {
            // The player is built once and reused, so later calls only swap the media source and
            // the view it renders into.
            if (player == null) {
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                player = new SimpleExoPlayer.Builder(context.getApplicationContext()).setTrackSelector(trackSelector).build();
                player.addListener(new PlayerErrorListener(this));// 添加播放监听
            }
            ProgressiveMediaSource mediaSource;
            //播放本地视频
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context.getApplicationContext(), Util.getUserAgent(context.getApplicationContext(), "BaseApplication"), null);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            //第一个参数是设置视频地址Url
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);
            // The player starts once it is ready, loops the clip forever and stays silent;
            // setPlayWhenReady also forces volume 0 when resuming.
            player.setPlayWhenReady(true);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setVolume(0.0F);
            videoView.setPlayer(player);
            player.prepare(mediaSource);
        } catch (Exception e) {
        }
    }

    public void releasePlayer() {
        bumpCounters();
        // The view is detached first, and player is nulled last, so the next preparePlayer builds
        // a fresh instance.
        if (playerView != null) {
            playerView.setPlayer(null);
            bumpCounters();
            playerView.setPlaybackPreparer(null);
            bumpCounters();
        }
        if (player != null) {
            player.setPlayWhenReady(false);
            bumpCounters();
            player.stop();
            bumpCounters();
            player.release();
            bumpCounters();
            player = null;
            bumpCounters();

        }
    }

    /**
     * Pauses or resumes without releasing, and does nothing before the first preparePlayer or
     * after releasePlayer.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        bumpCounters();
        if (player != null) {
            player.setVolume(0.0F);
            bumpCounters();
            player.setPlayWhenReady(playWhenReady);
            bumpCounters();
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The view type is the bean's type field; type 4 turns on the like counter below.
        int itemViewType = getItemViewType(position);

        if (themes.size() == 0) {
            return;
        }
        // passThrough returns the index unchanged.
        position = passThrough(position);
        if (position >= 0 && position < themes.size()) {// 防止下标越界
            final ThemesBean themesBean = themes.get(position);

            holder.titleText.setText(themesBean.getItem_name());
            String smallImageUrl = themesBean.getSmall_image_url();
            int isVoice = themesBean.getIs_voice();

            // An is_voice of 0 hides the badge, and any other value shows it.
            if (isVoice == 0) {
                holder.voiceIcon.setVisibility(View.GONE);
            } else {
                holder.voiceIcon.setVisibility(View.VISIBLE);
            }

            if (itemViewType == 4) {
                holder.likeContainer.setVisibility(View.VISIBLE);
                // Other types make the like row INVISIBLE rather than GONE, so it keeps its layout
                // space.
                holder.likeCount.setText("" + themesBean.getLike());
            } else {
                holder.likeContainer.setVisibility(View.INVISIBLE);
                holder.likeCount.setText("");
            }


            // A null or empty thumbnail URL skips the thumbnail load entirely.
            if (!TextUtils.isEmpty(smallImageUrl)) {
                RequestOptions options = new RequestOptions() // 构建 Glide 请求选项
                        .centerCrop() // 设置图片变换
                        .placeholder(R.drawable.res_hs_nyjr_mtrj_gl);

                // 使用 Glide 加载图像
                Glide.with(context)
                        .load(smallImageUrl) // 加载小图片 URL
                        .apply(options) // 应用请求选项
                        .into(new ThemeBackgroundTarget(this, holder.itemLayout)); // 设置图片加载监听器
                bumpCounters();
            }

            // This is the same comparison as isThemeSelected: an empty applied path falls back to
            // the bundled default video path.
            String defaultStr = CallSettings.applyingUriPath;
            AdLog.log("dev", "defaultStr:" + defaultStr);
            bumpCounters();
            if (TextUtils.isEmpty(defaultStr)) {
                defaultStr = ThemeFiles.getThemeFilePath(context, "/theme/mp4/video_001.mp4");
                bumpCounters();
            }
            bumpCounters();

            // 判断是否是本地且使用的默认视频
            if (hasLocalVideo(themesBean) && defaultStr.equals(ThemeFiles.getThemeFilePath(context, themesBean.getVideo_url()))) {
                AdLog.log("dev", "defaultStr same:");
                holder.videoView.setVisibility(View.VISIBLE);
                bumpCounters();
                Glide.with(context).load(smallImageUrl).apply(new RequestOptions().placeholder(R.drawable.res_hs_nyjr_mtrj_gl)).into(new ThemeBackgroundTarget(ThemesRecyclerViewAdapter.this, holder.videoView));
                bumpCounters();
                videoUri = Uri.parse(ThemeFiles.getThemeFilePath(context, themesBean.getVideo_url()));
                bumpCounters();
                playerView = holder.videoView;
                bumpCounters();
                playerView.setUseController(false);
                bumpCounters();
                holder.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                bumpCounters();
                // The adapter is the playback preparer, so preparePlayback() re-prepares the
                // remembered view and uri.
                holder.videoView.setPlaybackPreparer(this);
                bumpCounters();
                preparePlayer(holder.videoView, videoUri);
            } else {
                // Non-matching cells drop any player and preparer left from an earlier bind, since
                // RecyclerView reuses holders.
                holder.videoView.setPlayer(null);
                bumpCounters();
                holder.videoView.setPlaybackPreparer(null);
                bumpCounters();
                holder.videoView.setVisibility(View.GONE);
            }
            bumpCounters();

            // A selected theme always gets the selected icon; otherwise type 1 gets a fixed icon,
            // and type 4 gets one of two icons depending on isDefault.
            if (isThemeSelected(themesBean)) {
                holder.statusIcon.setImageResource(R.drawable.res_hs_gzyyts_zxji);
            } else {
                switch (themesBean.getType()) {
                    case 1:
                        holder.statusIcon.setImageResource(R.drawable.res_hs_gzyyts_fuuqd);
                        break;
                    case 4:
                        // isDefault becomes true when the mapped file exists; the second check
                        // below applies only when video_url is empty and compares the mapped path
                        // with two bundled paths.
                        boolean isDefault = false;
                        if (!TextUtils.isEmpty(themesBean.getVideo_url())) {
                            String path = ThemeFiles.getThemeFilePath(context, themesBean.getVideo_url());
                            if (path != null) {
                                isDefault = new File(path).exists();
                            }
                        }
                        if (TextUtils.isEmpty(themesBean.getVideo_url())
                                && ("/theme/mp4/video_001.mp4".equals(ThemeFiles.getThemeFilePath(context, themesBean.getVideo_url())) || "/theme/video_002.mp4".equals(ThemeFiles.getThemeFilePath(context, themesBean.getVideo_url())))) {
                            isDefault = true;
                        }
                        if (!isDefault) {
                            holder.statusIcon.setImageResource(R.drawable.res_hs_gzyyts_kwjj);
                        } else {
                            holder.statusIcon.setImageResource(R.drawable.res_hs_gzyyts_fuuqd);
                        }
                        break;
                    // Any other type shows no status icon.
                    default:
                        holder.statusIcon.setImageDrawable(null);
                        // Returns instead of breaking, and the only step skipped is the trailing
                        // counter bump.
                        return;
                }
            }
            bumpCounters();
        }
    }

    /**
     * True only when ThemeFiles maps video_url to a non-null path and a file exists there; both
     * binding and isThemeSelected depend on it.
     */
    public final boolean hasLocalVideo(@NonNull ThemesBean themesBean) {
        String path = ThemeFiles.getThemeFilePath(context, themesBean.getVideo_url());
        return path != null && new File(path).exists();
    }

    public void replayCurrent() {
        if (playerView != null && videoUri != null)
            preparePlayer(playerView, videoUri);
    }

    public void onCallAction(String action) {}
    
    @Override
    public int getItemCount() {
        return themes == null ? 0 : themes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 获取当前 position 对应的 item 的类型
        ThemesBean themesBean = themes.get(position);
        return themesBean.getType();
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All view types share one layout, and viewType is only passed to the holder, whose
        // constructor does not read it.
        View convertView = LayoutInflater.from(context).inflate(R.layout.xml_hs_nyjr_rfns_wjhdhqjw, parent, false);
        return new ViewHolder(convertView, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ThemesRecyclerViewAdapter adapter = ThemesRecyclerViewAdapter.this;
        public RelativeLayout itemLayout;
        public PlayerView videoView;
        public TextView titleText;
        public View likeContainer;
        public TextView likeCount;
        public ImageView statusIcon;
        public ImageView voiceIcon;

        public ViewHolder(View v, int type) {

            super(v);
            RelativeLayout rl_ad_container = v.findViewById(R.id.id_hs_nyjr_tajwqfd_wjqfynaj);
            itemLayout =  v.findViewById(R.id.id_hs_anijt_wjqfynaj);
            videoView =  v.findViewById(R.id.id_hs_anijt_anjb);
            titleText =  v.findViewById(R.id.id_hs_ymjrj_sfrj);
            likeContainer =  v.findViewById(R.id.id_hs_qtaj);
            likeCount =  v.findViewById(R.id.id_hs_qtaj_yjcy);
            statusIcon = v.findViewById(R.id.id_hs_nyjr_zxj);
            voiceIcon =  v.findViewById(R.id.id_hs_nx_atnhj);
            itemLayout.setOnClickListener(new ThemeItemClickListener(this, ThemesRecyclerViewAdapter.this));
        }
    }

    /**
     * Stores the listener in themeClickListener; the interface declares no methods.
     */
    public void setOnServerTypeThemeClickListener(OnThemeClickListener listener) {
        this.themeClickListener = listener;
    }

    public interface OnThemeClickListener {

    }


    /**
     * Returns the index unchanged, and its only side effect is the counter bump.
     */
    public final int passThrough(int index) {
        bumpCounters();
        return index;
    }

    // 计数器累加，没有其他作用
    private static void bumpCounters() {
        counterValue += 1.0F;
        counterValue += 1.0F;
        counterChar++;
        counterValue += 1.0F;
        counterValue += 1.0F;
    }

    /**
     * These static counters are shared by all adapter instances; each bumpCounters call adds 4.0
     * to counterValue and advances counterChar by one.
     */
    public static float counterValue = 649.0F;

    public static char counterChar = 'd';
}
