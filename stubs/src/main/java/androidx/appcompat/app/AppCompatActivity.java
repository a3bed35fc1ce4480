package androidx.appcompat.app;

// Stand-in for androidx.appcompat.app.AppCompatActivity; the code mostly names it h.b.c.j_2, which
// extends this class. Its action bar wraps the framework action bar (getActionBar()).

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** getSupportActionBar(): null when the window has no action bar. */
    public h.b.c.a x() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new h.b.c.w(bar);
    }

    public ActionBar getSupportActionBar() {
        return x();
    }
}
