package h.d.a;

// Stand-in for androidx.browser.customtabs.CustomTabsIntent (shrunk names): an ACTION_VIEW intent
// marked as a custom-tabs request; a(context, url) opens the url with it.

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class c {

    /** The intent (intent). */
    public final Intent a_4;

    c(Intent intent) {
        this.a_4 = intent;
    }

    /** launchUrl. */
    public void a(Context context, Uri url) {
        a_4.setData(url);
        context.startActivity(a_4);
    }

    /** CustomTabsIntent.Builder. */
    public static final class a {
        /** The intent being built (mIntent). */
        public final Intent a = new Intent(Intent.ACTION_VIEW);

        /** session: a CustomTabsSession, or null for none (there is no session here). */
        public a(Object session) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            a.putExtras(extras);
        }

        /** build. */
        public c a() {
            return new c(a);
        }
    }
}
