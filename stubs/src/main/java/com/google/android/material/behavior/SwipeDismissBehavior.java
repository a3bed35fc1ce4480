/*
 * Unlike material's class, this is no CoordinatorLayout behavior: it stores the settings but never
 * drags or dismisses a view.
 */
package com.google.android.material.behavior;

// Stand-in for material's com.google.android.material.behavior.SwipeDismissBehavior: only the swipe
// settings that ui/behavior sets.

import android.view.View;

public class SwipeDismissBehavior<V extends View> {

    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    int swipeDirection = SWIPE_DIRECTION_ANY;
    /** As a fraction of the view's width. */
    float alphaStartSwipeDistance = 0f;
    /** As a fraction of the view's width. */
    float alphaEndSwipeDistance = 0.5f;

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }

    public void setStartAlphaSwipeDistance(float fraction) {
        alphaStartSwipeDistance = clamp(0f, fraction, 1f);
    }

    public void setEndAlphaSwipeDistance(float fraction) {
        alphaEndSwipeDistance = clamp(0f, fraction, 1f);
    }

    static float clamp(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
