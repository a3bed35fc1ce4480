package com.google.android.material.tabs;

// Stand-in for material's com.google.android.material.tabs.TabLayout (shrunk member names):
// a horizontal row of tab views with an indicator under the selected tab, on the framework views.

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

    /** The tabs, in position order (tabs). */
    public final ArrayList<g_2> a_4 = new ArrayList<>();
    /** Tab-selection listeners (selectedListeners). */
    public final ArrayList<d> H = new ArrayList<>();
    /** tabIndicatorFullWidth: false sizes the indicator to the tab's content. */
    public boolean C = true;

    final LinearLayout strip;
    final Drawable indicator = new ColorDrawable(0xFF2196F3);
    final TabIndicatorInterpolator indicatorInterpolator = new TabIndicatorInterpolator();
    g_2 selected;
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

    /** newTab(). */
    public g_2 h() {
        g_2 tab = new g_2();
        tab.f = this;
        tab.g = new i_2(getContext(), tab);
        return tab;
    }

    /** addTab(tab, setSelected): appends the tab at the end. */
    public void a(g_2 tab, boolean setSelected) {
        tab.d = a_4.size();
        a_4.add(tab);
        strip.addView(tab.g, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.a();
        }
    }

    /** getTabAt(index); null when out of range. */
    public g_2 g(int index) {
        return index < 0 || index >= a_4.size() ? null : a_4.get(index);
    }

    public int getTabCount() {
        return a_4.size();
    }

    int getSelectedTabPosition() {
        return selected != null ? selected.d : -1;
    }

    /** selectTab: tells unselected/selected listeners, or reselected when already selected. */
    void select(g_2 tab) {
        g_2 current = selected;
        if (current == tab) {
            for (int i = H.size() - 1; i >= 0; i--) {
                H.get(i).a(tab);
            }
            return;
        }
        selected = tab;
        scrollPosition = tab.d;
        scrollOffset = 0f;
        for (int i = 0; i < a_4.size(); i++) {
            a_4.get(i).g.setSelected(a_4.get(i) == tab);
        }
        if (current != null) {
            for (int i = H.size() - 1; i >= 0; i--) {
                H.get(i).b(current);
            }
        }
        for (int i = H.size() - 1; i >= 0; i--) {
            H.get(i).c(tab);
        }
        View v = tab.g;
        smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
        invalidate();
    }

    void setScrollPosition(int position, float offset) {
        if (position < 0 || position >= a_4.size()) {
            return;
        }
        scrollPosition = position;
        scrollOffset = offset;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (a_4.isEmpty() || selected == null) {
            return;
        }
        View start = a_4.get(scrollPosition).g;
        View end = scrollOffset > 0f && scrollPosition + 1 < a_4.size()
                ? a_4.get(scrollPosition + 1).g : start;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        indicator.setBounds(0, strip.getBottom() - height, 0, strip.getBottom());
        indicatorInterpolator.updateIndicator(this, start, end, scrollOffset, indicator);
        indicator.draw(canvas);
    }

    /** Tab (TabLayout.Tab). */
    public static class g_2 {
        /** Position in the tab list; -1 until added. */
        public int d = -1;
        TabLayout f;
        i_2 g;

        /** setText. */
        public g_2 b(CharSequence text) {
            g.text.setText(text);
            return this;
        }

        /** select(). */
        public void a() {
            f.select(this);
        }
    }

    /** OnTabSelectedListener: c = onTabSelected, b = onTabUnselected, a = onTabReselected. */
    public interface d {
        void c(g_2 tab);

        void b(g_2 tab);

        void a(g_2 tab);
    }

    /** TabLayoutOnPageChangeListener: keeps the tabs in step with a ViewPager. */
    public static class h_2 implements ViewPager.i_2 {
        final TabLayout tabLayout;

        public h_2(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /** onPageScrolled: moves the indicator. */
        @Override
        public void a(int position, float offset, int offsetPixels) {
            tabLayout.setScrollPosition(position, offset);
        }

        /** onPageScrollStateChanged. */
        @Override
        public void b(int state) {
        }

        /** onPageSelected: selects the tab of the page. */
        @Override
        public void c(int position) {
            if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                tabLayout.g(position).a();
            }
        }
    }

    /** TabView: the view of one tab (its title); a tap selects the tab. */
    public static class i_2 extends LinearLayout {
        final g_2 tab;
        final TextView text;

        i_2(Context context, g_2 tab) {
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
                    i_2.this.tab.a();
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

        /** tryUpdateBadgeDrawableBounds(anchor): this stand-in shows no badges, so there is nothing to move. */
        public void f(View anchor) {
        }
    }
}
