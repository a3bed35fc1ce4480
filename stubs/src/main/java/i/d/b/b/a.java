package i.d.b.b;

// Stand-in for material's com.google.android.material.internal.ViewUtils (shrunk names): only the
// dp-to-pixels helper.

import android.content.Context;
import android.util.TypedValue;

public class a {

    /** dpToPx(context, dp). */
    public static float o(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
