/*
 * Drawer toggle that keeps the standard ActionBarDrawerToggle indicator handling. It also asks the
 * hosting activity to rebuild its options menu each time the drawer finishes opening or closing,
 * so the menu can reflect the drawer state.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bralemex.live.score.NavigationDrawerFragment;

public class NavigationDrawerToggle extends ActionBarDrawerToggle {
    public final NavigationDrawerFragment fragment;

    public NavigationDrawerToggle(final NavigationDrawerFragment fragment, final Activity activity, final DrawerLayout drawerLayout, final int drawerImageRes, final int closeRes) {
        super(activity, drawerLayout, drawerImageRes, closeRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        // The super call runs first, so the toggle's own indicator update comes before the menu is
        // rebuilt.
        super.onDrawerOpened(drawerView);

        // The options menu is invalidated only while fragment.isAdded() holds.
        if (this.fragment.isAdded()) {
            this.fragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onDrawerClosed(final View drawerView) {
        super.onDrawerClosed(drawerView);

        // Same guard as in onDrawerOpened, because a fragment that is not added may have no
        // activity to invalidate.
        if (this.fragment.isAdded()) {
            this.fragment.getActivity().invalidateOptionsMenu();
        }
    }
}
