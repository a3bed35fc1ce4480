package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.CloseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookInterstitialListenerTest {

    @Test
    public void backFallsThroughBothNoFillAnswersToCloseActivity() {
        SplashFragment.atlasConfig = "atlas";
        SplashFragment.hajConfig = "haj";
        SplashFragment.interstitialPlacementId = "mola";
        SplashFragment.moonConfig = "moon";
        SplashFragment.livesConfig = "lives";
        SplashFragment.oprateConfig = "oprate";
        SplashFragment.startAppId = "lower";
        SplashFragment.dairyConfig = "dairy";
        SplashFragment.milkConfig = "milk";
        SplashFragment.adsConfig = "1";
        ALGNSplashScreen screen = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();

        // Facebook interstitial: no fill -> AdMob fallback: no fill -> CloseActivity.
        screen.onBackPressed();
        assertTrue(screen.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CloseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!screen.loadingDialog.isShowing() && screen.isFinishing());
    }
}
