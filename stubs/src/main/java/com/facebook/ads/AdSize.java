// Stand-in for an ad service: Facebook Audience Network's AdSize, not the SDK.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
