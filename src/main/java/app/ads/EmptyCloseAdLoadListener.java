package app.ads;

import com.bralemex.live.score.CloseActivity;

public class EmptyCloseAdLoadListener implements i.d.b.a.a.x.c {
    /**
     * The activity argument is neither stored nor used anywhere here.
     */
    public EmptyCloseAdLoadListener(final CloseActivity activity) {
    }

    @Override
    public void a(final i.d.b.a.a.x.b onInitializationCompleteStatus) {
    }
}
