/*
 * Builds a NotificationChannel from an id, a user-visible name and an importance; it runs only on
 * API 26 and later.
 */
package app.ads;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
