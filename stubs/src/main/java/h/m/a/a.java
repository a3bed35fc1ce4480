package h.m.a;

// Stand-in for androidx.fragment.app.BackStackRecord (FragmentTransaction, shrunk name h.m.a.a),
// over a framework android.app.FragmentTransaction.

import androidx.fragment.app.Fragment;

public class a {

    public final android.app.FragmentTransaction t;

    public a(k manager) {
        t = manager.fm.beginTransaction();
    }

    /** add(containerViewId, fragment, tag) */
    public a f(int containerViewId, Fragment fragment, String tag) {
        t.add(containerViewId, fragment, tag);
        return this;
    }

    /** remove(fragment) */
    public a e(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    /** commit() */
    public int c() {
        return t.commit();
    }

    /** commitAllowingStateLoss() */
    public int i() {
        return t.commitAllowingStateLoss();
    }
}
