// Stand-in for Acceleo 3: holds only what this project calls; the project ships no templates, so generation writes no files.
package org.eclipse.acceleo.common.preference;

/**
 * The engine's switches, process-wide. The query cache is on and the forced deactivation
 * notifications are off until a caller switches them; with no template to evaluate, neither changes
 * what a generation writes.
 */
public final class AcceleoPreferences {
    private static boolean queryCache = true;

    private static boolean forceDeactivationNotifications = false;

    private AcceleoPreferences() {
    }

    /**
     * Turns the cache of query results on or off.
     *
     * @param isEnabled whether query results are cached
     */
    public static void switchQueryCache(boolean isEnabled) {
        queryCache = isEnabled;
    }

    /**
     * Turns on or off the notifications sent when the engine lets go of the model's resources.
     *
     * @param isEnabled whether those notifications are forced
     */
    public static void switchForceDeactivationNotifications(boolean isEnabled) {
        forceDeactivationNotifications = isEnabled;
    }
}
