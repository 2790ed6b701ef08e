/*
 * Worker that shows one local notification with fixed title and body strings and an intent from
 * DeviceUtils.buildSplashIntent. It uses a channel named from the package plus ANDROID, and shows
 * nothing while the REMOVE_ADS_KEY preference is true. The notification id comes from
 * BaseApplication.generateId.
 */
package com.lorsaria.wifirepair.notification.workmanager;

import app.ads.DeviceUtils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.common.module.storage.AppPref;
import com.lorsaria.wifirepair.application.BaseApplication;

import app.res.ids.StringIds;

public class NotificationWorkStart extends Worker {
    private final Context context;

    public NotificationWorkStart(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        String channelId = context.getPackageName() + "ANDROID";
        Intent intent = DeviceUtils.buildSplashIntent(context);

        String title = context.getResources().getString(StringIds.notificationTitle);
        String message = context.getResources().getString(StringIds.notificationBody);
        if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
            // This cast throws ClassCastException if the application object is not a
            // BaseApplication.
            int notificationId = ((BaseApplication) context.getApplicationContext()).generateId();
            DeviceUtils.showNotification(context, channelId, notificationId, title, message, intent);
        }

        // Returns success whether or not a notification was shown, so WorkManager does not retry
        // the work.
        return Result.success();
    }
}
