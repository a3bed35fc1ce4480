package androidx.drawerlayout.widget;

// Stand-in for androidx.drawerlayout.widget.DrawerLayout (shrunk member names): a FrameLayout whose
// children with a horizontal layout_gravity (start/left/end/right) are drawers, laid over the
// content and shown only while open. A touch outside an open drawer closes it.

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    d listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** DrawerListener: c = onDrawerOpened, d = onDrawerClosed. */
    public interface d {
        void c(View drawerView);

        void d(View drawerView);
    }

    public void setDrawerListener(d listener) {
        this.listener = listener;
    }

    boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return false;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT;
    }

    View openDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && m(child)) {
                return child;
            }
        }
        return null;
    }

    /** The drawer with the given gravity (e.g. Gravity.START), or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                        getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (g == wanted) {
                    return child;
                }
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Drawers start closed.
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    /** openDrawer(drawerView, animate). */
    public void q(View drawerView, boolean animate) {
        if (m(drawerView)) {
            return;
        }
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        if (listener != null) {
            listener.c(drawerView);
        }
    }

    /** closeDrawer(drawerView, animate). */
    public void b(View drawerView, boolean animate) {
        if (!m(drawerView)) {
            return;
        }
        drawerView.setVisibility(INVISIBLE);
        if (listener != null) {
            listener.d(drawerView);
        }
    }

    /** isDrawerOpen(drawerView). */
    public boolean m(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = openDrawer();
        if (drawer != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < drawer.getLeft() || ev.getX() >= drawer.getRight())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View drawer = openDrawer();
        if (drawer == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            b(drawer, true);
        }
        return true;
    }
}
