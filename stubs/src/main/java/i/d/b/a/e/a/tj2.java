// Stand-in for an ad service: Google Mobile Ads' internal request converter (shrunk name), not
// the SDK.
package i.d.b.a.e.a;

import android.content.Context;

/** tj2.a(context, request) = the request as the loader takes it (here the request itself). */
public final class tj2 {
    private tj2() {
    }

    public static an2 a(Context context, an2 request) {
        return request;
    }
}
