/*
 * Shows one page of themes in a two-column grid. newInstance packs a group index, a theme list and
 * a group name into arguments, and onCreate reads them back; group 0 runs in server mode.
 * reloadThemes refills the same themes list object that was handed to the adapter, from
 * ThemeManager. Static getters expose fields to listener classes in app.call. Video playback is
 * resumed and released on onResume/onPause up to API M, and on onStart/onStop above it. Theme
 * results come back through onActivityResult by request code.
 */
package com.garleren.ringtonecolorcall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rate.RateDialog;

import com.flurry.android.FlurryAgent;
import app.call.ScrollToPositionTask;
import app.call.ThemeAdapterListener;
import app.call.ThemeFragmentClickHandler;
import app.call.ThemeFragmentLoadListener;
import app.ringtone.call.ThemeGridLayoutManager;
import app.call.ThemeManager;
import app.call.ThemeRefreshListener;
import app.call.ThemeScrollListener;
import app.theme.ui.ViewClickObservable;
import app.download.AppUseTime;
import app.call.ui.CallSettings;
import app.ads.NativeAdManager;
import app.rate.RatePrefs;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garleren.ringtonecolorcall.pkg0.ThemesRecyclerViewAdapter;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ThemeFragment extends Fragment {

    /**
     * Static, so every ThemeFragment shares one saved scroll position and offset; onResume
     * restores them when in range.
     */
    public static int scrollPosition = 0;
    public static int scrollOffset = 0;
    /**
     * onCreate replaces this with the argument list, which is null if that key is missing;
     * isThemesEmpty treats null as empty.
     */
    public ArrayList<ThemesBean> themes = new ArrayList<>();
    /**
     * Each page's own group, read from its arguments in onCreate.
     */
    public int groupIndex;
    public String groupName;
    /**
     * Applied in onCreateView only when set before the view is created.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * True only for group index 0; set in onCreate.
     */
    public boolean serverMode = false;

    /**
     * Opened when a result with NativeAdManager.requestCode comes back.
     */
    public ThemesBean pendingBean;
    public ThemesRecyclerViewAdapter adapter;
    public View emptyView;
    public ThemesRecyclerViewAdapter.OnThemeClickListener themeClickListener;

    /**
     * Click subscription made in onResume; it is disposed before each new subscription and in
     * onDestroy.
     */
    public Disposable disposable;

    public static SmartRefreshLayout getRefreshLayout(ThemeFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * A null key is stored as "", so groupName is never null after onCreate.
     */
    public static ThemeFragment newInstance(ArrayList<ThemesBean> themeBeans, int position, String key) {

        Bundle args = new Bundle();
        args.putInt("group_index", position);//数据index
        args.putParcelableArrayList("fragment_theme_list", themeBeans);
        if (key == null) {
            key = "";
        }
        args.putString("group_name", key);
        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void reloadThemesOf(ThemeFragment fragment) {
        fragment.reloadThemes();
    }

    public static ThemesRecyclerViewAdapter getAdapter(ThemeFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Server mode takes every theme; otherwise it copies group groupIndex only if it exists. For
     * example, with 3 groups and groupIndex 3, 3 > 3 fails and the list becomes empty. The list is
     * cleared and refilled in place.
     */
    public final void reloadThemes() {
        List<ThemesBean> themes_tmp = null;
        if (serverMode) {
            themes_tmp = ThemeManager.getInstance(getContext()).getAllThemes();
        } else {
            ThemeManager tm = ThemeManager.getInstance(getContext());
            if(tm.materialGroups.size()>groupIndex) {
                themes_tmp = new ArrayList<ThemesBean>(tm.materialGroups.get(groupIndex).themes);
            } else {
                themes_tmp = new ArrayList<ThemesBean>();
            }
        }
        themes.clear();
        themes.addAll(themes_tmp);
    }

    public static boolean isEmptyOf(ThemeFragment fragment) {
        return fragment.isThemesEmpty();
    }

    public static SharedPreferences getPreferences(ThemeFragment fragment) {
        return fragment.preferences;
    }

    public static RecyclerView getRecyclerView(ThemeFragment fragment) {
        return fragment.recyclerView;
    }

    public void openThemeDetail(@NonNull final ThemesBean beanClicked) {
        final Context context = getContext();
        // Returns when the fragment is detached, since the Intent needs a context.
        if (context == null) return;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("sucai_click", beanClicked.getItem_name());
            FlurryAgent.logEvent("sucai_detail", map);

            // indexOf uses equals and gives -1 when the bean is not in the list.
            int positionClicked = themes.indexOf(beanClicked);

            Intent intent = new Intent(context, ThemePagerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("theme_beans_extra", themes);
            bundle.putInt("main_theme_show_index", positionClicked);
            intent.putExtra("intent_bundle", bundle);
            // Request code 1009 is handled in onActivityResult to refresh the adapter and maybe
            // show the rate dialog.
            startActivityForResult(intent, 1009);
        } catch (Exception ignore) {
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before the view exists, hence the null checks.
        if (isVisibleToUser) {//如果显示,且被清空了,重新加载数据
            try {
                if (recyclerView != null && recyclerView.getAdapter() != null && isThemesEmpty()) {
                    reloadThemes();
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * In server mode a list of one entry already counts as empty; in group mode only size 0 does.
     */
    public final boolean isThemesEmpty() {
        if (null == themes) return true;

        if (serverMode) {
            return themes.size() == 1;
        } else {
            return themes.size() == 0;
        }
    }

    public SharedPreferences preferences;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 35) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ThemesBean bean = data.getParcelableExtra("theme_result_string");
                if (bean != null) {
                    String videoUrl = bean.getVideo_url();
                    int inSize = themes.size();
                    int targetPosition = -1;
                    for (int p = 0; p < inSize; p++) {
                        ThemesBean themesBean = themes.get(p);
                        // Themes are matched by video URL, not by object identity; the first match
                        // wins.
                        if (themesBean != null && videoUrl != null && videoUrl.equals(themesBean.getVideo_url())){
                            targetPosition = p;
                            break;
                        }
                    }
                    if (targetPosition > -1) {
                        // In server mode positions above 2 move down by one: target 5 scrolls to
                        // 6, while target 2 stays 2.
                        final int scrollTarget = serverMode? (targetPosition>2 ? (targetPosition+1):targetPosition) : targetPosition;
                        // The 200 ms delay lets the grid update before scrolling.
                        new Handler().postDelayed(new ScrollToPositionTask(this, scrollTarget),200);
                    }
                }
            }
        }
        else if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            // Refreshes the adapter after the detail screen returns OK.
            if (adapter != null)
                adapter.notifyDataSetChanged();
            try {
                // The count is raised and the dialog considered only when the stored rate position
                // is 2; any failure is ignored.
                if (RatePrefs.getRatePosition(getContext()) == 2) {
                    RatePrefs.incrementRateCount(getContext());
                    RateDialog.showIfDue(getActivity());
                }
            } catch (Exception ignore) {
            }
        }
        else if (requestCode == NativeAdManager.requestCode) {
            // Once the ad result returns, the theme held in pendingBean is opened.
            if (pendingBean != null)
                openThemeDetail(pendingBean);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupIndex = bundle.getInt("group_index");
            // getInt returns 0 when the key is missing, so missing arguments also mean server
            // mode.
            serverMode = groupIndex == 0;
            themes = bundle.getParcelableArrayList("fragment_theme_list");
            groupName = bundle.getString("group_name","");
        }
        // Assumes the fragment is attached, since getActivity() is used without a null check.
        preferences = getActivity().getSharedPreferences(
                "flashlight", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xml_hs_qfdtzy_ymjrj_kwflrjsy, container, false);

        refreshLayout = view.findViewById(R.id.id_hs_wjkwjxm);
        recyclerView = view.findViewById(R.id.id_hs_wjhdhqjwAnjb);

        emptyView = view.findViewById(R.id.id_hs_ywd_qtfi);

        // Lets several pages share one view pool when the caller sets it first.
        if (recycledViewPool != null)
            recyclerView.setRecycledViewPool(recycledViewPool);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The refresh listener is set even when the context check below fails.
        refreshLayout.setOnRefreshListener(new ThemeRefreshListener(this));
        //确保正常获取到context
        final Context context = getContext();
        if (context != null) {
            // Two columns per row.
            recyclerView.setLayoutManager(new ThemeGridLayoutManager(this, context, 2));
            recyclerView.addOnScrollListener(new ThemeScrollListener(this));

            themeClickListener = new ThemeAdapterListener(this);

            // The adapter receives the same list object that reloadThemes later refills.
            adapter = new ThemesRecyclerViewAdapter(context, themes, serverMode);
            adapter.setOnServerTypeThemeClickListener(themeClickListener);
            adapter.onCallAction(groupName);
            recyclerView.setAdapter(adapter);
        }

        AppUseTime.getUseTime(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (recyclerView != null && adapter != null) {
            // Up to API M (23), playback is resumed here and released in onPause; newer levels use
            // onStart and onStop instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                adapter.setPlayWhenReady(true);//android 7以下需要重播
                adapter.replayCurrent();
            }

            // In server mode with fewer than 5 items, the empty view is shown and its clicks are
            // handled. throttleFirst passes the first click and drops the rest within 500 ms.
            if (adapter.getItemCount() < 5 && serverMode) {
                emptyView.setVisibility(View.VISIBLE);
                ViewClickObservable clickObservable = new ViewClickObservable(emptyView);
                // Disposing the old subscription first keeps repeated resumes from stacking click
                // handlers.
                if (disposable != null) disposable.dispose();
                disposable = Observable.create(clickObservable)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new ThemeFragmentClickHandler(this));
            } else {
                emptyView.setVisibility(View.GONE);
            }

            //数据加载完成,刷新adapter
            ThemeManager tm = ThemeManager.getInstance(getContext());
            String applyingUriPath = CallSettings.applyingUriPath;

            // When the themes need a reload, loading goes through the listener; otherwise the adapter is
            // refreshed and the saved scroll is restored below.
            if(tm.needsReload()) {
                tm.addListenerAndLoad(new ThemeFragmentLoadListener(this));
            } else {
                if (adapter != null) {
                    // The scroll is restored only when scrollPosition is non-negative and smaller
                    // than the item count; position and offset come from the static fields.
                    adapter.notifyDataSetChanged();
                    //每次让recyclerview滚动到指定位置
                    if (scrollPosition >= 0 && adapter.getItemCount() > scrollPosition) {
                        ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, scrollOffset);
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API M, playback resumes here to pair with the release in onStop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (this.recyclerView != null && this.recyclerView.getAdapter() != null) {
                ((ThemesRecyclerViewAdapter) recyclerView.getAdapter()).replayCurrent();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recyclerView != null) {
            ThemesRecyclerViewAdapter adapter = (ThemesRecyclerViewAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                // Playback pauses on every API level; the player is released here only up to M.
                adapter.setPlayWhenReady(false);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    adapter.releasePlayer();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (recyclerView != null && this.recyclerView.getAdapter() != null) {
            // Above API M the player is released here, matching the replay in onStart.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                ((ThemesRecyclerViewAdapter) recyclerView.getAdapter()).releasePlayer();
            }
        }
    }
}
