// Stand-in for an ad service: StartApp's SDKAdPreferences, not the SDK.
package com.startapp.android.publish.adsCommon;

/** Targeting preferences; with no ad service here they steer nothing. */
public class SDKAdPreferences {

    /**
     * Age is ignored here, unlike the SDK.
     */
    public SDKAdPreferences setAge(int age) {
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }

    public enum Gender {
        FEMALE
    }
}
