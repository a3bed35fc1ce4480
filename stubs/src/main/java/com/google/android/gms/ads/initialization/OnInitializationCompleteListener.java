// Stand-in for an ad service: Google Mobile Ads' initialization.OnInitializationCompleteListener,
// not the SDK.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
