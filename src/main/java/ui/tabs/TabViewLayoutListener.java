package ui.tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Hands the content view to the tab view after a layout change.
 */
public class TabViewLayoutListener implements View.OnLayoutChangeListener {

    public final TabLayout.TabView tabView;
    public final View tabContent;

    /**
     * Both views are fixed here. Any view this listener is registered on triggers the check.
     */
    public TabViewLayoutListener(TabLayout.TabView tabView, View tabContent) {
        this.tabView = tabView;
        this.tabContent = tabContent;
    }

    /**
     * New and old bounds are not compared, so every call with visible content reaches tryUpdateBadgeDrawableBounds.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        // Only a visible content view is passed on to the tab view.
        if (tabContent.getVisibility() == View.VISIBLE) {
            tabView.tryUpdateBadgeDrawableBounds(tabContent);
        }
    }

}
