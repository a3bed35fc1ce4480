package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsScratchTest {
    @Test
    public void nativeChain() {
        SplashFragment.hajConfig = "haj"; SplashFragment.livesConfig = "lives"; SplashFragment.atlasConfig = "a"; SplashFragment.moonConfig = "m";
        SplashFragment.interstitialPlacementId = "i"; SplashFragment.oprateConfig = "o"; SplashFragment.adsConfig = "1";
        ALGNSplashScreen screen = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.startappnative).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.startappbannerlayout).getVisibility());
        android.view.LayoutInflater.from(screen).inflate(R.layout.native_layout, null);
        android.view.LayoutInflater.from(screen).inflate(R.layout.ad_unified, null);
    }
}
