// Stand-in for an ad service: Google Mobile Ads' internal adapter creator (shrunk name), not the SDK.
package i.d.b.a.e.a;

public class bb {
}
