package androidx.fragment.app;

// Stand-in for androidx.fragment.app.FragmentManager, over the framework android.app.FragmentManager
// that does the work.

public class FragmentManager {

    /** The framework manager that does the work. */
    final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) fm.findFragmentById(id);
    }
}
