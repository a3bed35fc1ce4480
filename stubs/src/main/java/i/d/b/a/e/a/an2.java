// Stand-in for an ad service: Google Mobile Ads' internal built AdRequest (shrunk name), not the
// SDK.
package i.d.b.a.e.a;

public class an2 {

    public an2(zm2 builder) {
    }
}
