package androidx.viewpager.widget;

// Stand-in for androidx.viewpager.widget.PagerAdapter, with the shrunk names the code also uses:
// c() getCount, d(Object) getItemPosition, e(int) getPageTitle, a(ViewGroup,int,Object) destroyItem.

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each real/shrunk pair answers through whichever of the two a subclass overrides: the base of each
 * calls the other once (a flag stops the way back), so overriding either works and nothing runs
 * twice. destroyItem hands on to a(...), where the work is done.
 */
public abstract class PagerAdapter {

    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private final DataSetObservable observable = new DataSetObservable();
    private boolean inCount, inPosition, inTitle;

    public int getCount() {
        if (inCount) {
            return 0;
        }
        inCount = true;
        try {
            return c();
        } finally {
            inCount = false;
        }
    }

    public int c() {
        if (inCount) {
            return 0;
        }
        inCount = true;
        try {
            return getCount();
        } finally {
            inCount = false;
        }
    }

    public int getItemPosition(Object object) {
        if (inPosition) {
            return POSITION_UNCHANGED;
        }
        inPosition = true;
        try {
            return d(object);
        } finally {
            inPosition = false;
        }
    }

    public int d(Object object) {
        if (inPosition) {
            return POSITION_UNCHANGED;
        }
        inPosition = true;
        try {
            return getItemPosition(object);
        } finally {
            inPosition = false;
        }
    }

    public CharSequence getPageTitle(int position) {
        if (inTitle) {
            return null;
        }
        inTitle = true;
        try {
            return e(position);
        } finally {
            inTitle = false;
        }
    }

    public CharSequence e(int position) {
        if (inTitle) {
            return null;
        }
        inTitle = true;
        try {
            return getPageTitle(position);
        } finally {
            inTitle = false;
        }
    }

    public void startUpdate(ViewGroup container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
