// Stand-in for an ad service: Google Mobile Ads' internal client API (shrunk name), not the SDK.
package i.d.b.a.e.a;

/** The ads client; nothing to hold here. */
public class fk2 {
}
