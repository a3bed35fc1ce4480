/*
 * Re-syncs the drawer toggle's indicator with the drawer's current open or closed state; the
 * fragment's drawerToggle must be set before run is called.
 */
package app.ads;

import com.bralemex.live.score.NavigationDrawerFragment;

public class DrawerCloseRunnable implements Runnable {
    public final NavigationDrawerFragment fragment;

    public DrawerCloseRunnable(final NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();

    }
}
