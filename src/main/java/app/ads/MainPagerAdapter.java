package app.ads;

import androidx.fragment.app.Fragment;

public class MainPagerAdapter extends h.m.a.r {
    /**
     * The behavior argument is not passed on.
     */
    public MainPagerAdapter(final h.m.a.j_2 fm, final int behavior) {
        super(fm);
    }

    @Override
    public Fragment l(int position) {
        // Only position 0 yields a fragment, and c reports a count of 1.
        switch (position) {

            case 0:
                return new SplashFragment();

            default:
                return null;

        }
    }

    @Override
    public int c() {
        return 1;
    }
}
