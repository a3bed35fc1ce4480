// Stand-in for an ad service: Google Mobile Ads' initialization.InitializationStatus, not the SDK.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
