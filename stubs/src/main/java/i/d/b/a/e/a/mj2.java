// Stand-in for an ad service: Google Mobile Ads' internal AdListener wrapper (shrunk name), not
// the SDK.
package i.d.b.a.e.a;

import i.d.b.a.a.c;

/** Carries the AdListener through to the loader. */
public class mj2 {
    final c a;

    public mj2(c adListener) {
        this.a = adListener;
    }
}
