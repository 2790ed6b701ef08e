/*
 * Main menu screen. On creation it wires its panels and icons to the repair, home and settings
 * screens and to the ad-free purchase and rating dialogs, then animates the title. Ad space is
 * refreshed on every resume and on completion: with ads visible a medium banner fills the first
 * panel, otherwise that panel is hidden. Back opens ExitActivity and returns false.
 */
package com.lorsaria.wifirepair.activities;

import app.databinding.StatusScreenBinding;

import app.ads.AdUtils;
import app.ads.DeviceUtils;
import app.ads.DialogUtils;
import app.res.ids.AttrIds;
import app.wifi.listeners.CompletionListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.common.module.storage.AppPref;
import com.module.utils.Utils;

public class StartActivity extends BaseAdActivity<StatusScreenBinding> implements CompletionListener {

    public StartActivity() {
        super(StatusScreenBinding::inflate);
    }

    @Override
    protected CompletionListener getCompletionCallback() {
        return this;
    }

    @Override
    protected boolean canFinishOnBack() {
        startActivity(new Intent(StartActivity.this, ExitActivity.class));
        return false;
    }

    @Override
    public void onComplete() {
        updateAdVisibility();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        updateAdVisibility();

        // The IS_FROM_PLAY_STORE flag is written by SplashActivity. Outside a store install, the
        // ad-free purchase button is hidden.
        boolean isFromPlayStore = AppPref.getInstance(StartActivity.this).getValue("IS_FROM_PLAY_STORE", false);
        if (!isFromPlayStore) {
            binding.firstIconView.setVisibility(View.GONE);
        }

        super.onResume();
    }

    public void openWifiRepair() {
        startActivity(new Intent(StartActivity.this, WifiRepairActivity.class));
    }

    public void setUpClickListeners() {
        binding.firstIconView.setOnClickListener(this::onBuyAdFreeClicked);
        binding.secondIconView.setOnClickListener(this::onRateClicked);
        binding.secondPanel.setOnClickListener(this::onHomeClicked);
        binding.thirdPanel.setOnClickListener(this::onRepairClicked);
        binding.thirdIconView.setOnClickListener(this::onSettingsClicked);
    }

    private void openSettings() {
        startActivity(new Intent(StartActivity.this, SettingActivity.class));
    }

    /**
     * Confirming in the buy dialog starts the base class's query for the ad-free product details.
     */
    private void onAdFreeSelected(View view) {
        queryAdFreeProductDetails();
    }

    /**
     * A purchase needs a network, so offline a closeable dialog is shown instead of the buy
     * dialog.
     */
    private void onBuyAdFreeClicked(View view) {
        if (DeviceUtils.isNetworkAvailable(this)) {
            Utils.showDialogBuyAdFree(StartActivity.this, this::onAdFreeSelected);
        } else {
            DialogUtils.showCloseableDialog(StartActivity.this);
        }
    }

    private void onSettingsClicked(View view) {
        openSettings();
    }

    private void onRepairClicked(View view) {
        openWifiRepair();
    }

    private void onHomeClicked(View view) {
        startActivity(new Intent(StartActivity.this, HomeActivity.class));
    }

    private void onRateClicked(View view) {
        // Only confirming in the rate dialog calls DeviceUtils.rateApp.
        Utils.showRateAppDialog(StartActivity.this, this::onRateAppSelected);
    }

    private void onRateAppSelected(View view) {
        DeviceUtils.rateApp(this);
    }

    private void startTitleAnimation() {
        // Any failure while loading or starting the animation is only logged, so the screen still
        // opens.
        try {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(this, AttrIds.titleAnimation);
            binding.titleText.startAnimation(slideUpAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        setUpClickListeners();
        startTitleAnimation();
    }

    /**
     * Re-checked on each resume and on completion, so a change to AdUtils.isAdVisible takes effect
     * when the user returns to this screen.
     */
    private void updateAdVisibility() {
        if (AdUtils.isAdVisible) {
            AdUtils.loadMediumBannerAd(binding.firstPanel, StartActivity.this);
        } else {
            binding.firstPanel.setVisibility(View.GONE);
        }
    }

}
