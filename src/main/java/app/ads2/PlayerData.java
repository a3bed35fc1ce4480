/*
 * A static flag for the whole process; its value does not belong to any one fragment instance.
 */
package app.ads2;

/**
 * Shared flag of the match pages: forceReload makes a ball-by-ball page that becomes visible
 * load at once, even before its first resume.
 */
public class PlayerData {
    public static boolean forceReload;
}
