// Stand-in for an ad service: Google Mobile Ads' UnifiedNativeAd (shrunk name), not the SDK.
package i.d.b.a.a.u;

/**
 * UnifiedNativeAd. It also stands under the name k_2. a() = destroy, b() = getAdvertiser,
 * c() = getBody, d() = getCallToAction, e() = getHeadline, f() = getPrice, g() = getStarRating,
 * h() = getStore. No ad ever loads here, so no instance is ever handed out.
 */
public abstract class k {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    /** OnUnifiedNativeAdLoadedListener; p = onUnifiedNativeAdLoaded. */
    public interface a {
        void p(k_2 ad);
    }
}
