/*
 * Supplies a three-page ViewPager with fragments and builds the bottom tab view for each page. The
 * context and the pager are held only as soft references, so each use checks them first.
 * createTabView returns null once the context has been cleared. getItem gives the settings page a
 * PagerBinder listener only while the pager can still be reached. Page 0 is a MusicEditorFragment,
 * page 1 a SelectFragment and page 2 a SettingFragment.
 */
package com.ixvoro.colorcall.ringtone.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.loading.PagerBinder;

import com.ixvoro.colorcall.ringtone.editor.pkg0.MusicEditorFragment;
import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SelectFragment;

import java.lang.ref.SoftReference;

public class ViewPageAdapter extends FragmentPagerAdapter {
    public static char counter = (char) 115;
    public SoftReference<Context> contextRef;
    public  SoftReference<ViewPager> pagerRef;

    /**
     * Inflates the tab layout and shows one of its two images. Position 1 hides the left image and
     * styles the right one. Positions 0 and 2 hide the right image and give the left one different
     * backgrounds. Any other position leaves both images with their layout defaults.
     */
    public View createTabView(int position, ViewGroup container){
        Context context = contextRef.get();
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_buttom_tabview, container, false);
            ImageView leftImg = view.findViewById(R.id.imgview_left);
            ImageView rightImg = view.findViewById(R.id.imgview_right);
            switch (position) {
                case 1:
                    leftImg.setVisibility(View.INVISIBLE);
                    rightImg.setBackgroundResource(R.drawable.tab_right_selector);
                    break;
                case 2:
                    rightImg.setVisibility(View.INVISIBLE);
                    leftImg.setBackgroundResource(R.drawable.setting_select);
                    break;
                case 0:
                    rightImg.setVisibility(View.INVISIBLE);
                    leftImg.setBackgroundResource(R.drawable.cutter_select);
                    break;
                default:
                    break;
            }
            return view;
        }
        return null;
    }

    public ViewPageAdapter(Context context, FragmentManager fm, ViewPager pager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // other pages stop at the started state.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        counter = (char) (counter + 1);
        contextRef = new SoftReference<>(context);
        counter = (char) (counter + 1);
        pagerRef = new SoftReference<>(pager);
        counter = (char) (counter + 1);
    }

    @Override
    public int getCount() {
        counter = (char) (counter + 1);
        return 3;
    }

    /**
     * Each call builds a new fragment. FragmentPagerAdapter asks for one only when no fragment
     * exists yet for that position. Any position other than 0 or 1 falls to the else branch, which
     * is position 2 given the count of 3.
     */
    @Override
    public Fragment getItem(int position) {
        if (position==0) {
            return new MusicEditorFragment();
        }
        if (position == 1) {
            return  new SelectFragment();
        }
        else {
            SettingFragment fragment = new SettingFragment();
            // The listener is attached only if the pager has not been collected. Otherwise the
            // settings fragment is returned without it.
            if(pagerRef != null){
                ViewPager pager = pagerRef.get();
                if(pager != null){
                    fragment.setSettingGetMoreClickListener(new PagerBinder(this, pager));
                }
            }
            return fragment;
        }

    }
}
