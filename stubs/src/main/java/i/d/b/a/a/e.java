// Stand-in for an ad service: Google Mobile Ads' AdRequest (shrunk name), not the SDK.
package i.d.b.a.a;

import i.d.b.a.e.a.zm2;

/** new e(builder) = AdRequest.Builder.build(). */
public class e {

    public e(a builder) {
    }

    /** AdRequest.Builder; its field a holds the test-device set (a.d). */
    public static class a {
        public final zm2 a = new zm2();
    }
}
