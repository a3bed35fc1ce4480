/*
 * Calls go to the framework action bar, unlike AppCompat, which draws its own.
 */
package androidx.appcompat.app;

// Stand-in for androidx.appcompat.app.ActionBar, over the framework action bar.

public abstract class ActionBar {

    public static final int NAVIGATION_MODE_STANDARD = 0;

    /** The framework action bar that does the work. */
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    @SuppressWarnings("deprecation")
    public void setNavigationMode(int mode) {
        bar.setNavigationMode(mode);
    }
}
