// Stand-in for an ad service: Google Mobile Ads' InitializationStatus (shrunk name), not the SDK.
package i.d.b.a.a.x;

public interface b {
}
