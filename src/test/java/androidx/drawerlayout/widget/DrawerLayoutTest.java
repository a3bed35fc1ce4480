package androidx.drawerlayout.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerLayoutTest {

    /** The start drawer starts closed; the toggle (the main screen's home button) opens it and closes it again. */
    @Test
    public void toggleOpensAndClosesTheStartDrawer() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DrawerLayout drawerLayout = new DrawerLayout(activity, null);
        drawerLayout.addView(new View(activity));
        View drawer = new View(activity);
        drawerLayout.addView(drawer, new FrameLayout.LayoutParams(200, -1, Gravity.START));
        activity.setContentView(drawerLayout);
        h.b.c.b toggle = new h.b.c.b(activity, drawerLayout, 0, 0);
        assertFalse(drawer.isShown());

        toggle.g();
        assertTrue(drawer.isShown());
        toggle.g();
        assertFalse(drawer.isShown());
    }
}
