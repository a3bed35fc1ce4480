/*
 * A horizontally scrolling tab bar that builds one bold, centred text tab per ViewPager page
 * inside a SlidingTabStrip and keeps it in step with that pager. setViewPager fills the strip from
 * the adapter's page titles and installs TabPageChangeListener and a shared TabClickListener. Page
 * scrolling moves the strip's indicator and scrolls the bar so the current tab sits titleOffset
 * from the left edge. Page selection recolours the tabs and updates the commentary screen's tab
 * index. A tab tap only moves the pager, which then fires the same page listener, so strip child
 * index and page index must stay equal.
 */
package com.bralemex.live.score.marquee.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

import app.live.core.base.common.widget.tabs.SlidingTabStrip;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Set by setViewPager, where null leaves the strip empty; onAttachedToWindow reads it and
     * TabClickListener drives it.
     */
    public ViewPager viewPager;

    public PagerChangeListener pagerChangeListener;

    /**
     * Has no methods; onPageSelected casts the stored listener to AllCommentaryActivity to reach
     * its tab index and reporting.
     */
    public interface PagerChangeListener {

    }

    /**
     * Per-position indicator and divider colours, handed straight to the strip by
     * setCustomTabColorizer.
     */
    public interface TabColorizer {

        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    /**
     * Gap in pixels left of the selected tab when scrolling to it, fixed in the constructor.
     */
    public int titleOffset;

    public final SlidingTabStrip tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // 24dp in pixels, for example 72 px at density 3.0.
        titleOffset = (int) (getResources().getDisplayMetrics().density * 24);

        tabStrip = new SlidingTabStrip(context);
        // Full width together with fillViewport lets the strip stretch across the bar when the
        // tabs are narrower than it.
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Out-of-range indexes and an empty strip return without scrolling, so callers may pass any
     * position.
     */
    public void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Example: tab left 300, offset 50, titleOffset 72 gives scrollTo(278); only the first
            // tab at rest skips the gap, so it stays flush with its own left edge.
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child or are mid-scroll, make sure we obey the offset
                targetScrollX -= titleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            // Re-aligns the bar to the pager's current page with no partial offset each time the
            // view is attached.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets the listener that is notified when another page is selected.
     */
    public void setPagerChangeListener(PagerChangeListener pagerChangeListener){
        this.pagerChangeListener = pagerChangeListener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Clearing first means a second call rebuilds the tabs instead of appending to them.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {

            // This single-listener setter replaces any listener set the same way, so the tab bar
            // now owns that slot.
            viewPager.setOnPageChangeListener(new TabPageChangeListener());

            PagerAdapter adapter = viewPager.getAdapter();
            // One listener serves every tab, because it finds the tapped tab's index by identity
            // search.
            TabClickListener tabClickListener = new TabClickListener();
            TextView tabView = null;

            for (int i = 0; i < adapter.getCount(); i++) {
                Context context = getContext();
                tabView = new TextView(context);

                // Text is centre within the TextView
                tabView.setGravity(Gravity.CENTER);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tabView.setTypeface(Typeface.DEFAULT_BOLD);

                // Setup the Ripple background resource
                TypedValue outValue = new TypedValue();
                // Resolves the theme's selectableItemBackground to a drawable id, giving each tab
                // the theme's touch feedback.
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                tabView.setBackgroundResource(outValue.resourceId);

                // Tab text is all capitals
                tabView.setAllCaps(true);

                // Tab padding is the same on all sides: 16dp
                int padding = (int) (getResources().getDisplayMetrics().density * 16);
                tabView.setPadding(padding, padding, padding, padding);

                // Make the title the tab text
                tabView.setText(adapter.getPageTitle(i));

                // Set the click listener on the tab item
                tabView.setOnClickListener(tabClickListener);

                tabStrip.addView(tabView);

                // Starting colours match what onPageSelected applies later: the current page
                // black, the others light gray.
                if(viewPager.getCurrentItem() == i) {
                    tabView.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tabView.setTextColor(getResources().getColor(R.color.light_gray));
                }

            }
        }
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Last state from onPageScrollStateChanged, read by onPageSelected to tell a jump at rest
         * from a drag or settle.
         */
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            // The strip draws its indicator from these two fields, and invalidate makes it redraw.
            tabStrip.selectedPosition = position;
            tabStrip.selectionOffset = positionOffset;
            tabStrip.invalidate();

            View selectedTitle = tabStrip.getChildAt(position);
            // Example: positionOffset 0.5 on a 200 px tab gives 100, so the bar scrolls halfway
            // across that tab.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // The registered listener is expected to be the commentary screen
            AllCommentaryActivity activity = (AllCommentaryActivity) pagerChangeListener;
            // reportPageView runs only when the page actually changes. The listener must be an
            // AllCommentaryActivity, or the cast above fails.
            if (activity.lastTabIndex != position) {
                activity.lastTabIndex = position;
                activity.reportPageView();
            }
            // Only at rest does the indicator jump here; during a drag or settle onPageScrolled
            // already moves it frame by frame.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.selectedPosition = position;
                tabStrip.selectionOffset = 0f;
                tabStrip.invalidate();
                scrollToTab(position, 0);
            }

            // Relies on the strip holding one TextView per adapter page, as setViewPager builds
            // it.
            int tabStripChildCount = viewPager.getAdapter().getCount();
            for (int i = 0; i < tabStripChildCount; i++) {
                if(i == position) {
                    ((TextView)tabStrip.getChildAt(i)).setTextColor(getResources().getColor(R.color.black));
                } else {
                    ((TextView)tabStrip.getChildAt(i)).setTextColor(getResources().getColor(R.color.light_gray));
                }
            }

        }

    }

    /**
     * A view not found among the strip's children does nothing. setCurrentItem triggers
     * onPageSelected, which does the recolouring.
     */
    public class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }
}
