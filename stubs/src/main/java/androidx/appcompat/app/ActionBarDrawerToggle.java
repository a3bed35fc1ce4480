package androidx.appcompat.app;

// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: listens to a DrawerLayout and keeps the
// activity's framework action bar home button (a three-bar icon and its description) in step with
// the start drawer; the home button opens or closes that drawer.

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final Delegate activityImpl;
    private final DrawerLayout drawerLayout;
    private final Slider slider;
    /**
     * Fixed at true with no setter, whereas the library's toggle lets setDrawerIndicatorEnabled
     * turn the drawer icon off.
     */
    private final boolean drawerIndicatorEnabled = true;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;
    private Drawable homeAsUpIndicator;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
                                 int closeDrawerContentDescRes) {
        this.activityImpl = new Delegate(activity);
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        this.slider = new Slider(activity.getResources().getDisplayMetrics().density);
    }

    /** Sets the icon and its description from the drawer's current state. */
    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(Gravity.START);
        setPosition(open ? 1 : 0);
        if (drawerIndicatorEnabled) {
            activityImpl.setActionBarUpIndicator(slider, open ? closeDrawerContentDescRes : openDrawerContentDescRes);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        homeAsUpIndicator = activityImpl.getThemeUpIndicator();
        syncState();
    }

    /** The home button toggles the start drawer: true when it did. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home && drawerIndicatorEnabled) {
            toggle();
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The icon moves only here and in onDrawerClosed, jumping between the two ends, whereas
        // the library also follows the drawer through onDrawerSlide.
        setPosition(1);
        if (drawerIndicatorEnabled) {
            activityImpl.setActionBarDescription(closeDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0);
        if (drawerIndicatorEnabled) {
            activityImpl.setActionBarDescription(openDrawerContentDescRes);
        }
    }

    /** Closes the start drawer when it is open, else opens it. */
    void toggle() {
        // The library's toggle tests isDrawerVisible and respects the drawer lock mode; this stub
        // ignores lock mode and tests only isDrawerOpen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /** 0 = closed, 1 = open. */
    private void setPosition(float position) {
        // The library passes this as progress to its DrawerArrowDrawable; here the Slider just
        // stores the value and redraws.
        slider.position = position;
        slider.invalidateSelf();
    }

    /** The activity delegate over the activity's framework action bar. */
    static class Delegate {
        final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(upDrawable);
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }

        Drawable getThemeUpIndicator() {
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            Drawable result = a.getDrawable(0);
            a.recycle();
            return result;
        }

        void setActionBarDescription(int contentDescRes) {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }

    /** The home icon: three bars whose outer bars shorten into an arrow head as the drawer opens. */
    static class Slider extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int size;
        float position;

        Slider(float density) {
            size = (int) (24 * density);
            // Colour and stroke width are fixed here, whereas the library's arrow drawable takes
            // them from the theme.
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(2 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect r = getBounds();
            float w = r.width() * 0.75f;
            float left = r.left + (r.width() - w) / 2;
            float cy = r.exactCenterY();
            float gap = r.height() / 4f;
            float outer = w - position * w / 2;
            canvas.drawLine(left, cy, left + w, cy, paint);
            canvas.drawLine(left, cy - gap + position * gap / 2, left + outer, cy - gap, paint);
            canvas.drawLine(left, cy + gap - position * gap / 2, left + outer, cy + gap, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
