// Stand-in for an ad service: Facebook Audience Network's AdError, not the SDK.
package com.facebook.ads;

/** The error an ad load answers with. Here every load answers "no fill". */
public class AdError {
    static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
