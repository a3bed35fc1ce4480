// Stand-in for an ad service: Google Mobile Ads' AdListener (shrunk name), not the SDK.
package i.d.b.a.a;

/**
 * t(int) = onAdFailedToLoad(errorCode), B() = onAdLoaded, r() = onAdClosed; G(), h(), y() = the
 * other callbacks. Here only t(int) is ever called: every load answers "no fill" (code 3).
 */
public abstract class c {
    public void t(int errorCode) {
    }

    public void B() {
    }

    public void r() {
    }

    public void G() {
    }

    public void h() {
    }

    public void y() {
    }
}
