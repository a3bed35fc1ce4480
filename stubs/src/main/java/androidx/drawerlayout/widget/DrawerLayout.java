package androidx.drawerlayout.widget;

// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose
// children with a horizontal layout_gravity (start/left/end/right) are drawers, laid over the
// content and shown only while open. A touch outside an open drawer closes it.

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only two callbacks here, whereas DrawerLayout's listener also has onDrawerSlide and
     * onDrawerStateChanged.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public void setDrawerListener(DrawerListener listener) {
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
            if (isDrawer(child) && isDrawerOpen(child)) {
                return child;
            }
        }
        return null;
    }

    /** The drawer with the given gravity (e.g. Gravity.START), or null. */
    View findDrawerWithGravity(int gravity) {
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

    /** Opens the drawer with the given gravity (e.g. Gravity.START). */
    public void openDrawer(int gravity) {
        View drawerView = findDrawerWithGravity(gravity);
        // A gravity with no drawer is ignored here, whereas DrawerLayout throws
        // IllegalArgumentException.
        if (drawerView != null) {
            openDrawer(drawerView, true);
        }
    }

    /** Closes the drawer with the given gravity (e.g. Gravity.START). */
    public void closeDrawer(int gravity) {
        View drawerView = findDrawerWithGravity(gravity);
        // As in openDrawer(int), a missing drawer is ignored, whereas DrawerLayout throws
        // IllegalArgumentException.
        if (drawerView != null) {
            closeDrawer(drawerView, true);
        }
    }

    /** Whether the drawer with the given gravity (e.g. Gravity.START) is open; false when there is none. */
    public boolean isDrawerOpen(int gravity) {
        View drawerView = findDrawerWithGravity(gravity);
        return drawerView != null && isDrawerOpen(drawerView);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Drawers start closed.
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    public void openDrawer(View drawerView, boolean animate) {
        if (isDrawerOpen(drawerView)) {
            return;
        }
        // The drawer shows at once and the animate flag is ignored, whereas DrawerLayout slides it
        // in.
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        if (listener != null) {
            listener.onDrawerOpened(drawerView);
        }
    }

    public void closeDrawer(View drawerView, boolean animate) {
        if (!isDrawerOpen(drawerView)) {
            return;
        }
        drawerView.setVisibility(INVISIBLE);
        if (listener != null) {
            listener.onDrawerClosed(drawerView);
        }
    }

    public boolean isDrawerOpen(View drawerView) {
        // Open means visible, and any child is accepted, whereas DrawerLayout throws
        // IllegalArgumentException for a view that is not a drawer.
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
            closeDrawer(drawer, true);
        }
        return true;
    }
}
