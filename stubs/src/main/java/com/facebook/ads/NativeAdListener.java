// Stand-in for an ad service: Facebook Audience Network's NativeAdListener, not the SDK.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
