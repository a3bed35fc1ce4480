package androidx.appcompat.app;

// Stand-in for androidx.appcompat.app.ActionBar under its real name, over the framework action bar;
// its shrunk name is h.b.c.a (which extends this class).

public abstract class ActionBar {

    /** The framework action bar that does the work. */
    public final android.app.ActionBar bar;

    protected ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
