/*
 * Draws the selection bar for SlidingTabLayout's row of tabs. Its public selectedPosition and
 * selectionOffset are written from outside, and onDraw reads them with the child views' edges to
 * place the bar. The bar's color comes from customTabColorizer when one is set, and black
 * otherwise.
 */
package app.live.core.base.common.widget.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.marquee.common.view.SlidingTabLayout;

/**
 * The row of tab views inside SlidingTabLayout. It draws an indicator under the selected tab,
 * moved by selectionOffset toward the next tab while the pager scrolls.
 */
public class SlidingTabStrip extends LinearLayout {

    public int selectedPosition;
    public float selectionOffset;
    public SlidingTabLayout.TabColorizer customTabColorizer;
    public final Paint indicatorPaint = new Paint();
    public final int indicatorHeight;

    public SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout normally skips onDraw, so without this line the indicator would never be
        // drawn.
        setWillNotDraw(false);
        // Three density-independent pixels: density 2.0 gives 6 px.
        indicatorHeight = (int) (getResources().getDisplayMetrics().density * 3);
    }

    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        customTabColorizer = tabColorizer;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn when there are no tabs or when the position is past the last one.
        if (getChildCount() == 0 || selectedPosition >= getChildCount()) {
            return;
        }
        View selected = getChildAt(selectedPosition);
        int left = selected.getLeft();
        int right = selected.getRight();
        if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
            View next = getChildAt(selectedPosition + 1);
            // A linear blend toward the next tab: left 0 and right 100, with next edges 100 and
            // 220, at offset 0.25 give left 25 and right 130.
            left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
            right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
        }
        indicatorPaint.setColor(customTabColorizer != null
                ? customTabColorizer.getIndicatorColor(selectedPosition) : Color.BLACK);
        // The bar covers the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
