// Stand-in for an ad service: Google Mobile Ads' AdLoader (shrunk name), not the SDK.
package i.d.b.a.a;

import android.content.Context;

import i.d.b.a.e.a.dl2;

/** Fields: a_4 = context, b = the built loader, whose U0(request) = loadAd. */
public class d {
    public final Context a_4;
    public final dl2 b;

    public d(Context context, dl2 loader) {
        this.a_4 = context;
        this.b = loader;
    }
}
