package h.b.c;

// Stand-in for androidx.appcompat.app.ActionBar under its shrunk name h.b.c.a, over the framework
// action bar.

public abstract class a extends androidx.appcompat.app.ActionBar {

    protected a(android.app.ActionBar bar) {
        super(bar);
    }

    /** setDisplayShowTitleEnabled */
    public void c(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    /** setNavigationMode */
    @SuppressWarnings("deprecation")
    public void d(int mode) {
        bar.setNavigationMode(mode);
    }
}
