/*
 * Provides a no-op hook that showNotification calls before building a channel.
 */
package app.ads;

public abstract class OreoHelper {

    public static void prepare() {
        // Intentionally empty.
    }
}
