/*
 * Makes a ViewPager wrap around. onPageSelected records the current page, and
 * onPageScrollStateChanged moves the pager without animation from the first page to the last, or
 * from the last to the first.
 */
package app.cricket.player;

import androidx.viewpager.widget.ViewPager;

public class PageScrollListener  implements ViewPager.OnPageChangeListener {
    public int position;
    /**
     * Last state passed to onPageScrollStateChanged; an idle state that follows settling triggers
     * no jump.
     */
    public int scrollState;
    public ViewPager viewPager;

    public PageScrollListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        position = i;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // On becoming idle unless the previous state was settling, wrap around between the first and last page
        if (state == ViewPager.SCROLL_STATE_IDLE && scrollState != ViewPager.SCROLL_STATE_SETTLING) {
            // E.g. with 5 pages, lastPosition is 4: going idle on page 0 jumps to 4, and going
            // idle on page 4 jumps to 0.
            int lastPosition = viewPager.getAdapter().getCount() - 1;
            if (position == 0) {
                viewPager.setCurrentItem(lastPosition, false);
            } else if (position == lastPosition) {
                viewPager.setCurrentItem(0, false);
            }
        }
        scrollState = state;
    }
}
