package ui.behavior;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Sets the given behavior's swipe settings; nothing is kept here.
 */
public class SwipeDismissConfig {

    public SwipeDismissConfig(SwipeDismissBehavior<?> behavior) {
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setEndAlphaSwipeDistance(0.6f);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

}
