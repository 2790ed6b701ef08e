/*
 * Application subclass that keeps a static reference to itself, runs startup initialisation in
 * onCreate, and watches the whole process's lifecycle. Each time the app leaves the foreground it
 * marks ads for refresh, unless a notification-launch flag is set. It also supplies a time-based
 * integer id for notifications.
 */
package com.lorsaria.wifirepair.application;

import app.ads.AppConstants;
import app.ads.DeviceUtils;

import base.AppBase;
import base.Bootstrap;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.common.module.utils.CommonUtils;
import com.lorsaria.wifirepair.activities.BaseAdActivity;
import com.google.android.gms.ads.MobileAds;

import java.util.Date;
import java.util.Random;

public class BaseApplication extends AppBase implements LifecycleEventObserver {

    /**
     * Set in onCreate, so it stays null until the framework has created the application.
     */
    public static BaseApplication instance;

    public BaseApplication() {
    }

    public static BaseApplication getInstance() {
        return instance;
    }


    /**
     * Returns seconds since the epoch reduced modulo Integer.MAX_VALUE, so the cast to int stays
     * non-negative. The catch falls back to a random value in 10..9008. Two calls within the same
     * second return the same id.
     */
    public int generateId() {
        try {
            Date dateNow = new Date();
            return (int) ((dateNow.getTime() / 1000) % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            return new Random().nextInt(8999) + 10;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_STOP:
                // ON_STOP from ProcessLifecycleOwner comes when the whole process leaves the
                // foreground; no refresh is requested while AppConstants.notifLaunchFlag is true.
                if (!AppConstants.notifLaunchFlag) {
                    BaseAdActivity.needsAdRefresh = true;
                }
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance() already returns this object during the initialisation
        // that follows.
        instance = this;

        Bootstrap.init(this);
        DeviceUtils.updateScreenSize(this);
        CommonUtils.setWindowDimensions(this);
        // Registering with the process owner makes onStateChanged receive process-wide events
        // rather than those of a single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        MobileAds.initialize(this);
    }
}
