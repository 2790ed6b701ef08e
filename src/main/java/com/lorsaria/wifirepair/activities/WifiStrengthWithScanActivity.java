/*
 * Scans nearby Wi-Fi networks once and shows their signal level on a gauge and in a list.
 * setupScanner builds the adapter over the static scannedNetworks list, shows a waiting dialog,
 * registers scanReceiver and starts a scan. Each results broadcast rebuilds that list in place,
 * puts the first network on the gauge, dismisses the dialog and pushes the list to the adapter.
 * Tapping a row moves the gauge to that network through onDetailClicked, and onDetailSelected
 * opens a detail dialog. setupScanner is called from onCreate, and the receiver it registers is
 * unregistered in onDestroy.
 */
package com.lorsaria.wifirepair.activities;

import app.ads.AdUtils;
import app.ads.DeviceUtils;
import app.ads.DialogUtils;
import app.databinding.SpeedViewBinding;
import utils.LogUtils;
import app.res.ids.DrawableIds;
import app.res.ids.StringIds;
import adapters.WifiDetailAdapter;
import app.wifi.listeners.CompletionListener;
import app.wifi.listeners.WifiDetailListener;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorsaria.wifirepair.datalayers.model.WifiDetail;

import java.util.ArrayList;
import java.util.List;

public class WifiStrengthWithScanActivity extends BaseAdActivity<SpeedViewBinding> implements CompletionListener, WifiDetailListener {
    WifiDetailAdapter adapter;
    WifiManager wifiManager;
    /**
     * Scratch values overwritten for every scan result in the receiver. Each WifiDetail is built
     * from whatever they hold at that moment.
     */
    String securityName = "";
    int securityIconRes = -1;
    /**
     * Static, so it outlives any one activity instance. The adapter is built over this same list,
     * and the receiver clears and refills it in place.
     */
    public static ArrayList<WifiDetail> scannedNetworks = new ArrayList<>();
    private Dialog scanDialog;


    public WifiStrengthWithScanActivity() {
        super(SpeedViewBinding::inflate);
    }


    @Override
    protected CompletionListener getCompletionCallback() {
        return this;
    }

    @Override
    public void onDetailSelected(WifiDetail wifiDetail) {
        DialogUtils.showWifiDetailDialog(this, wifiDetail);
    }

    @Override
    public void onDetailClicked(WifiDetail wifiDetail) {
        // Taps only move the gauge while scan data exists. Example: signalstrength -65 puts the
        // gauge at 65 and the subtitle at "-65dbm".
        if (!scannedNetworks.isEmpty()) {
            // the gauge works with the signal level as a positive value
            binding.speedView.speedTo(wifiDetail.signalstrength * -1);
            binding.emptySubtitle.setText(wifiDetail.signalstrength + "dbm");
            String wifiName = wifiDetail.ssId;
            // A hidden network reports an empty SSID, so the hiddenSsid string is shown in its
            // place.
            if (wifiName.isEmpty()) {
                wifiName = getString(StringIds.hiddenSsid);
            }
            binding.emptyTitle.setText(wifiName);
        }
    }

    @Override
    protected boolean canFinishOnBack() {
        // Shows an interstitial ad first, then returns true so the back press finishes the
        // activity.
        AdUtils.showInterstitialAd(this);
        return true;
    }

    @Override
    public void onComplete() {
        // Repeats the ad loading done in onCreate whenever the completion callback fires.
        AdUtils.loadBannerAd(binding.loadingBinding.adContainer, this);
        AdUtils.loadInterstitialAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBackButton();
        AdUtils.loadBannerAd(binding.loadingBinding.adContainer, this);
        AdUtils.loadInterstitialAd(this);
        setupScanner();
    }

    @Override
    protected void onDestroy() {
        if (scanDialog != null) {
            scanDialog.dismiss();
        }
        // Pairs with the registerReceiver call in setupScanner.
        unregisterReceiver(scanReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.log("TAG", "receiver >>>>>>>>> " + intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // Clearing comes first. When location permission is missing, the list stays empty;
                // the dialog is still dismissed and the adapter told below.
                scannedNetworks.clear();
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    List<ScanResult> results = wifiManager.getScanResults();
                    // Skips building rows and touching views once the activity is finishing.
                    if (!isFinishing()) {
                        for (ScanResult scanResult : results) {
                            // Order matters: a capabilities string such as "[WPA2-PSK-CCMP][ESS]"
                            // also contains "WPA", so WPA2 must be tested first. Anything with
                            // none of the three markers is labelled "-" with the open icon.
                            if (scanResult.capabilities.contains("WPA2")) {
                                securityName = "WPA2";
                                securityIconRes = DrawableIds.secured;
                            } else if (scanResult.capabilities.contains("WPA")) {
                                securityName = "WPA";
                                securityIconRes = DrawableIds.secured;
                            } else if (scanResult.capabilities.contains("WEP")) {
                                securityName = "WEP";
                                securityIconRes = DrawableIds.secured;
                            } else {
                                securityName = "-";
                                securityIconRes = DrawableIds.open;
                            }
                            scannedNetworks.add(new WifiDetail(scanResult.SSID, scanResult.BSSID, scanResult.frequency, DeviceUtils.frequencyToChannel(scanResult.frequency), scanResult.level, securityName, securityIconRes));
                        }
                        if (!scannedNetworks.isEmpty()) {
                            // The first result becomes the initial gauge reading. Unlike
                            // onDetailClicked, a hidden network here shows an empty title.
                            binding.speedView.speedTo(scannedNetworks.get(0).signalstrength * -1);
                            binding.emptyTitle.setText(scannedNetworks.get(0).ssId);
                            binding.emptySubtitle.setText(scannedNetworks.get(0).signalstrength + "dbm");
                        }
                    }
                }
                // Runs whether or not permission was granted, so the waiting dialog never outlasts
                // the first results broadcast.
                if (scanDialog != null) {
                    scanDialog.dismiss();
                }
                // An empty list is handed on too, so rows from an earlier scan do not stay.
                if (!isFinishing()) {
                    adapter.updateData(scannedNetworks);
                }
            }
        }
    };


    public void setupScanner() {
        // The gauge's own number is hidden; the subtitle shows the dBm value instead.
        binding.speedView.setTextColor(Color.TRANSPARENT);
        adapter = new WifiDetailAdapter(scannedNetworks, this, this);
        binding.recyclerView.setEmptyView(binding.emptyViewBinding.llEmptyViewMain);
        binding.recyclerView.setEmptyData("Wi-Fi not found", DrawableIds.emptyImage, false);
        binding.recyclerView.setAdapter(adapter);
        // Stays up until the receiver gets results or the activity is destroyed.
        scanDialog = DialogUtils.showMessageDialog(this, "Scanning WI-Fi. Please wait..");
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Registered before startScan so the results broadcast is not missed.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
        // The range is in negated dBm. Example: -45 dBm is drawn as 45 on a 30 to 100 scale.
        binding.speedView.setMinSpeed(30);
        binding.speedView.setMaxSpeed(100);
    }

    public void setupBackButton() {
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the icon tap through the back dispatcher, so it takes the same path as the
                // system back button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }
}
