package com.bralemex.live.score;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import h.b.c.j_2;

import app.ads.MainPagerAdapter;

import java.util.ArrayList;

public class StartActivity extends j_2 {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        tabLayout = (TabLayout) findViewById(R.id.tablyout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        TabLayout.g_2 homeTab = tabLayout.h();
        homeTab.b("XYZ");
        tabLayout.a(homeTab, tabLayout.a_4.isEmpty());

        TabLayout.g_2 topicTab = tabLayout.h();
        topicTab.b("XYZ");
        tabLayout.a(topicTab, tabLayout.a_4.isEmpty());

        // The count is read after both tabs exist, so the adapter gets two pages.
        final MainPagerAdapter adapter = new MainPagerAdapter(s(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        TabLayout.d tabListener = new TabLayout.d() {
            @Override
            public void c(TabLayout.g_2 tab) {
                // The tab's d value is used directly as the page index.
                viewPager.setCurrentItem(tab.d);

            }

            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {

            }
        };
        // Register the tab listener once
        if (!tabLayout.H.contains(tabListener)) {
            tabLayout.H.add(tabListener);
        }

        // Keep the tabs in sync with page swipes
        TabLayout.h_2 pageListener = new TabLayout.h_2(tabLayout);
        // The page-change list may not exist yet, so it is created before the listener is added.
        if (viewPager.S == null) {
            viewPager.S = new ArrayList<>();
        }
        viewPager.S.add(pageListener);
        tabLayout.g(0).a();
    }
}
