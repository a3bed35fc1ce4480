/*
 * Pager adapter with a single page, a SplashFragment that getItem creates anew;
 * FragmentStatePagerAdapter saves and restores that fragment's state.
 */
package app.ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public MainPagerAdapter(final FragmentManager fm, final int behavior) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 yields a fragment, and getCount reports a count of 1.
        switch (position) {

            case 0:
                return new SplashFragment();

            default:
                return null;

        }
    }

    @Override
    public int getCount() {
        // A count of 1 keeps the pager from asking for any position where getItem returns null.
        return 1;
    }
}
