// Stand-in for an ad service: Google Mobile Ads' internal AdLoader.Builder factory (shrunk name),
// not the SDK.
package i.d.b.a.e.a;

import android.content.Context;

/** new kk2(client, context, adUnitId, adapterCreator).b(context, false) = a new loader builder. */
public class kk2 {

    public kk2(fk2 client, Context context, String adUnitId, bb adapterCreator) {
    }

    public dl2 b(Context context, boolean remote) {
        return new dl2();
    }
}
