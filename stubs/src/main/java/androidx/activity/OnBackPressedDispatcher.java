package androidx.activity;

// Stand-in for androidx.activity.OnBackPressedDispatcher: no callbacks are ever added by the code,
// so onBackPressed() runs the activity's own (framework) back handling.

public class OnBackPressedDispatcher {

    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * The library runs the fallback only when no enabled callback takes the press; this stub
     * always runs it.
     */
    public void onBackPressed() {
        fallback.run();
    }
}
