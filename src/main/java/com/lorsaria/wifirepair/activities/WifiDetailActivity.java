/*
 * Lists nearby Wi-Fi access points. setupList builds the adapter over the static scanResults list,
 * shows a progress dialog, registers scanReceiver and starts a scan. When results arrive, the
 * receiver refills that same list with one WifiDetail per access point, including a security label
 * and icon, then dismisses the dialog and passes the list to the adapter. Tapping a row opens a
 * detail dialog, and onDestroy dismisses the dialog and unregisters the receiver.
 */
package com.lorsaria.wifirepair.activities;

import app.databinding.CoordinatorScreenBinding;

import app.ads.AdUtils;
import app.ads.DeviceUtils;
import app.ads.DialogUtils;
import app.res.ids.DrawableIds;
import app.wifi.listeners.CompletionListener;
import app.wifi.listeners.WifiDetailListener;

import adapters.WifiDetailAdapter;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorsaria.wifirepair.datalayers.model.WifiDetail;

import java.util.ArrayList;
import java.util.List;

public class WifiDetailActivity extends BaseAdActivity<CoordinatorScreenBinding> implements CompletionListener, WifiDetailListener {
    /**
     * Static and shared: the adapter receives this same list, and each scan-results broadcast
     * clears and refills it.
     */
    public static ArrayList<WifiDetail> scanResults = new ArrayList<>();
    WifiDetailAdapter adapter;
    WifiManager wifiManager;
    private Dialog progressDialog;
    List<WifiDetail> pendingList = new ArrayList<>();
    /**
     * Scratch values reused for each access point. After a scan they hold the classification of
     * the last one.
     */
    String securityType = "";
    int securityIconRes = -1;
    /**
     * Rebuilds the list from the latest scan results. Nothing is read unless fine location is
     * granted (0 is PERMISSION_GRANTED); the progress dialog is dismissed either way.
     */
    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                WifiDetailActivity.scanResults.clear();
                if (ContextCompat.checkSelfPermission(WifiDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    List<ScanResult> results = WifiDetailActivity.this.wifiManager.getScanResults();
                    // Once the activity is finishing, results are read but not added.
                    if (!WifiDetailActivity.this.isFinishing()) {
                        for (ScanResult result : results) {
                            // WPA2 must be tested before WPA, because "WPA" is contained in
                            // "WPA2". For example, capabilities "[WPA2-PSK-CCMP][ESS]" is labelled
                            // WPA2. A string containing none of the three is labelled "-" and gets
                            // the open icon.
                            if (result.capabilities.contains("WPA2")) {
                                WifiDetailActivity.this.securityType = "WPA2";
                                WifiDetailActivity.this.securityIconRes = DrawableIds.securedIcon;
                            } else if (result.capabilities.contains("WPA")) {
                                WifiDetailActivity.this.securityType = "WPA";
                                WifiDetailActivity.this.securityIconRes = DrawableIds.securedIcon;
                            } else if (result.capabilities.contains("WEP")) {
                                WifiDetailActivity.this.securityType = "WEP";
                                WifiDetailActivity.this.securityIconRes = DrawableIds.securedIcon;
                            } else {
                                WifiDetailActivity.this.securityType = "-";
                                WifiDetailActivity.this.securityIconRes = DrawableIds.openIcon;
                            }
                            // The channel is derived from the frequency by DeviceUtils. The level
                            // is the signal level the scan reported, in dBm.
                            WifiDetailActivity.scanResults.add(new WifiDetail(result.SSID, result.BSSID, result.frequency, DeviceUtils.frequencyToChannel(result.frequency), result.level, WifiDetailActivity.this.securityType, WifiDetailActivity.this.securityIconRes));
                        }
                    }
                }
                if (WifiDetailActivity.this.progressDialog != null) {
                    WifiDetailActivity.this.progressDialog.dismiss();
                }
                // An empty result is handed on too, so rows from an earlier scan do not stay and
                // the empty view shows.
                if (!WifiDetailActivity.this.isFinishing()) {
                    WifiDetailActivity.this.adapter.updateData(WifiDetailActivity.scanResults);
                }
            }
        }
    };

    public WifiDetailActivity() {
        super(CoordinatorScreenBinding::inflate);
    }

    @Override
    protected CompletionListener getCompletionCallback() {
        return this;
    }

    @Override
    public void onDetailSelected(WifiDetail wifiDetail) {

    }

    @Override
    public void onDetailClicked(WifiDetail wifiDetail) {
        DialogUtils.showWifiDetailDialog(this, wifiDetail);
    }

    /**
     * Back shows an interstitial and then lets the activity finish.
     */
    @Override
    protected boolean canFinishOnBack() {
        AdUtils.showInterstitialAd(WifiDetailActivity.this);
        return true;
    }

    @Override
    public void onComplete() {
        // Repeats the ad loads from onCreate once the base class reports completion.
        AdUtils.loadBannerAd(binding.contentInclude.adViewInclude.adContainer, WifiDetailActivity.this);
        AdUtils.loadInterstitialAd(WifiDetailActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdUtils.loadBannerAd(binding.contentInclude.adViewInclude.adContainer, WifiDetailActivity.this);
        AdUtils.loadInterstitialAd(WifiDetailActivity.this);
        setupBackButton();
        setupList();
    }

    @Override
    protected void onDestroy() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // Pairs with the registration made in setupList.
        unregisterReceiver(this.scanReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setupList() {
        this.adapter = new WifiDetailAdapter(scanResults, this, this);
        // The empty view and its message are set before the adapter is attached.
        binding.contentInclude.recyclerView.setEmptyView(binding.contentInclude.emptyViewBinding.llEmptyViewMain);
        binding.contentInclude.recyclerView.setEmptyData("Wi-Fi not found", DrawableIds.emptyIcon, false);
        binding.contentInclude.recyclerView.setAdapter(this.adapter);
        this.progressDialog = DialogUtils.showMessageDialog(this, "Scanning WI-Fi. Please wait..");
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The receiver is registered before startScan so that the result broadcast is caught.
        // Results arrive asynchronously, and the progress dialog stays up until then.
        registerReceiver(this.scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        this.wifiManager.startScan();
    }

    public void setupBackButton() {
        // Routes the on-screen back button through the dispatcher, so it takes the same path as
        // system back.
        binding.contentInclude.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WifiDetailActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

}
