/*
 * Callback interface that loaders such as ScorecardLoader use to report a finished request to a
 * screen.
 */
package app.net.stack;

/**
 * What a loader reports when its request ends: onSuccess with the caller's tag, onError with a
 * message.
 */
public interface ResponseCallback {
    void onSuccess(String response);

    void onError(String error);
}
