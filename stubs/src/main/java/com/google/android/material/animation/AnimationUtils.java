/*
 * lerp(0, 10, 0.25f) gives 0 + round(2.5) = 3.
 */
package com.google.android.material.animation;

// Stand-in for material's com.google.android.material.animation.AnimationUtils: only lerp for ints.

public class AnimationUtils {

    /** start + round(fraction * (end - start)). */
    public static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
