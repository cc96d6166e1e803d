/*
 * Shows theme groups from ThemeManager as a tabbed ViewPager, one ThemeFragment page per group,
 * with a custom view on each tab. onCreateView only finds the views. onActivityCreated then wires
 * the adapter and tabs, adds one cached tab-selection listener, observes ThemeManager's load state
 * to rebuild pages and tabs, and may load a banner ad. The AdView follows the fragment's pause,
 * resume and view-destroy calls.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flurry.android.FlurryAgent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ads.AdConfig;
import app.call.ThemeManager;
import app.device.support.BannerAdListener;
import app.device.support.OverlayTouchListener;
import app.device.support.TabColorListener;
import app.device.support.ThemeList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.ThemeFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFragment extends Fragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    public FrameLayout bannerContainer;
    public AdView adView;
    public ViewGroup bannerParent;
    public View bannerOverlay;
    public static boolean toggleFlag = true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.xml_hs_qfdtzy_xjqjhy_kwflrjsy, container, false);

        viewPager = view.findViewById(R.id.id_hs_anjb_ufljw);
        tabLayout = view.findViewById(R.id.id_hs_yfg_qfdtzy);
        bannerContainer = view.findViewById(R.id.banner_container);
        bannerParent = view.findViewById(R.id.banner_parent);
        bannerOverlay = view.findViewById(R.id.banner_overlay);
        // The banner area starts hidden, and touches on its overlay go to an OverlayTouchListener
        // built with this fragment.
        bannerParent.setVisibility(View.GONE);
        bannerOverlay.setOnTouchListener(new OverlayTouchListener(this));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toggleFlag ^= true;
        // The adapter takes its page list from ThemeManager when it is built; the observer below
        // replaces that list.
        final TabPagerAdapter adapter = new TabPagerAdapter(getContext(), getChildFragmentManager());
        toggleFlag ^= true;
        viewPager.setAdapter(adapter);   //    返回的是fragment的view，这一步把之前返回的fragment添加到viewpager中
        toggleFlag ^= true;
        // setupWithViewPager creates one tab per adapter page, and the loop then gives each tab
        // its custom view and title.
        tabLayout.setupWithViewPager(viewPager);
        toggleFlag ^= true;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            toggleFlag ^= true;
            if (tab != null) {
                tab.setCustomView(adapter.createTabView(i, tabLayout));  // 这一步自定义Tab，把自定义Tab的view添加进去
                tab.setText(adapter.titleAt(i));
                toggleFlag ^= true;
            }
        }
        tabLayout.addOnTabSelectedListener(getTabSelectedListener());
        toggleFlag ^= true;
        // Selects the first tab, which is also the one createTabView colours white.
        tabLayout.getTabAt(0).select();
        toggleFlag ^= true;

        // Each change of loadState rebuilds the pages and tabs. The emitted value is ignored, and
        // the groups are read from ThemeManager again.
        ThemeManager.getInstance(getContext()).loadState.observe(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                // Removing the listener first means the re-add below does not register it twice.
                // This works because getTabSelectedListener returns the same object each time.
                tabLayout.removeOnTabSelectedListener(getTabSelectedListener());
                adapter.pageItems = ThemeManager.getInstance(getContext()).buildThemeGroups();
                // Swapping the list and then notifying makes getCount and getItem read the new
                // groups.
                adapter.notifyDataSetChanged();
                tabLayout.setupWithViewPager(viewPager);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setText(adapter.titleAt(i));
                        tab.setCustomView(adapter.createTabView(i, tabLayout));
                    }
                }
                tabLayout.addOnTabSelectedListener(getTabSelectedListener());
            }
        });

        // Runs on every onActivityCreated, after onDestroyView has already destroyed any earlier
        // AdView.
        loadBannerAd();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner goes with the view; onActivityCreated loads a new one for the next view.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Creates the listener once and returns that same instance afterwards, which
     * removeOnTabSelectedListener needs in order to match it.
     */
    public final TabLayout.OnTabSelectedListener getTabSelectedListener() {
        if (tabSelectedListener == null) {
            tabSelectedListener = new TabColorListener(this);
        }
        return tabSelectedListener;
    }

    /**
     * Logs one Flurry event named ad_banner_info, with the given string as its only parameter.
     */
    public void logBannerEvent(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("ad_banner_info", id);
        FlurryAgent.logEvent("ad_banner_info", params);
    }


    public void loadBannerAd() {
        if (!AdConfig.isPercentHit("banner_adshow")) {
            return;
        }
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        // Uses the remote-config banner ID only when it is longer than five characters. An empty
        // or shorter value falls back to the fixed ID.
        String unitId = FirebaseRemoteConfig.getInstance().getString("light_banner_id").length() > 5 ?
                FirebaseRemoteConfig.getInstance().getString("light_banner_id") : "ca-app-pub-0000000000000000/0000000000";
        logBannerEvent(unitId);
        // Example: a threshold of 2 is logged as banner_noclick_2 and also handed to the ad
        // listener.
        int clickThreshold = AdConfig.getClickThreshold(getContext(), 2);
        logBannerEvent("banner_noclick_" + clickThreshold);
        adView.setAdUnitId(unitId);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(this, clickThreshold));
    }

    /**
     * Builds one ThemeFragment per theme group in pageItems and uses each group's name as its tab
     * title.
     */
    static class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Held softly, so the context can be reclaimed, and createTabView then returns null.
         */
        public SoftReference<Context> contextRef;
        public List<ThemeList> pageItems;

        public TabPagerAdapter(Context context, FragmentManager fm) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older paging lifecycle, where off-screen
            // pages are resumed and visibility is signalled through setUserVisibleHint.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            new SparseArray<>();
            contextRef = new SoftReference<>(context);
            ThemeManager helper = ThemeManager.getInstance(context);
            if (helper != null) {
                // pageItems stays null when getInstance returns no ThemeManager.
                pageItems = helper.buildThemeGroups();
            }
        }

        /**
         * The tab text comes from the group name. Positions 0 to 3 each get their own icon and
         * position 0 also gets white text; position 4 and beyond get no icon.
         */
        public View createTabView(int i, ViewGroup container) {  // 自定义tab
            Context context = this.contextRef.get();
            if (context != null) {
                View tabView = LayoutInflater.from(context).inflate(R.layout.xml_hs_qfdtzy_ymjrj_yfg_anjb, container, false);
                TextView tabTv = tabView.findViewById(R.id.id_hs_yfg_ycy);
                tabTv.setText(pageItems.get(i).name);
                ImageView imageView = tabView.findViewById(R.id.id_hs_nrflj);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.res_hs_hfyjltwd_yfg_5);
                    tabTv.setTextColor(Color.parseColor("#FFFFFF"));
                    return tabView;
                } else if (i == 1) {
                    imageView.setImageResource(R.drawable.res_hs_hfyjltwd_yfg_6);
                    return tabView;
                } else if (i == 2) {
                    imageView.setImageResource(R.drawable.res_hs_hfyjltwd_yfg_7);
                    return tabView;
                } else if (i == 3) {
                    imageView.setImageResource(R.drawable.res_hs_hfyjltwd_yfg_8);
                    return tabView;
                } else {
                    return tabView;
                }
            } else {
                return null;
            }
        }

        public String titleAt(int position) {
            return pageItems.get(position).name;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            ThemeList item = pageItems.get(i);
            // Each page gets its group's themes, its position and its name.
            ThemeFragment fragment = ThemeFragment.newInstance((ArrayList) item.themes, i, item.name);
            return fragment;
        }

        @Override
        public int getCount() {
            return pageItems.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys
            // and recreates all of them instead of keeping old fragments.
            return POSITION_NONE;
        }
    }
}
