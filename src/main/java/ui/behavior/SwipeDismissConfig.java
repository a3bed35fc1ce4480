package ui.behavior;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Writes three fields straight into the given behavior; nothing is kept here.
 */
public class SwipeDismissConfig {

    public SwipeDismissConfig(SwipeDismissBehavior<?> behavior) {
        behavior.e_3 = SwipeDismissBehavior.C(0f, 0.1f, 1f);
        behavior.f = SwipeDismissBehavior.C(0f, 0.6f, 1f);
        behavior.c = 0;
    }

}
