/*
 * Runs refresh and redraw work for an OverByOverFragment on the looper of the thread that created
 * the handler. Nothing runs once the fragment's view is destroyed. The static
 * OverByOverFragment.isLoading flag keeps a refresh or a retry from starting a second commentary
 * load while one is running.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Messages of an OverByOverFragment: the delayed auto-refresh (Bundle "auto.refresh"), what 2
 * (page shown with data held: draw it) and what 1000 (retry after an error).
 */
public class OverByOverHandler extends Handler {
    public final OverByOverFragment fragment;

    public OverByOverHandler(OverByOverFragment overbyover) {
        fragment = overbyover;
    }

    /**
     * Because dispatchMessage is overridden without calling super, posted Runnables and any
     * Handler.Callback are never run; only the message's data and what fields steer it.
     */
    @Override
    public void dispatchMessage(Message message) {

        // Nothing is handled once the fragment's view is gone.
        if (fragment.isViewDestroyed) {
            return;
        }

        Bundle bundle = message.peekData();
        // The auto.refresh flag is tested before what, so a message that carries it counts as a
        // refresh whatever its what value is.
        if (bundle != null && bundle.getBoolean("auto.refresh")) {
            if (!OverByOverFragment.isLoading) {
                fragment.loadCommentary();
            }
            if (bundle.getBoolean("send.analytics.on.auto.refresh")) {
                fragment.refreshActivity();
            }
        } else if (message.what == 2) {
            if (fragment.rootView != null) {
                fragment.displayOverData();
            }
        } else if (message.what == 1000) {
            if (!OverByOverFragment.isLoading) {
                fragment.loadCommentary();
            }
        }
    }
}
