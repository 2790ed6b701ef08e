package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorsaria.wifirepair.application.BaseApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Shows app-open ads over whichever activity is currently in the foreground, using lifecycle
 * callbacks to track it.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    private static boolean isAppOpenAdShowing = false;
    private static AppOpenAd appOpenAd = null;
    private final BaseApplication application;
    private long loadTime = 0;
    private Activity currentActivity;
    /**
     * getInstance keeps one manager, so the lifecycle callbacks are registered only once through
     * it.
     */
    private static AppOpenAdManager instance;

    /**
     * Constructor
     *
     * @param application app
     */
    public AppOpenAdManager(BaseApplication application) {
        // Registering in the constructor means every new instance adds another set of callbacks.
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * This is method is used to get instance of this AppOpenAdManager
     *
     * @param application application
     * @return object of AppOpenAdManager
     */
    public static AppOpenAdManager getInstance(BaseApplication application) {
        if (instance == null) {
            instance = new AppOpenAdManager(application);
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The started or resumed activity becomes the one the ad is shown on.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity the ad would be shown on clears the reference, so an older one
        // destroyed after a newer one started leaves the newer one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    private boolean isAdAvailable() {
        // An ad counts as usable only for four hours after it is loaded.
        return appOpenAd != null && wasLoadedWithin(4);
    }

    private boolean wasLoadedWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // 3,600,000 ms is one hour, so four hours is 14,400,000 ms.
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Request an ad
     *
     * @param isPotrait           is portrait mode
     * @param isAvailable         app open available or not
     * @param isDisabledFromRemote enable or disable app open ads from remote
     */
    public void loadAppOpenAd(boolean isPotrait, boolean isAvailable, boolean isDisabledFromRemote) {
        // All three flags must be true before a request is made.
        if (!isPotrait || !isAvailable || !isDisabledFromRemote) {
            return;
        }
        // No request is made while a fresh ad is cached.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd openAd) {
                super.onAdLoaded(openAd);
                appOpenAd = openAd;
                // The load time is stamped here for the four-hour check.
                loadTime = (new Date()).getTime();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, "YOUR_APP_OPEN_AD_UNIT_ID", request, loadCallback);
    }

    /**
     * Show the ad if one isn't already showing.
     *
     * @param isPotrait           is portrait mode
     * @param isAvailable         app open available or not
     * @param isDisabledFromRemote app open ads enable or disable from remote
     */

    public void showAppOpenAd(boolean isPotrait, boolean isAvailable, boolean isDisabledFromRemote) {
        if (!isPotrait || !isAvailable || !isDisabledFromRemote) {
            return;
        }

        // If an ad is already showing, or none is usable, this only requests one and shows
        // nothing.
        if (isAppOpenAdShowing || !isAdAvailable()) {
            loadAppOpenAd(isPotrait, isAvailable, isDisabledFromRemote);
            return;
        }

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A dismissed ad is dropped, and the next one is loaded with the same
                        // flags.
                        appOpenAd = null;
                        isAppOpenAdShowing = false;
                        loadAppOpenAd(isPotrait, isAvailable, isDisabledFromRemote);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // An ad that fails to show is dropped as a dismissed one is, and a new
                        // one is loaded.
                        appOpenAd = null;
                        loadAppOpenAd(isPotrait, isAvailable, isDisabledFromRemote);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isAppOpenAdShowing = true;
                    }
                };
        // The ad can be null here if it was cleared before this point.
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }
    }
}
