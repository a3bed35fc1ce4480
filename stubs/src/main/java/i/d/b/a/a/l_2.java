// Stand-in for an ad service: Google Mobile Ads' InterstitialAd (shrunk name), not the SDK.
package i.d.b.a.a;

import android.content.Context;

/**
 * d(String) = setAdUnitId, b(AdRequest) = loadAd (answers "no fill"), c(AdListener) =
 * setAdListener, a() = isLoaded (always false), f() = show (nothing to show).
 */
public class l_2 implements NoFill.Source {
    private c adListener;

    public l_2(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(e request) {
        NoFill.post(this);
    }

    public void c(c adListener) {
        this.adListener = adListener;
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }

    @Override
    public c listener() {
        return adListener;
    }
}
