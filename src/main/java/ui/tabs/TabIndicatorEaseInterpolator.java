/*
 * Moves the indicator between two tabs with sine curves in place of the linear blend of
 * TabIndicatorInterpolator. The left and right edges get different curves depending on the
 * direction of travel, and the vertical bounds are kept.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves the indicator edges with sine easing: the leading edge eases in, the trailing edge eases out.
 */
public class TabIndicatorEaseInterpolator extends TabIndicatorInterpolator {

    public static float easeInSine(float value) {
        // Maps 0 to 0 and 1 to 1 along 1 - cos(value*pi/2); at 0.5 it gives about 0.293, so motion
        // starts slowly.
        return (float) (1 - Math.cos((value * Math.PI) / 2));
    }

    @Override
    public void updateIndicator(TabLayout tabLayout, View startTitle, View endTitle, float value,
                                final Drawable indicator) {
        RectF startIndicator = getTabRect(tabLayout, startTitle);
        RectF endIndicator = getTabRect(tabLayout, endTitle);
        float leftFraction;
        float rightFraction;
        boolean isMovingRight = startIndicator.left < endIndicator.left;
        if (isMovingRight) {
            leftFraction = easeInSine(value);
            // Moving right at value 0.5, the right edge has covered 0.707 of its distance and the
            // left edge 0.293, so the indicator stretches and then shrinks. Moving left, the roles
            // swap.
            rightFraction = (float) Math.sin((value * Math.PI) / 2);
        } else {
            leftFraction = (float) Math.sin((value * Math.PI) / 2);
            rightFraction = easeInSine(value);
        }

        // Edge positions are cut to int before lerp, so fractional tab positions are dropped.
        int left = AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, leftFraction);
        int right = AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, rightFraction);

        indicator.setBounds(left, indicator.getBounds().top, right, indicator.getBounds().bottom);
    }

}
