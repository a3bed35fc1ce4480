/*
 * Switches measuring between the height spec the parent gives and an unbounded AT_MOST spec,
 * driven by the expanded flag. Calling setExpanded is what makes a change show, since it asks for
 * a new layout.
 */
package com.bralemex.live.score.marquee.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that, once expanded, measures to the full height of all its rows, so that it can
 * sit inside another list's row without scrolling on its own.
 */
public class ExpandableHeightListView extends ListView {

    public boolean expanded;

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Without a new layout pass the old measured height would remain until something else
        // relaid the view.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When not expanded it measures exactly as a plain ListView does.
        if (expanded) {
            // The largest height a measure spec can carry, so every row is laid out.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
