package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bralemex.live.score.NavigationDrawerFragment;

public class NavigationDrawerToggle extends h.b.c.b {
    public final NavigationDrawerFragment fragment;

    public NavigationDrawerToggle(final NavigationDrawerFragment fragment, final Activity activity, final DrawerLayout drawerLayout, final int drawerImageRes, final int closeRes) {
        super(activity, drawerLayout, drawerImageRes, closeRes);
        this.fragment = fragment;
    }

    /**
     * c and d mirror each other: c passes 1 and super.g, d passes 0 and super.f.
     */
    @Override
    public void c(final View drawerView) {
        super.e(1);

        if (super.e) {
            a_4.d(super.g);
        }

        // The options menu is invalidated only while fragment.D() holds.
        if (this.fragment.D()) {
            this.fragment.i().invalidateOptionsMenu();
        }
    }

    @Override
    public void d(final View drawerView) {
        super.e(0);

        if (super.e) {
            a_4.d(super.f);
        }

        if (this.fragment.D()) {
            this.fragment.i().invalidateOptionsMenu();
        }
    }
}
