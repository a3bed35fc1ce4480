package androidx.appcompat.app;

// Stand-in for androidx.appcompat.app.AppCompatActivity; its action bar wraps the framework action
// bar (getActionBar()).

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** Null when the window has no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper is made on every call, whereas AppCompatActivity returns the same action
        // bar each time.
        return bar == null ? null : new WindowDecorActionBar(bar);
    }
}
