package androidx.appcompat.app;

// Stand-in for androidx.appcompat.app.AppCompatActivity; the code mostly names it h.b.c.j_2, which
// extends this class. Its action bar wraps the framework action bar (getActionBar()).

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private h.b.c.w supportActionBar;

    /** getSupportActionBar(): null when the window has no action bar. */
    public h.b.c.a x() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.bar != bar) {
            supportActionBar = new h.b.c.w(bar);
        }
        return supportActionBar;
    }

    public ActionBar getSupportActionBar() {
        return x();
    }
}
