package androidx.viewpager.widget;

// Stand-in for androidx.viewpager.widget.ViewPager: a small working pager. It keeps its adapter's
// current page and the pages within the offscreen limit as its children, shows the current page,
// lays the others beside it out of sight, turns pages on setCurrentItem or a horizontal drag, and
// tells its page listeners (addOnPageChangeListener and setOnPageChangeListener).
// Children that are not pages (e.g. a PagerTabStrip in the layout) are decor: laid out at the top
// (or bottom, by layout_gravity), the pages below them.

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int gravity = Gravity.TOP;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
            gravity = a.getInteger(0, Gravity.TOP);
            a.recycle();
        }
    }

    static class ItemInfo {
        Object object;
        int position;
    }

    /** Null until someone adds one. */
    private List<OnPageChangeListener> onPageChangeListeners;

    private OnPageChangeListener listener;
    private PagerAdapter adapter;
    private int curItem;
    private int offscreenLimit = 1;
    private int scrollState = SCROLL_STATE_IDLE;
    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int touchSlop;
    private float downX;
    private int dragOffset;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        curItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
        // A title strip among the children shows the new adapter's titles.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PagerTabStrip) {
                ((PagerTabStrip) getChildAt(i)).updateTitles();
            }
        }
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList<>();
        }
        onPageChangeListeners.add(l);
    }

    public void removeOnPageChangeListener(OnPageChangeListener l) {
        if (onPageChangeListeners != null) {
            onPageChangeListeners.remove(l);
        }
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, isLaidOut());
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == curItem && !items.isEmpty()) {
            return;
        }
        // There is no animation: the state goes to SETTLING and back to IDLE within this call,
        // whereas ViewPager scrolls over time before it reports IDLE.
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        curItem = item;
        populate();
        dispatchSelected(item);
        dispatchScrolled(item, 0f, 0);
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        limit = Math.max(1, limit);
        if (limit != offscreenLimit) {
            offscreenLimit = limit;
            populate();
        }
    }

    private void dispatchScrolled(int position, float offset, int offsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) {
                l.onPageScrolled(position, offset, offsetPixels);
            }
        }
    }

    private void dispatchSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) {
                l.onPageSelected(position);
            }
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) {
                l.onPageScrollStateChanged(state);
            }
        }
    }

    void dataSetChanged() {
        int count = adapter.getCount();
        boolean changed = false;
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            changed = true;
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            } else {
                // The current page is not followed to its new position, whereas ViewPager moves
                // curItem along with it.
                ii.position = newPos;
            }
        }
        adapter.finishUpdate(this);
        int newCur = Math.max(0, Math.min(curItem, count - 1));
        boolean selectionChanged = newCur != curItem;
        curItem = newCur;
        populate();
        if (selectionChanged) {
            dispatchSelected(curItem);
        }
        if (changed || selectionChanged) {
            requestLayout();
        }
    }

    /** Instantiates the pages within the offscreen limit of the current one, destroys the rest. */
    void populate() {
        if (adapter == null) {
            return;
        }
        // A count that changed without notifyDataSetChanged is just used, whereas ViewPager throws
        // IllegalStateException.
        int count = adapter.getCount();
        int first = Math.max(0, curItem - offscreenLimit);
        int last = Math.min(count - 1, curItem + offscreenLimit);
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            if (ii.position < first || ii.position > last) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = first; pos <= last; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = adapter.instantiateItem(this, pos);
                items.add(ii);
            }
        }
        ItemInfo current = infoForPosition(curItem);
        adapter.setPrimaryItem(this, curItem, current != null ? current.object : null);
        adapter.finishUpdate(this);
        updatePageVisibility();
        requestLayout();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    /** The page a child shows, or null for a decor child. */
    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child that is not a page counts as decor here, whereas ViewPager treats only
            // views whose class is annotated @DecorView that way.
            if (child.getVisibility() != GONE && infoForChild(child) == null) {
                int hSpec = child.getLayoutParams().height >= 0
                        ? MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), hSpec);
                innerHeight -= child.getMeasuredHeight();
            }
        }
        innerHeight = Math.max(0, innerHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && infoForChild(child) != null) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || infoForChild(child) != null) {
                continue;
            }
            int h = child.getMeasuredHeight();
            // Only vertical gravity is honoured, so decor goes at the top or bottom, whereas
            // ViewPager can also place decor at the left or right.
            int gravity = child.getLayoutParams() instanceof LayoutParams
                    ? ((LayoutParams) child.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK : Gravity.TOP;
            if (gravity == Gravity.BOTTOM) {
                child.layout(left, bottom - h, left + width, bottom);
                bottom -= h;
            } else {
                child.layout(left, top, left + width, top + h);
                top += h;
            }
        }
        layoutPages(left, top, width, bottom);
    }

    private void layoutPages(int left, int top, int width, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = infoForChild(child);
            if (ii == null) {
                continue;
            }
            int x = left + (ii.position - curItem) * width + dragOffset;
            child.layout(x, top, x + width, bottom);
        }
        updatePageVisibility();
    }

    /** Out of sight pages are hidden, so only the current page (and its neighbour while dragged) shows. */
    private void updatePageVisibility() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = infoForChild(child);
            if (ii == null) {
                continue;
            }
            boolean seen = ii.position == curItem || (dragOffset != 0 && Math.abs(ii.position - curItem) == 1);
            int visibility = seen ? VISIBLE : INVISIBLE;
            if (child.getVisibility() != visibility) {
                // Pages are hidden and shown here, whereas ViewPager leaves page visibility alone
                // and moves pages by scrolling.
                child.setVisibility(visibility);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A page's fragment view may arrive after populate(): show or hide it now, place it on layout.
        updatePageVisibility();
        requestLayout();
    }

    // --- a horizontal drag turns the page ---

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (adapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(ev.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int dx = (int) (ev.getX() - downX);
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(dx) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    // No pulling past the first or last page.
                    if ((curItem == 0 && dx > 0) || (curItem == adapter.getCount() - 1 && dx < 0)) {
                        dx = 0;
                    }
                    dragOffset = dx;
                    requestLayout();
                    if (width > 0) {
                        int position = dx > 0 ? curItem - 1 : curItem;
                        float offset = dx > 0 ? 1f - dx / (float) width : -dx / (float) width;
                        dispatchScrolled(position, offset == 1f ? 0f : offset, (int) (offset * width));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    return true;
                }
                int dx = dragOffset;
                dragOffset = 0;
                int target = curItem;
                // Only a drag of more than a third of the width turns the page, and velocity is
                // not measured, whereas ViewPager also turns on a fling.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && width > 0 && Math.abs(dx) > width / 3) {
                    target = dx < 0 ? curItem + 1 : curItem - 1;
                }
                if (dx == 0) {
                    // Nothing moved (an edge): the drag just ends.
                    requestLayout();
                    setScrollState(SCROLL_STATE_IDLE);
                    return true;
                }
                setScrollState(SCROLL_STATE_SETTLING);
                if (target != curItem) {
                    curItem = target;
                    populate();
                    dispatchSelected(target);
                }
                dispatchScrolled(curItem, 0f, 0);
                requestLayout();
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            }
            default:
                return true;
        }
    }
}
