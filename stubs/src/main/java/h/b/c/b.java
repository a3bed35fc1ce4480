package h.b.c;

// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (shrunk member names): listens to a
// DrawerLayout and keeps the activity's framework action bar home button (a three-bar icon and its
// description) in step with the start drawer; g() opens or closes that drawer.

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class b implements DrawerLayout.d {

    /** The activity delegate (mActivityImpl). */
    public final Delegate a_4;
    /** mDrawerIndicatorEnabled. */
    public boolean e = true;
    /** Content-description string res for "open drawer" (f) and "close drawer" (g). */
    public final int f;
    public final int g;

    final DrawerLayout drawerLayout;
    final Slider slider;

    public b(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
             int closeDrawerContentDescRes) {
        this.a_4 = new Delegate(activity);
        this.drawerLayout = drawerLayout;
        this.f = openDrawerContentDescRes;
        this.g = closeDrawerContentDescRes;
        this.slider = new Slider(activity.getResources().getDisplayMetrics().density);
    }

    /** setPosition: 0 = closed, 1 = open. */
    public void e(float position) {
        slider.position = position;
        slider.invalidateSelf();
    }

    /** syncState: sets the icon and its description from the drawer's current state. */
    public void f() {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        boolean open = drawer != null && drawerLayout.m(drawer);
        e(open ? 1 : 0);
        if (e) {
            a_4.a(slider, open ? g : f);
        }
    }

    /** toggle: closes the start drawer when it is open, else opens it. */
    public void g() {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (drawerLayout.m(drawer)) {
            drawerLayout.b(drawer, true);
        } else {
            drawerLayout.q(drawer, true);
        }
    }

    /** onDrawerOpened. */
    @Override
    public void c(View drawerView) {
        e(1);
        if (e) {
            a_4.d(g);
        }
    }

    /** onDrawerClosed. */
    @Override
    public void d(View drawerView) {
        e(0);
        if (e) {
            a_4.d(f);
        }
    }

    /** ActionBarDrawerToggle.Delegate over the activity's framework action bar. */
    public static class Delegate {
        final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** setActionBarUpIndicator. */
        void a(Drawable upDrawable, int contentDescRes) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(upDrawable);
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }

        /** getThemeUpIndicator. */
        public Drawable c() {
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            Drawable result = a.getDrawable(0);
            a.recycle();
            return result;
        }

        /** setActionBarDescription. */
        public void d(int contentDescRes) {
            ActionBar actionBar = activity.getActionBar();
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
