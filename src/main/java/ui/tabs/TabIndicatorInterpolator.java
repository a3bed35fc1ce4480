/*
 * Works out where a tab's indicator sits and moves it linearly between two tabs. getTabRect gives
 * the indicator rectangle for one tab. updateIndicator blends the left and right edges of the
 * start and end rectangles by a fraction, keeping the drawable's own top and bottom.
 * TabIndicatorEaseInterpolator overrides updateIndicator and reuses getTabRect.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * An interpolator with linear behavior.
 */
public class TabIndicatorInterpolator {

    public static RectF getTabRect(TabLayout tabLayout, View tabView) {
        // A missing tab view gives an all-zero rectangle, so the indicator is blended toward or
        // away from the left edge.
        if (tabView == null) {
            return new RectF();
        }
        int tabViewContentLeft;
        int tabViewContentRight;
        // The content-sized rectangle is used only when the indicator is not full width and the
        // view is a TabLayout.TabView. Otherwise the full view bounds are used.
        if (!tabLayout.isTabIndicatorFullWidth() && tabView instanceof TabLayout.TabView) {
            TabLayout.TabView tabViewTextView = (TabLayout.TabView) tabView;
            int tabViewContentWidth = tabViewTextView.getContentWidth();
            int tabViewContentHeight = tabViewTextView.getContentHeight();
            // The 24 dp minimum is converted for this screen; at density 3 it is 72 px.
            int minIndicatorWidth = (int) ViewUtils.dpToPx(tabViewTextView.getContext(), 24);
            // Width is raised to at least 24 dp in pixels.
            if (tabViewContentWidth < minIndicatorWidth) {
                tabViewContentWidth = minIndicatorWidth;
            }
            int tabViewCenter = (tabViewTextView.getLeft() + tabViewTextView.getRight()) / 2;
            int contentCenterVertical = (tabViewTextView.getTop() + tabViewTextView.getBottom()) / 2;
            // For example, a tab from 100 to 300 with content 60 wide at density 3 is widened to
            // 72, so the center is 200 and the rectangle runs from 164 to 236.
            int indicatorSideLen = tabViewContentWidth / 2;
            // Integer halving means an odd content height of 41 centered at 50 gives top 30 and
            // bottom 70, one pixel short.
            int indicatorTop = contentCenterVertical - tabViewContentHeight / 2;
            int indicatorBottom = contentCenterVertical + tabViewContentHeight / 2;
            tabViewContentLeft = tabViewCenter - indicatorSideLen;
            tabViewContentRight = tabViewCenter + indicatorSideLen;
            return new RectF(tabViewContentLeft, indicatorTop, tabViewContentRight, indicatorBottom);
        }
        // The full-width case and any view that is not a TabView use the view's own bounds in its
        // parent.
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    public void updateIndicator(TabLayout tabLayout, View startTitle, View endTitle, float value,
                                Drawable indicator) {
        RectF startIndicator = getTabRect(tabLayout, startTitle);
        RectF endIndicator = getTabRect(tabLayout, endTitle);
        // Value 0 gives the start tab's edges and value 1 the end tab's. At 0.5, lefts of 0 and
        // 200 give 100; top and bottom are taken from the drawable's current bounds.
        indicator.setBounds(
                AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, value),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, value),
                indicator.getBounds().bottom);
    }

}
