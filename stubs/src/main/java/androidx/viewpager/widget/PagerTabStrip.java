package androidx.viewpager.widget;

// Stand-in for androidx.viewpager.widget.PagerTabStrip: placed as a child of a ViewPager, it shows
// the titles of the previous, current and next pages, underlines the current one, and a tap on a
// neighbour's title turns the pager to it. The titles take the layout's android:textColor and follow
// the adapter that the pager holds (the pager tells the strip when it gets a new one).

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

    final TextView prev;
    final TextView current;
    final TextView next;
    final Paint indicatorPaint = new Paint();
    boolean drawFullUnderline = true;
    ViewPager pager;

    public PagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        // A fixed default colour, whereas PagerTabStrip starts its indicator from the text colour.
        indicatorPaint.setColor(0xFF2196F3);
        prev = addTitle(context, -1);
        current = addTitle(context, 0);
        next = addTitle(context, 1);
        // Only android:textColor is read, whereas PagerTitleStrip also takes textAppearance,
        // textSize and gravity from the layout.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textColor});
        ColorStateList color = a.getColorStateList(0);
        a.recycle();
        if (color != null) {
            prev.setTextColor(color);
            current.setTextColor(color);
            next.setTextColor(color);
        }
    }

    private TextView addTitle(Context context, final int step) {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        title.setPadding(pad, pad, pad, pad);
        if (step != 0) {
            title.setAlpha(0.6f);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null && pager.getAdapter() != null) {
                        pager.setCurrentItem(pager.getCurrentItem() + step);
                    }
                }
            });
        }
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return title;
    }

    public void setDrawFullUnderline(boolean drawFull) {
        drawFullUnderline = drawFull;
        invalidate();
    }

    public void setTextSize(int unit, float size) {
        prev.setTextSize(unit, size);
        current.setTextSize(unit, size);
        next.setTextSize(unit, size);
    }

    public void setTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof ViewPager) {
            pager = (ViewPager) parent;
            pager.removeOnPageChangeListener(this);
            pager.addOnPageChangeListener(this);
        }
        updateTitles();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = null;
    }

    void updateTitles() {
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        int count = adapter != null ? adapter.getCount() : 0;
        int item = pager != null ? pager.getCurrentItem() : 0;
        setTitle(prev, adapter, item - 1, count);
        setTitle(current, adapter, item, count);
        setTitle(next, adapter, item + 1, count);
    }

    private static void setTitle(TextView view, PagerAdapter adapter, int position, int count) {
        CharSequence title = position >= 0 && position < count ? adapter.getPageTitle(position) : null;
        String text = title != null ? title.toString() : "";
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float density = getResources().getDisplayMetrics().density;
        int indicator = (int) (3 * density);
        canvas.drawRect(current.getLeft(), height - indicator, current.getRight(), height, indicatorPaint);
        if (drawFullUnderline) {
            canvas.drawRect(0, height - Math.max(1, (int) density), getWidth(), height, indicatorPaint);
        }
    }

    /**
     * Scrolling is ignored, so the titles change only when a page is selected, whereas
     * PagerTitleStrip slides them along with the pages.
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTitles();
    }
}
