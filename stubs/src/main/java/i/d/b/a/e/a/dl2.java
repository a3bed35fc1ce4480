// Stand-in for an ad service: Google Mobile Ads' internal AdLoader builder and loader (shrunk
// name), not the SDK.
package i.d.b.a.e.a;

import android.os.RemoteException;

import i.d.b.a.a.NoFill;
import i.d.b.a.a.c;

/**
 * Z4(p5) = forUnifiedNativeAd, t0(mj2) = withAdListener, Y3() = build (the built loader is this
 * same object), U0(request) = loadAd, which answers the AdListener's t(int) with "no fill".
 */
public class dl2 implements NoFill.Source {
    private mj2 adListener;

    public void Z4(p5 nativeAdLoadedListener) throws RemoteException {
    }

    public void t0(mj2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public dl2 Y3() throws RemoteException {
        return this;
    }

    public void U0(an2 request) throws RemoteException {
        NoFill.post(this);
    }

    @Override
    public c listener() {
        return adListener == null ? null : adListener.a;
    }
}
