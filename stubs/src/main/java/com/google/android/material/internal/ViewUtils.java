/*
 * Same result as material's: dp times display density.
 */
package com.google.android.material.internal;

// Stand-in for material's com.google.android.material.internal.ViewUtils: only the dp-to-pixels
// helper.

import android.content.Context;
import android.util.TypedValue;

public class ViewUtils {

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
