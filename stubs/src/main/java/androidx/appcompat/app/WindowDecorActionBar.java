package androidx.appcompat.app;

// Stand-in for androidx.appcompat.app.WindowDecorActionBar, the action bar of an activity's window:
// the ActionBar over the framework action bar.

public class WindowDecorActionBar extends ActionBar {

    WindowDecorActionBar(android.app.ActionBar bar) {
        super(bar);
    }
}
