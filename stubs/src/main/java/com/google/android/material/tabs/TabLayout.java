/*
 * Unlike material's TabLayout, this reads no TabLayout XML attributes: the indicator colour, its
 * 2dp height and the tab look are fixed, and there are no icons, tab modes or badges.
 */
package com.google.android.material.tabs;

// Stand-in for material's com.google.android.material.tabs.TabLayout: a horizontal row of tab views with an indicator under the selected tab, on the framework views.

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import ui.tabs.TabIndicatorInterpolator;

public class TabLayout extends HorizontalScrollView {

    /** The tabs, in position order. */
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    /** False sizes the indicator to the tab's content. */
    boolean tabIndicatorFullWidth = true;

    final LinearLayout strip;
    final Drawable indicator = new ColorDrawable(0xFF2196F3);
    final TabIndicatorInterpolator indicatorInterpolator = new TabIndicatorInterpolator();
    Tab selected;
    int scrollPosition;
    float scrollOffset;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    /** Appends the tab at the end, selected when it is the first one. */
    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    /**
     * Material's addTab throws IllegalArgumentException for a tab made by another TabLayout; this
     * stub has no such check.
     */
    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        }
    }

    /** Null when out of range. */
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public boolean isTabIndicatorFullWidth() {
        return tabIndicatorFullWidth;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    /** Tells unselected/selected listeners, or reselected when already selected. */
    void selectTab(Tab tab) {
        Tab current = selected;
        if (current == tab) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        scrollPosition = tab.position;
        scrollOffset = 0f;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(tabs.get(i) == tab);
        }
        if (current != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(current);
            }
        }
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
        View v = tab.view;
        smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
        invalidate();
    }

    void setScrollPosition(int position, float offset) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        scrollPosition = position;
        scrollOffset = offset;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (tabs.isEmpty() || selected == null) {
            return;
        }
        View start = tabs.get(scrollPosition).view;
        View end = scrollOffset > 0f && scrollPosition + 1 < tabs.size()
                ? tabs.get(scrollPosition + 1).view : start;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        indicator.setBounds(0, strip.getBottom() - height, 0, strip.getBottom());
        indicatorInterpolator.updateIndicator(this, start, end, scrollOffset, indicator);
        indicator.draw(canvas);
    }

    public static class Tab {
        /** Position in the tab list; -1 until added. */
        int position = -1;
        TabLayout parent;
        TabView view;

        public int getPosition() {
            return position;
        }

        public Tab setText(CharSequence text) {
            view.text.setText(text);
            return this;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Keeps the tabs in step with a ViewPager. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /** Moves the indicator. */
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            tabLayout.setScrollPosition(position, offset);
        }

        /**
         * This is ignored here. Material's listener uses the scroll state to decide whether to
         * move the indicator and tab text, but this one moves the indicator on every
         * onPageScrolled.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /** Selects the tab of the page. */
        @Override
        public void onPageSelected(int position) {
            if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                tabLayout.getTabAt(position).select();
            }
        }
    }

    /** The view of one tab (its title); a tap selects the tab. */
    public static final class TabView extends LinearLayout {
        final Tab tab;
        final TextView text;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            setPadding(pad, pad, pad, pad);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.DKGRAY);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabView.this.tab.select();
                }
            });
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            text.setTextColor(selected ? Color.BLACK : Color.DKGRAY);
        }

        /** Width spanned by the visible content (the title). */
        public int getContentWidth() {
            int left = Integer.MAX_VALUE;
            int right = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    left = Math.min(left, child.getLeft());
                    right = Math.max(right, child.getRight());
                }
            }
            return left == Integer.MAX_VALUE ? 0 : right - left;
        }

        /** Height spanned by the visible content (the title). */
        public int getContentHeight() {
            int top = Integer.MAX_VALUE;
            int bottom = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    top = Math.min(top, child.getTop());
                    bottom = Math.max(bottom, child.getBottom());
                }
            }
            return top == Integer.MAX_VALUE ? 0 : bottom - top;
        }

        /** This stand-in shows no badges, so there is nothing to move. */
        public void tryUpdateBadgeDrawableBounds(View anchor) {
        }
    }
}
