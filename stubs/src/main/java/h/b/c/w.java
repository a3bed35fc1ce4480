package h.b.c;

// Stand-in for androidx.appcompat.app.WindowDecorActionBar (shrunk name h.b.c.w), over the framework
// action bar; field f stands for its DecorToolbar (ToolbarWidgetWrapper).

public class w extends a {

    /** mDecorToolbar */
    public final DecorToolbar f;

    public w(android.app.ActionBar bar) {
        super(bar);
        f = new DecorToolbar(bar);
    }

    /** setDisplayOptions(options, mask) */
    public void i(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    // Stand-in for androidx.appcompat.widget.DecorToolbar, as far as the code calls it.
    public static class DecorToolbar {
        final android.app.ActionBar bar;

        DecorToolbar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        /** setHomeButtonEnabled */
        public void l(boolean enabled) {
            bar.setHomeButtonEnabled(enabled);
        }

        public void setTitle(CharSequence title) {
            bar.setTitle(title);
        }
    }
}
