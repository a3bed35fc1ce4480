// Stand-in for an ad service: Google Mobile Ads' OnInitializationCompleteListener (shrunk name),
// not the SDK.
package i.d.b.a.a.x;

/** a(status) = onInitializationComplete. */
public interface c {
    void a(b status);
}
