/*
 * Wraps a scrolling view, created by the subclass, under a hidden header and turns a long downward
 * drag into a refresh. onInterceptTouchEvent records where a touch starts when isReadyForPull
 * holds, and takes over the gesture once it moves down by more than 8 dp. onTouchEvent then calls
 * setRefreshing on release if the drag went past 64 dp. While refreshing is set, no new pull is
 * taken over until onRefreshComplete clears it.
 */
package app.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A view that holds one scrolling view and reports a downward pull past the top of it to its
 * OnRefreshListener. While the refresh runs a "Refreshing..." header shows; onRefreshComplete() hides it.
 */
public abstract class RefreshableView<T extends View> extends LinearLayout {

    public interface OnRefreshListener<T extends View> {
        void onRefresh(RefreshableView<T> refreshView);
    }

    public final T refreshableView;
    public final TextView header;
    public OnRefreshListener<T> onRefreshListener;
    public boolean refreshing;
    /**
     * Y of the touch that may become a pull, or -1 when no pull is being tracked.
     */
    public float downY = -1;

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setText("Refreshing...");
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 16, 0, 16);
        header.setVisibility(GONE);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // createRefreshableView runs during this constructor, before any subclass field
        // initializers, so an override must not rely on subclass fields.
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the content is scrolled to its top, so a pull down starts a refresh. */
    public abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = isReadyForPull() ? ev.getY() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0 && !refreshing) {
            // The threshold scales with screen density, so 8 dp is 16 px at density 2; returning
            // true sends the rest of the gesture to onTouchEvent.
            return ev.getY() - downY > getResources().getDisplayMetrics().density * 8;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && downY >= 0) {
            // At density 2, a release must land more than 128 px below the start; a cancel resets
            // downY but never starts a refresh.
            boolean pulled = ev.getY() - downY > getResources().getDisplayMetrics().density * 64;
            downY = -1;
            if (pulled && !refreshing && action == MotionEvent.ACTION_UP) {
                setRefreshing();
            }
        }
        // Returning true while a pull is tracked, or on ACTION_DOWN, keeps the move and up events
        // coming to this view.
        return downY >= 0 || action == MotionEvent.ACTION_DOWN;
    }
}
