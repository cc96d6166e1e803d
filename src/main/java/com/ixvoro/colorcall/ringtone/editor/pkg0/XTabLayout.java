/*
 * Builds a horizontal row of tabs from a ViewPager's adapter, one FrameLayout per page with its
 * title. Tapping a tab sets the pager's current item. The pager's page-change callback then calls
 * selectTab, which moves the selected state between tab views and notifies the listeners. So a tap
 * and a swipe both end in the same selectTab path, and selected is the one record of which tab is
 * marked.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's tab strip: one equal-width tab per pager page; a tap turns the pager, and the current
 * page's tab is marked selected.
 */
public class XTabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /**
     * Holds one tab's content (text or customView), its page index, and the FrameLayout that the
     * strip shows for it.
     */
    public static class Tab {
        public CharSequence text;
        public View customView;
        public int position;
        public FrameLayout view;

        /** Shows the custom view, else the text. */
        public void updateView() {
            // Clears the frame first, so that repeated calls replace its content rather than
            // stacking views.
            view.removeAllViews();
            View content = customView;
            if (content == null) {
                TextView textView = new TextView(view.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(text);
                content = textView;
            } else if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            // A View can have only one parent, so the branch above detaches a reused custom view
            // first; otherwise this addView would throw IllegalStateException.
            view.addView(content);
            // Copies the frame's current selected state onto the new content. Content rebuilt
            // after a selection therefore still looks selected.
            content.setSelected(view.isSelected());
        }
    }

    public List<Tab> tabs = new ArrayList<>();
    public List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means no tab is selected yet.
     */
    public int selected = -1;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter produces an empty strip. Each page adds one tab, so 4 pages give
        // 4 tabs.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final Tab tab = new Tab();
            tab.position = i;
            tab.text = adapter.getPageTitle(i);
            tab.view = new FrameLayout(getContext());
            // Reads position when the tab is tapped. The pager's callback, not this click, does
            // the visual selection.
            tab.view.setOnClickListener(v -> pager.setCurrentItem(tab.position));
            // Width 0 with weight 1 gives equal shares: with 3 tabs, each gets a third of the
            // strip.
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.updateView();
            tabs.add(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the pager's current page. Listeners added only after this call do not hear about
        // this first selection.
        selectTab(pager.getCurrentItem());
    }

    public void selectTab(int position) {
        // Reselecting the current tab and indices outside the tab list are ignored, so listeners
        // hear only real changes.
        if (position == selected || position < 0 || position >= tabs.size()) return;
        // The range check guards against a selected index left over from an earlier, longer tab
        // list.
        if (selected >= 0 && selected < tabs.size()) tabs.get(selected).view.setSelected(false);
        selected = position;
        Tab tab = tabs.get(position);
        // View.setSelected on the frame also passes the state down to its child content.
        tab.view.setSelected(true);
        for (OnTabSelectedListener listener : listeners) listener.onTabSelected(tab);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getTabCount() - 1.
        return tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }
}
