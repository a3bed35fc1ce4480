// Stand-in for an ad service: Google Mobile Ads' internal AdRequest builder (shrunk name), not
// the SDK.
package i.d.b.a.e.a;

import java.util.HashSet;

/** Field d = the test-device set (addTestDevice). */
public class zm2 {
    public final HashSet<String> d = new HashSet<>();
}
