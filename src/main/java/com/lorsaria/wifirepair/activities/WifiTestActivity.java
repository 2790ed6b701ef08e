/*
 * Scans nearby networks and shows one network's signal on a gauge in raw dBm, with a list dialog
 * for choosing another. onCreate registers scanReceiver, shows a scanning dialog, requests a scan
 * and drops and restores the current connection. The receiver copies the results into the static
 * scannedNetworks list, puts the first network on the gauge, dismisses the dialog and reloads ads
 * through updateView. The next button opens the list dialog only after results exist, and tapping
 * a row there moves the gauge. updateView also runs from onResume and onComplete.
 */
package com.lorsaria.wifirepair.activities;

import app.ads.AdUtils;
import app.ads.DialogUtils;
import app.databinding.CoordinatorBinding;
import utils.LogUtils;
import app.res.ids.StringIds;
import adapters.DetailAdapter;
import app.wifi.listeners.CompletionListener;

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

import com.lorsaria.wifirepair.datalayers.model.Wificonnections;

import java.util.ArrayList;
import java.util.List;

public class WifiTestActivity extends BaseAdActivity<CoordinatorBinding> implements CompletionListener {
    @Override
    protected CompletionListener getCompletionCallback() {
        return this;
    }

    @Override
    protected boolean canFinishOnBack() {
        AdUtils.showInterstitialAd(this);
        return true;
    }
    @Override
    public void onComplete() {
        updateView();
    }
    /**
     * Static backing list for DetailAdapter, rebuilt from scanResults on every results broadcast.
     */
    public static ArrayList<Wificonnections> scannedNetworks = new ArrayList<>();
    public DetailAdapter adapter;
    /**
     * Starts empty so size checks work before any scan. If permission is missing on a later
     * broadcast, the previously fetched results are reused to rebuild the list.
     */
    List<ScanResult> scanResults = new ArrayList<>();
    private Dialog connectingDialog;
    private Dialog detailDialog;
    WifiManager wifiManager;


    public WifiTestActivity() {
        super(CoordinatorBinding::inflate);
    }

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onNextClicked(View v) {
        // scanResults and scannedNetworks are the same size after each broadcast, so either could
        // gate the dialog.
        if (scanResults.size() > 0) {
            showDetailDialog();
        } else {
            showSilentToast("No any nearest wifi found.");
        }
    }

    private void updateView() {
        AdUtils.loadInterstitialAd(this);
        AdUtils.loadNativeAd(binding.contentBinding.frameLayout, true, this);
    }

    public void setupClickListeners() {
        binding.contentBinding.linearLayout.setOnClickListener(v -> onBackClicked(v));
        binding.contentBinding.imageView.setOnClickListener(v -> onNextClicked(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupClickListeners();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        LogUtils.log("TAG", "manager >>>>>>>> " + wifiManager);
        // Dismissed by the receiver on results or in onDestroy.
        connectingDialog = DialogUtils.showMessageDialog(this, getString(StringIds.scanningMessage));
        // If no WifiManager is returned, the scan, disconnect and reconnect are all skipped.
        if (wifiManager != null) {
            wifiManager.startScan();
            wifiManager.disconnect();
            wifiManager.reconnect();
        }
        // Raw dBm here, unlike the negated scale in the strength activity. Example: -70 dBm sits
        // halfway between -100 and -40.
        binding.contentBinding.speedView.setMinSpeed(-100);
        binding.contentBinding.speedView.setMaxSpeed(-40);
        adapter = new DetailAdapter(scannedNetworks, this) {
            @Override
            public void onItemClick(int position, View v) {
                // Rows are only reachable through the dialog that showDetailDialog stores in
                // detailDialog. Example: tapping position 2 moves the gauge to that network's
                // level and shows its SSID.
                detailDialog.dismiss();
                binding.contentBinding.speedView.speedTo(scannedNetworks.get(position).level);
                binding.contentBinding.subtitleText.setText(scannedNetworks.get(position).ssId);
            }
        };
    }

    @Override
    protected void onDestroy() {
        if (connectingDialog != null) {
            connectingDialog.dismiss();
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(scanReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads ads on every resume, not just once.
        updateView();
    }

    public void showDetailDialog() {
        detailDialog = DialogUtils.showListDialog(this, adapter);
    }

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                scannedNetworks.clear();
                if (ContextCompat.checkSelfPermission(WifiTestActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    scanResults = wifiManager.getScanResults();
                }
                scannedNetworks.clear();
                for (int x = 0; x < scanResults.size(); x++) {
                    // The BSSID is wrapped as " (xx:xx:…)" so it can be appended to the SSID
                    // label.
                    scannedNetworks.add(new Wificonnections(scanResults.get(x).SSID, scanResults.get(x).level, " (" + scanResults.get(x).BSSID + ")"));
                }
                // The first result is the initial gauge reading, with its SSID as the subtitle.
                if (scanResults.size() > 0) {
                    binding.contentBinding.speedView.speedTo(scanResults.get(0).level);
                    binding.contentBinding.subtitleText.setText(scanResults.get(0).SSID);
                }
                if (connectingDialog != null) {
                    connectingDialog.dismiss();
                }
                // Ads are reloaded after every results broadcast, as well as on resume.
                updateView();
            }
        }
    };

}
