/*
 * Offers one static hook, onExit, whose body does nothing.
 */
package com.bralemex.live.score;

/**
 * Told when the user leaves the main screen with Back; it keeps nothing.
 */
public class ExitTracker {
    public static void onExit() {
    }
}
