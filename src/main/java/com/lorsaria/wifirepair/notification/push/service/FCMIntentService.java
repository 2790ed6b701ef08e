/*
 * Firebase messaging service that turns each incoming push message with a notification payload
 * into a local notification opening SplashActivity. No notification is shown while the
 * REMOVE_ADS_KEY preference is true. onMessageReceived first stores the channel id and
 * notification id in instance fields, and sendOtherNotification then reads them, so the two must
 * run in that order.
 */
package com.lorsaria.wifirepair.notification.push.service;

import app.ads.DeviceUtils;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.common.module.storage.AppPref;
import com.lorsaria.wifirepair.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Random;

public class FCMIntentService extends FirebaseMessagingService {



    /**
     * Overwritten on every message with epoch seconds. Two messages arriving within the same
     * second get the same id.
     */
    public int NOTIFICATION_ID = 0;
    String action = "";
    String channelId = null;
    public long id;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {

        if (message == null)
            return;

        // The package name plus a PUSH suffix keeps these notifications on a channel separate from
        // the ANDROID-suffixed one used by NotificationWorkStart.
        channelId = getPackageName().concat("PUSH");
        try {
            Date dateNow = new Date();
            NOTIFICATION_ID = (int) ((dateNow.getTime() / 1000) % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            NOTIFICATION_ID = new Random().nextInt(8999) + 10;
        }

        sendOtherNotification(message);
    }

    private void sendOtherNotification(@NonNull RemoteMessage remoteMessage) {

        // Data-only messages have no notification part and are dropped here without showing
        // anything.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();

            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            // The preference defaults to false, so a missing key still lets the notification show.
            if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
                DeviceUtils.showNotification(this, channelId, NOTIFICATION_ID, title, message, intent);
            }

        }
    }
}
