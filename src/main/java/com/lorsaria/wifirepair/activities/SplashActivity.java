/*
 * Runs a timed splash screen that decides when and where the app starts. It records whether the
 * app was installed from the store, animates the logo, may load an interstitial ad, and starts a
 * countdown whose length depends on ads, network and install source. The timer finishing and the
 * ad load settling each call checkPermissionsThenProceed, which either requests permissions or
 * opens the next screen. The proceeded flag limits navigation to one time. Until permissionHandled
 * is set, stopping the activity or pressing back kills the whole process.
 */
package com.lorsaria.wifirepair.activities;

import databinding.ActivitySplashBinding;

import app.ads.AdUtils;
import app.ads.DeviceUtils;
import app.ads.PermissionUtils;
import app.res.ids.AttrIds;
import app.res.ids.StringIds;
import app.wifi.listeners.CompletionListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.common.module.storage.AppPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseAdActivity<ActivitySplashBinding> implements CompletionListener {

    /**
     * Runs the splash timeout. Both ad callbacks cancel it and set it to null, so its onFinish
     * cannot later make a second attempt to proceed.
     */
    CountDownTimer countDownTimer;
    /**
     * Set only by a successful load, and shown over the next screen when the install came from the
     * store.
     */
    InterstitialAd interstitialAd;
    /**
     * Chosen by chooseSplashDelay before the timer is built, as either 3000 or 30000 ms.
     */
    int splashDelayMillis;
    /**
     * Guards proceedToNextScreen, because the timer and the ad callbacks can all reach it.
     */
    boolean proceeded = false;
    /**
     * Set before leaving for app settings and before a normal finish. While it is false, onStop
     * and back treat leaving as quitting and kill the process.
     */
    boolean permissionHandled = false;

    public SplashActivity() {
        super(ActivitySplashBinding::inflate);
    }

    @Override
    protected CompletionListener getCompletionCallback() {
        return this;
    }

    /**
     * If permissions are still unresolved, back quits the whole app instead of just closing the
     * splash. True is returned in both cases.
     */
    @Override
    protected boolean canFinishOnBack() {
        if (!permissionHandled) {
            exitApp();
        }
        return true;
    }

    /**
     * Handles the return from app settings, which retryPermissions opens with this same request
     * code. If every permission is now granted the app continues; if any is still missing the
     * permission dialog is shown again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == permissionRequestCode) {
            if (PermissionUtils.hasAllPermissions(SplashActivity.this, permissions)) {
                proceedAfterPermissions();
            } else {
                showPermissionDialog(requestCode, getString(StringIds.permissionTitle), getString(StringIds.permissionMessage));
            }
        }
    }

    /**
     * When PermissionUtils reports that no rationale is to be shown, the user is sent to the app
     * settings screen instead of being prompted again. permissionHandled is set so the onStop
     * caused by leaving does not kill the process.
     */
    private void retryPermissions(int requestCode, View view) {
        if (!PermissionUtils.shouldShowRationale(this, permissions)) {
            DeviceUtils.openAppSettings(this, requestCode);
            permissionHandled = true;
        } else {
            PermissionUtils.requestPermissions(this, permissions, requestCode);
        }

    }


    private void proceedAfterPermissions() {
        proceedToNextScreen();
    }

    // called from permission flow to proceed to next screen
    private void proceedToNextScreen() {
        if (proceeded) return;
        proceeded = true;

        // Offline with the isStatusChanged preference set, DemoActivity opens instead of
        // HomeActivity.
        if (!DeviceUtils.isNetworkAvailable(SplashActivity.this)
                && AppPref.getInstance(SplashActivity.this).getValue("isStatusChanged", false)) {
            startActivity(new Intent(SplashActivity.this, DemoActivity.class));
            finish();
        } else {
            startActivitySimple(new Intent(SplashActivity.this, HomeActivity.class));
        }

        // The interstitial is shown after the next screen has been started, so it appears above
        // it. Nothing is shown without a store install or a loaded ad.
        boolean isFromPlayStore = AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false);
        if (isFromPlayStore) {
            if (interstitialAd != null) {
                interstitialAd.show(SplashActivity.this);
            }
        }
        // Must be set before finish, so the onStop that follows does not call exitApp.
        permissionHandled = true;
        finish();
    }

    /**
     * The skip button in the permission dialog continues without the permissions.
     */
    private void skipPermissions(View view) {
        proceedAfterPermissions();
    }

    private void checkPermissionsThenProceed() {
        // An empty permission list goes straight on. If any permission is missing, a leftover
        // dialog is hidden and a fresh request is made, and its answer arrives in
        // onRequestPermissionsResult.
        if (permissions.length > 0) {
            if (PermissionUtils.hasAllPermissions(this, permissions)) {
                proceedToNextScreen();
            } else {
                PermissionUtils.hideDialog();
                requestAppPermissions();
            }
        } else {
            proceedToNextScreen();
        }
    }

    /**
     * Moves the task to the background, finishes, then ends the process, so no other activity of
     * the app survives.
     */
    private void exitApp() {
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onStop() {
        if (!permissionHandled) {
            exitApp();
        }
        super.onStop();
    }

    private void startLogoAnimation() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(
                SplashActivity.this,
                AttrIds.iconAnimation
        );
        // Resetting the animation and clearing the view make the fade restart from its first frame
        // if init runs again.
        fadeOutAnimation.reset();
        binding.iconView.clearAnimation();
        binding.iconView.startAnimation(fadeOutAnimation);
    }

    private void init() {
        // Nothing starts if the layout has no title view.
        if (binding.titleView != null) {
            startLogoAnimation();
            showVersionName();
            // The ad load starts before the timer, and its callbacks stop the timer. The timer
            // therefore only proceeds if no ad load is made, or if the load has neither succeeded
            // nor failed within the delay.
            loadInterstitialAd();
            chooseSplashDelay();
            // Ticks every second, but onTick is empty; only onFinish matters.
            countDownTimer = new CountDownTimer(splashDelayMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // proceed when timeout
                    checkPermissionsThenProceed();
                }
            }.start();
        }
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showVersionName() {
        // Appends a fixed version string to the localized prefix.
        binding.titleView.setText(getString(StringIds.versionPrefix).concat("1.4.2"));
    }

    private void loadInterstitialAd() {
        boolean isFromPlayStore = AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false);
        if (isFromPlayStore) {
            // No load starts unless the install came from the store and ads are visible. In that
            // case the timer is the only way on.
            if (AdUtils.isAdVisible) {
                InterstitialAd.load(SplashActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                super.onAdLoaded(interstitialAd);
                                SplashActivity.this.interstitialAd = interstitialAd;
                                // Stopping the timer first keeps its onFinish from firing later.
                                stopCountDown();
                                checkPermissionsThenProceed();
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Clears the activity's ad, so proceedToNextScreen has nothing to
                                // show.
                                interstitialAd = null;
                                stopCountDown();
                                // After a failed load the splash waits a further 3 s. For example,
                                // a failure after 2 s means leaving at about 5 s instead of at the
                                // 30 s timeout.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopCountDown();
                                        checkPermissionsThenProceed();
                                    }
                                }, 3000);
                            }
                        });
            }
        }
    }

    /**
     * Hides any dialog already showing, so repeated denials do not stack dialogs. The retry button
     * goes to retryPermissions and the other button skips.
     */
    private void showPermissionDialog(int requestCode, String title, String message) {
        PermissionUtils.hideDialog();
        PermissionUtils.showPermissionDialog(this, title, message, v -> retryPermissions(requestCode, v), v -> skipPermissions(v));
    }

    /**
     * Later checks can only lower the value. Online, from the store, with ads visible and not
     * removed, the delay is 30000 ms; any one of offline, not from the store, ads removed or ads
     * hidden gives 3000 ms.
     */
    private void chooseSplashDelay() {
        //decide splash delay
        boolean isAdRemoved = AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false);
        // With ads not shown no interstitial is loaded, so there is nothing to wait for.
        if (isAdRemoved || !AdUtils.isAdVisible) {
            splashDelayMillis = 3000;
        } else {
            splashDelayMillis = 30000;
        }

        if (!DeviceUtils.isNetworkAvailable(SplashActivity.this)) {
            splashDelayMillis = 3000;
        }

        boolean isFromPlayStore = AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false);
        if (!isFromPlayStore) {
            splashDelayMillis = 3000;
        }
    }

    /**
     * Completion callback handed to the base class through getCompletionCallback. It runs init,
     * which covers the online case where onCreate skipped it.
     */
    @Override
    public void onComplete() {
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needsAdRefresh = false;
        // Billing is set up only for users who have removed ads or have a pending purchase.
        if (AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false)
                || AppPref.getInstance(SplashActivity.this).getValue("IS_PURCHASE_PENDING", false))
            initBillingClient();

        // Must be stored before init, because loadInterstitialAd, chooseSplashDelay and
        // proceedToNextScreen all read this flag.
        AppPref.getInstance(SplashActivity.this).setValue("IS_FROM_PLAY_STORE", DeviceUtils.isInstalledFromAppStore(SplashActivity.this));

        // Offline, the splash starts at once. Online, it starts now only if ads are visible or
        // removed; otherwise it waits for onComplete.
        if (!DeviceUtils.isNetworkAvailable(SplashActivity.this)) {
            init();
        } else {
            if (AdUtils.isAdVisible || AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false)) {
                init();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // For example, two permissions with one granted compares 1 against 2, so the dialog
            // returns. An empty result, as from an interrupted request, compares 0 with 0, but the
            // length check then does nothing.
            List<String> allowedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allowedPermissions.add(permissions[i]);
                }
            }
            if (allowedPermissions.size() == grantResults.length) {
                if (grantResults.length > 0) {
                    proceedAfterPermissions();
                }
            } else {
                showPermissionDialog(requestCode, getString(StringIds.permissionTitle), getString(StringIds.permissionMessage));
            }
        }
    }

}
