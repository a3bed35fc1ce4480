// Stand-in for an ad service: Google Mobile Ads' internal native-ad listener wrapper (shrunk
// name), not the SDK.
package i.d.b.a.e.a;

import i.d.b.a.a.u.k_2;

public class p5 {

    public p5(k_2.a listener) {
    }
}
