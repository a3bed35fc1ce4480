package app.ads;

import com.bralemex.live.score.ALGNSplashScreen;

import i.d.b.a.a.x.b;
import i.d.b.a.a.x.c;

/**
 * The result passed to a() is ignored, and the activity argument is not kept.
 */
public class SplashEmptyCallback implements c {
    public SplashEmptyCallback(ALGNSplashScreen activity) {
    }

    @Override
    public void a(b status) {

    }
}
