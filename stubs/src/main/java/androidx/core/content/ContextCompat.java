package androidx.core.content;

// Stand-in for androidx.core.content.ContextCompat: getColor over the framework.

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        // Context.getColor exists only from API 23, whereas ContextCompat also serves older
        // levels.
        return context.getColor(id);
    }
}
