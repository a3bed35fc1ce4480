package androidx.fragment.app;

// Stand-in for androidx.fragment.app.FragmentActivity over android.app.Activity; its fragments live in
// the framework FragmentManager.

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class FragmentActivity extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> FragmentActivity.super.onBackPressed());

    /** ComponentActivity's: with no callbacks it runs the framework's back handling. */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper is made on every call, whereas FragmentActivity returns the same manager
        // each time.
        return new FragmentManager(getFragmentManager());
    }
}
