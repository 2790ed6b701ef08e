/*
 * Shows a two-tab pager of Wi-Fi and connection details, along with a banner ad, an interstitial
 * ad, a back button and a shortcut to the system data-roaming settings. onCreate runs init once.
 * init wires the buttons, loads the ads and builds the pager from the Wi-Fi and connectivity
 * services. onComplete reloads the ads through the same setupAds path. Coming back from Settings
 * clears the inherited needsAdRefresh flag, whether the result arrives through the launcher or
 * through onActivityResult.
 */
package com.lorsaria.wifirepair.activities;

import adapters.WifiPagerAdapter;

import app.ads.AdUtils;
import app.ads.DialogUtils;
import app.databinding.TabScreenBinding;
import app.wifi.listeners.CompletionListener;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.viewpager.widget.ViewPager;

import app.res.ids.StringIds;

public class WifiInfoWithNetworkActivity extends BaseAdActivity<TabScreenBinding> implements CompletionListener {

    /**
     * It is registered as a field initializer, so it exists before the activity starts, as
     * activity result registration requires. Every result, whatever its code, only clears
     * needsAdRefresh.
     */
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> needsAdRefresh = false
    );

    public WifiInfoWithNetworkActivity() {
        super(TabScreenBinding::inflate);
    }

    private void init() {
        setupClickListeners();
        setupAds();
        setupViewPager();
    }

    public void setupClickListeners() {
        binding.firstImageView.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        binding.secondImageView.setOnClickListener(view -> openDataRoamingSettings());
    }

    private void setupAds() {
        AdUtils.loadBannerAd(binding.headerInclude.adContainer, this);
        AdUtils.loadInterstitialAd(this);
    }

    private void openDataRoamingSettings() {
        // The intent is built only when the user confirms in the option dialog. If no activity can
        // handle the roaming action, launch throws and a centred toast is shown instead.
        DialogUtils.showOptionDialog(this, view -> {
            try {
                Intent intent = new Intent();
                // Settings opens in this task, so its result arrives when the user comes back.
                intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                resultLauncher.launch(intent);
            } catch (Exception e) {
                showCenteredToast(getString(StringIds.settingsOpenError), true);
            }
        });
    }

    private void setupViewPager() {
        // WifiManager is taken from the application context, the usual way to keep it from holding
        // on to this activity, while ConnectivityManager comes from the activity itself.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

// Create an instance of the WifiPagerAdapter and set it to the ViewPager
        WifiPagerAdapter adapter = new WifiPagerAdapter(getSupportFragmentManager(), 2, this, wifiManager, connectManager);
        binding.viewPager.setAdapter(adapter);
        // Tabs are built from the adapter's pages, so the adapter has to be set before this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

// Add an OnPageChangeListener to the ViewPager
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected CompletionListener getCompletionCallback() {
        return this;
    }

    @Override
    protected boolean canFinishOnBack() {
        // Asks for the interstitial, then always returns true.
        AdUtils.showInterstitialAd(this);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results that arrive through this older callback, in addition to those from the
        // launcher.
        needsAdRefresh = false;
    }

    @Override
    public void onComplete() {
        setupAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }
}
