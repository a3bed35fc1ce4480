package h.m.a;

// Stand-in for androidx.fragment.app.FragmentActivity (shrunk name h.m.a.e), over android.app.Activity;
// its fragments live in the framework FragmentManager.

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class e extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> e.super.onBackPressed());

    /** ComponentActivity's: with no callbacks it runs the framework's back handling. */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** getSupportFragmentManager() */
    public j_2 s() {
        return new k_2(getFragmentManager());
    }

    public j_2 getSupportFragmentManager() {
        return s();
    }
}
