package h.m.a;

// Stand-in for androidx.fragment.app.FragmentManager (shrunk name h.m.a.j_2), over the framework
// android.app.FragmentManager. The one concrete kind is k_2 (FragmentManagerImpl, also named k).

import androidx.fragment.app.Fragment;

public abstract class j_2 {

    /** The framework manager that does the work. */
    public final android.app.FragmentManager fm;

    j_2(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    /** findFragmentById */
    public Fragment a(int id) {
        return (Fragment) fm.findFragmentById(id);
    }

    /** findFragmentByTag */
    public Fragment b(String tag) {
        return (Fragment) fm.findFragmentByTag(tag);
    }
}
