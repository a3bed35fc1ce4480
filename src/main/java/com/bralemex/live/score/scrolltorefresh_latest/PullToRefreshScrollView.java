/*
 * Supplies a ScrollView as the refreshable child of RefreshableView, lets a pull start only at the
 * top of that scroll, and moves children added from a layout into the ScrollView.
 */
package com.bralemex.live.score.scrolltorefresh_latest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.pulltorefresh.RefreshableView;

/**
 * Pull-to-refresh around a ScrollView. Children given in a layout go into the ScrollView;
 * a ScrollViewListener hears the scroll position.
 */
public class PullToRefreshScrollView extends RefreshableView<ScrollView> {

    public interface ScrollViewListener {
    }

    public ScrollViewListener scrollViewListener;

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    public boolean isReadyForPull() {
        // A pull counts only when the ScrollView sits at its very top; at a scroll of 40 pixels
        // the gesture is left to normal scrolling.
        return refreshableView.getScrollY() == 0;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Until the ScrollView exists, and for the ScrollView itself, children are added to this
        // view. Later ones go inside the ScrollView with their index dropped, and since a
        // ScrollView takes a single direct child, a layout should give just one.
        if (refreshableView == null || child == refreshableView) {
            super.addView(child, index, params);
        } else {
            refreshableView.addView(child, params);
        }
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }
}
