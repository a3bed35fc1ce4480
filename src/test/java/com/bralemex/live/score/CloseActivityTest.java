/*
 * Checks that CloseActivity's ad chain ends by showing its last native slot when no earlier slot
 * fills, and that the "no" button returns to a fresh splash and finishes.
 */
package com.bralemex.live.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.testing.Feed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseActivityTest {

    @Test
    public void adChainsEndInStartAppSlotAndNoOpensFreshSplash() {
        Feed.passConfigCheck();
        CloseActivity activity = Robolectric.setupActivity(CloseActivity.class);
        // Runs the posted ad callbacks so the chain reaches its last step before the visibility
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Facebook native: no fill -> AdMob native: no fill -> the StartApp native slot shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startappnative).getVisibility());

        activity.findViewById(R.id.no).performClick();
        assertEquals(ALGNSplashScreen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Finishing matters: otherwise the closing screen would stay under the new splash.
        assertTrue(activity.isFinishing());
    }
}
