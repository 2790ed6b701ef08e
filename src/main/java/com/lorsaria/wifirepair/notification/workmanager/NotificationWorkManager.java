/*
 * Worker that schedules NotificationWorkStart to run after DeviceUtils.minutesUntilNextWindow()
 * minutes, and only once the device has a network connection. The unique work name with REPLACE
 * keeps at most one pending NotificationWorkStart request. Running this worker again discards the
 * earlier request and restarts the delay.
 */
package com.lorsaria.wifirepair.notification.workmanager;

import app.ads.DeviceUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class NotificationWorkManager extends Worker {
    private final Context context;

    public NotificationWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {

        long delay = DeviceUtils.minutesUntilNextWindow();
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        final OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorkStart.class).setInitialDelay(delay, TimeUnit.MINUTES).setConstraints(constraints).build();
        WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(NotificationWorkStart.class.getSimpleName(), ExistingWorkPolicy.REPLACE, workRequest);

        // Success is reported as soon as the request is enqueued, without waiting for the
        // scheduled worker to run.
        return Result.success();
    }
}
