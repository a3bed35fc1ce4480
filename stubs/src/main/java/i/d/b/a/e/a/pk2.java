// Stand-in for an ad service: Google Mobile Ads' internal singleton holder (shrunk name), not the SDK.
package i.d.b.a.e.a;

/** pk2.j.b = the ads client singleton. */
public class pk2 {
    public static final pk2 j = new pk2();

    public final fk2 b = new fk2();
}
