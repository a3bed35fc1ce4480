// Stand-in for an ad service: Google Mobile Ads' banner AdView (shrunk name), not the SDK.
package i.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain, empty banner slot. a(AdRequest) = loadAd, which answers "no fill". */
public class h_2 extends FrameLayout implements NoFill.Source {
    private c adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdListener(c adListener) {
        this.adListener = adListener;
    }

    public void a(e request) {
        NoFill.post(this);
    }

    @Override
    public c listener() {
        return adListener;
    }
}
