package com.google.android.material.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsPagerTest {

    /** Tabs and pager joined as StartActivity joins them stay in step both ways. */
    @Test
    public void tabTapTurnsPageAndPageTurnSelectsTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TabLayout tabs = new TabLayout(activity);
        final ViewPager pager = new ViewPager(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1f));
        activity.setContentView(root);
        for (String title : new String[] {"Home", "Topic"}) {
            TabLayout.g_2 tab = tabs.h();
            tab.b(title);
            tabs.a(tab, tabs.a_4.isEmpty());
        }
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public Object instantiateItem(ViewGroup c, int position) {
                TextView page = new TextView(c.getContext());
                page.setText("page " + position);
                c.addView(page);
                return page;
            }
            @Override public void a(ViewGroup c, int position, Object page) { c.removeView((View) page); }
            @Override public boolean isViewFromObject(View view, Object page) { return view == page; }
        });
        tabs.H.add(new TabLayout.d() {
            @Override public void c(TabLayout.g_2 tab) { pager.setCurrentItem(tab.d); }
            @Override public void b(TabLayout.g_2 tab) { }
            @Override public void a(TabLayout.g_2 tab) { }
        });
        pager.S = new ArrayList<>();
        pager.S.add(new TabLayout.h_2(tabs));
        tabs.g(0).a();

        tabs.g(1).g.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.g(1).g.isSelected());

        pager.setCurrentItem(0);
        assertTrue(tabs.g(0).g.isSelected());
        assertFalse(tabs.g(1).g.isSelected());
        assertEquals(0, pager.getCurrentItem());
    }

    /** The toggle opens the start drawer; a tap beside the open drawer closes it. */
    @Test
    public void drawerOpensByToggleAndClosesOnTapOutside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DrawerLayout drawerLayout = new DrawerLayout(activity);
        drawerLayout.addView(new View(activity));
        View drawer = new View(activity);
        drawerLayout.addView(drawer, new FrameLayout.LayoutParams(200, -1, Gravity.START));
        h.b.c.b toggle = new h.b.c.b(activity, drawerLayout, 0, 0);
        drawerLayout.setDrawerListener(toggle);
        activity.setContentView(drawerLayout);
        drawerLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        drawerLayout.layout(0, 0, 480, 800);
        assertFalse(drawerLayout.m(drawer));
        assertFalse(drawer.isShown());

        toggle.g();
        assertTrue(drawerLayout.m(drawer));
        assertTrue(drawer.isShown());

        drawerLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0));
        drawerLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 400, 100, 0));
        assertFalse(drawerLayout.m(drawer));
        assertFalse(drawer.isShown());
    }
}
