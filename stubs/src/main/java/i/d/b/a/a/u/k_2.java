// Stand-in for an ad service: Google Mobile Ads' UnifiedNativeAd (shrunk name), not the SDK.
package i.d.b.a.a.u;

/** The same UnifiedNativeAd as k (which holds its members and the listener type k_2.a). */
public abstract class k_2 extends k {
}
