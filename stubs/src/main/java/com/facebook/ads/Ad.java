// Stand-in for an ad service: Facebook Audience Network's Ad type, not the SDK.
package com.facebook.ads;

/** Any Audience Network ad; listeners receive it in their callbacks. */
public interface Ad {
}
