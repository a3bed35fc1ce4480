package h.i.c;

// Stand-in for androidx.core.content.ContextCompat (shrunk name h.i.c.a): getColor over the framework.

import android.content.Context;

public class a {

    /** getColor(context, id) */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
