/*
 * Robolectric test that pressing Back on the splash screen, when both interstitial sources report
 * no fill, first shows the loading dialog and then starts CloseActivity and finishes the screen.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.CloseActivity;

import app.testing.Feed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookInterstitialListenerTest {

    @Test
    public void backFallsThroughBothNoFillAnswersToCloseActivity() {
        Feed.passConfigCheck();
        // Set before the activity is built, so the splash screen is set up with this ad
        // configuration.
        SplashFragment.adsConfig = "1";
        ALGNSplashScreen screen = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();

        // Facebook interstitial: no fill -> AdMob fallback: no fill -> CloseActivity.
        screen.onBackPressed();
        // The dialog is already open before any queued work runs.
        assertTrue(screen.loadingDialog.isShowing());
        // Drains the main looper so the queued callbacks run before the started activity and the
        // dialog are checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CloseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!screen.loadingDialog.isShowing() && screen.isFinishing());
    }
}
