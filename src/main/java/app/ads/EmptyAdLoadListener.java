package app.ads;

import com.bralemex.live.score.ALGNMainActivity;

/**
 * Listener that ignores the callback. No action here.
 */

public class EmptyAdLoadListener implements i.d.b.a.a.x.c {
    /**
     * The activity argument is neither stored nor used anywhere here.
     */
    public EmptyAdLoadListener(final ALGNMainActivity activity) {
    }

    @Override
    public void a(final i.d.b.a.a.x.b onInitializationCompleteStatus) {
    }
}
