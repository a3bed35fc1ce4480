package com.google.android.material.behavior;

// Stand-in for material's com.google.android.material.behavior.SwipeDismissBehavior (shrunk
// names): only the swipe settings that ui/behavior writes and the clamp it calls.

import android.view.View;

public class SwipeDismissBehavior<V extends View> {

    /** swipeDirection: 0 = start to end, 1 = end to start, 2 = any. */
    public int c = 2;
    /** alphaStartSwipeDistance, as a fraction of the view's width. */
    public float e_3 = 0f;
    /** alphaEndSwipeDistance, as a fraction of the view's width. */
    public float f = 0.5f;

    /** clamp(min, value, max). */
    public static float C(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
