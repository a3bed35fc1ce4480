/*
 * Shows a two-tab screen whose tabs and ViewPager pages stay in step. The tabs are added first,
 * because the adapter is given their count. Tapping a tab moves the pager to the page at the same
 * index, and swiping a page selects the matching tab through TabLayoutOnPageChangeListener. The
 * first tab is selected at the end.
 */
package com.bralemex.live.score;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ads.MainPagerAdapter;

public class StartActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        tabLayout = (TabLayout) findViewById(R.id.tablyout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        TabLayout.Tab homeTab = tabLayout.newTab();
        homeTab.setText("XYZ");
        tabLayout.addTab(homeTab);

        TabLayout.Tab topicTab = tabLayout.newTab();
        topicTab.setText("XYZ");
        tabLayout.addTab(topicTab);

        // Reads the tab count after both tabs are added, so the adapter is given two pages.
        final MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's position is used directly as the page index.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        // Register the tab listener once
        tabLayout.addOnTabSelectedListener(tabListener);

        // Keep the tabs in sync with page swipes
        TabLayout.TabLayoutOnPageChangeListener pageListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageListener);
        // Selects the first tab once both listeners are attached, so tab and page start together.
        tabLayout.getTabAt(0).select();
    }
}
