package com.lorsaria.wifirepair.activities;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import app.databinding.IPInformationBinding;
import app.wifi.listeners.CompletionListener;
import app.res.ids.DrawableIds;
import app.res.ids.StringIds;
import app.ads.AdUtils;
import app.ads.DeviceUtils;
import app.ads.DialogUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Shows Wi-Fi, DHCP and address details for the current connection. The fields are filled off the
 * main thread by FetchInfoTask and read on the main thread by showInfo, so a refresh overwrites
 * them in place.
 */
public class IPInformationActivity extends BaseAdActivity<IPInformationBinding> implements CompletionListener {
    private WifiManager wifiManager = null;
    private ConnectivityManager connectivityManager = null;
    private String signalText = "";
    private String ssid = "";
    private String linkSpeedText = "";
    private String timeZoneName = "";
    private String ipAddressText = "";
    private String macAddress = "";
    private String publicIp = "";
    private InetAddress broadcastAddress = null;
    private DhcpInfo dhcpInfo = null;
    private WifiInfo wifiInfo = null;
    private FetchInfoTask infoTask = null;
    /**
     * The public IP lookup addresses. Taken from the settings StringIds.public_ip_url and
     * StringIds.public_ip_fallback_url at the first lookup unless set before; a run or a test sets
     * them to its own server.
     */
    public static String publicIpUrl, publicIpFallbackUrl;

    public IPInformationActivity() {
        super(inflater -> IPInformationBinding.inflate(inflater));
    }

    /***
     * Method to apply values to the views
     */
    private void showInfo() {
        // A null progress bar means the views are no longer usable, so nothing is set. Any
        // exception, such as dhcpInfo or wifiInfo still null because Wi-Fi was off during the
        // fetch, stops the update partway through; the refresh button is still offered.
        if (binding.animationView != null) {
            try {
                binding.animationView.setVisibility(View.GONE);
                /* set all the fetched values */
                binding.textView2.setText("" + signalText);
                binding.textView4.setText(ssid);
                binding.textView6.setText(linkSpeedText);
                binding.textView8.setText(timeZoneName);
                binding.textView10.setText(ipAddressText);
                binding.textView12.setText(macAddress);
                binding.textView14.setText(publicIp);
                if (broadcastAddress != null)
                    binding.textView16.setText(broadcastAddress.toString().replace("/", ""));
                binding.textView18.setText(Formatter.formatIpAddress(dhcpInfo.gateway));
                binding.textView20.setText(Formatter.formatIpAddress(dhcpInfo.dns1));
                binding.textView22.setText(Formatter.formatIpAddress(dhcpInfo.dns2));
                binding.textView24.setText("127.0.0.1");
                binding.textView26.setText(wifiInfo.getFrequency() + " MHz");
                binding.textView28.setText("" + wifiInfo.getBSSID());
                binding.textView30.setText("" + dhcpInfo.leaseDuration);
                binding.textView32.setText("" + Formatter.formatIpAddress(dhcpInfo.serverAddress));
                binding.textView34.setText("" + wifiInfo.getNetworkId());

                /* set the visibility of the ui components */
                binding.animationView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.footerBinding.ivRefresh.setVisibility(View.VISIBLE);

            } catch (Exception ignore) {
                binding.footerBinding.ivRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected CompletionListener getCompletionCallback() {
        return this;
    }

    @Override
    protected boolean canFinishOnBack() {
        /* for interstitial ad */
        AdUtils.showInterstitialAd(this);
        return true;
    }

    @Override
    public void onComplete() {
        /* for loading banner ad */
        AdUtils.loadBannerAd(binding.headerBinding.adContainer, this);
        /* for loading interstitial ad */
        AdUtils.loadInterstitialAd(this);
    }

    /***
     * Method to initialize the activity
     */
    private void init() {
        /* set click listeners */
        setClickListeners();
        /* set up toolbar */
        setUpToolbar();
        /* loading banner ad */
        AdUtils.loadBannerAd(binding.headerBinding.adContainer, this);
        /* loading interstitial ad */
        AdUtils.loadInterstitialAd(this);
        // This is the fallback text shown if the public IP lookup never overwrites it.
        publicIp = getString(StringIds.default_public_ip);
        // The application context is used for the Wi-Fi service so the manager is not tied to this
        // activity's lifetime.
        wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        /* set the visibility of the ui components */
        binding.animationView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.footerBinding.ivRefresh.setVisibility(View.GONE);

        // A new task is created each time because an AsyncTask instance can be executed only once.
        infoTask = new FetchInfoTask();
        infoTask.execute();
    }

    /***
     * Method to set up the toolbar
     */
    private void setUpToolbar() {
        binding.footerBinding.ivBack.setImageResource(DrawableIds.ic_back);
        binding.footerBinding.ivBack.setVisibility(View.VISIBLE);
        binding.footerBinding.tvToolbarTitle.setText(getString(StringIds.ip_information_title));
        binding.footerBinding.ivRefresh.setVisibility(View.VISIBLE);
        binding.footerBinding.ivSecondaryAction.setVisibility(View.GONE);
    }

    /***
     * Method to find the broadcast ip address of the device
     * @param inetAddress inetAddress
     */
    private void findBroadcastAddress(InetAddress inetAddress) {
        try {
            // getByInetAddress returns null when no interface holds the address. The resulting
            // exception is caught below and broadcastAddress stays unchanged.
            NetworkInterface intf = NetworkInterface.getByInetAddress(inetAddress);
            List<InterfaceAddress> addrList = intf.getInterfaceAddresses();
            // The last interface address with a broadcast wins. An IPv6 entry has none
            // (getBroadcast gives null), so it leaves an IPv4 broadcast found earlier in place.
            for (int i = 0; i < addrList.size(); i++) {
                InterfaceAddress item = addrList.get(i);
                if (item.getBroadcast() != null) {
                    broadcastAddress = item.getBroadcast();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Method to get the mac address of the wlan0 interface
     * @return mac address
     */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    // Java's byte is signed, so "& 0xFF" maps it into 0 to 255 before hex
                    // conversion. Single digits are zero-padded, so 0x0A becomes "0a" rather than
                    // "a".
                    byte[] mac = intf.getHardwareAddress();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : mac) {
                        String hex = Integer.toHexString(b & 0xFF);
                        if (hex.length() == 1) {
                            hex = "0".concat(hex);
                        }
                        stringBuilder.append(hex.concat(":"));
                    }
                    // This removes the trailing colon left by the loop, so "aa:bb:" becomes
                    // "aa:bb". If the hardware address is empty, the result is an empty string.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    return stringBuilder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is returned when no wlan0 interface exists or reading it fails.
        return "02:00:00:00:00:00";
    }

    /***
     * Method for back click
     *
     * @param view view
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /***
     * Method for refresh click
     *
     * @param view view
     */
    private void onRefreshClicked(View view) {
        // A refresh is only started while Wi-Fi is connected. Otherwise an info dialog is shown
        // and the current values stay on screen.
        if (!DeviceUtils.isWifiConnected(this)) {
            DialogUtils.showInfoDialog(this);
        } else {
            /* set the visibility of the ui components */
            binding.footerBinding.ivRefresh.setVisibility(View.GONE);
            binding.animationView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);

            infoTask = new FetchInfoTask();
            infoTask.execute();
        }
    }

    /***
     * Method to fetch the required information
     */
    private void fetchInfo() {
        // When Wi-Fi is disabled, nothing is fetched and every field keeps its previous value.
        if (wifiManager.isWifiEnabled()) {
            wifiInfo = wifiManager.getConnectionInfo();
            signalText = wifiInfo.getRssi() + " dBm";
            // The SSID is only read once association has completed. If the SSID matches the
            // placeholder string, the active network's extra info is used instead.
            if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                ssid = wifiInfo.getSSID();
                if (ssid.equalsIgnoreCase(getString(StringIds.placeholder_ssid))) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    ssid = info.getExtraInfo();
                }
            }
            linkSpeedText = wifiInfo.getLinkSpeed() + " mbps";
            timeZoneName = TimeZone.getDefault().getDisplayName();
            ipAddressText = Formatter.formatIpAddress(wifiInfo.getIpAddress());

            if (publicIpUrl == null) {
                publicIpUrl = getString(StringIds.public_ip_url);
            }
            if (publicIpFallbackUrl == null) {
                publicIpFallbackUrl = getString(StringIds.public_ip_fallback_url);
            }
            try {
                OkHttpClient client = new OkHttpClient();
                // The primary public IP lookup runs synchronously, which is acceptable only
                // because this method runs on the background task.
                ResponseBody body = client.newCall(new Request.Builder().url(publicIpUrl).build()).execute().body();
                if (body != null) {
                    publicIp = body.string();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The second source is tried only when the first request throws. If it also fails,
                // "-" is shown.
                try {
                    Document document = Jsoup.connect(publicIpFallbackUrl).ignoreContentType(true).get();
                    publicIp = document.select("body").text().trim();
                } catch (Exception e1) {
                    publicIp = "-";
                    e1.printStackTrace();
                }
            }

            /* method to fetch the user's mac address */
            macAddress = getWlanMacAddress();

            try {
                // ipAddressText is already a numeric literal, so getByName parses it without a DNS
                // lookup.
                findBroadcastAddress(InetAddress.getByName(ipAddressText));
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }

            dhcpInfo = wifiManager.getDhcpInfo();
        }
    }

    /**
     * Set click listeners for all the views
     */
    public void setClickListeners() {
        binding.footerBinding.ivBack.setOnClickListener(this::onBackClicked);
        binding.footerBinding.ivRefresh.setOnClickListener(this::onRefreshClicked);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onPostExecute from running, so showInfo is not called after the
        // activity is gone.
        if (infoTask != null) {
            infoTask.cancel(true);
        }
        super.onDestroy();
    }

    /* fetches the wifi details off the main thread and then shows them */
    private class FetchInfoTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // All blocking network and system calls happen here, off the main thread. showInfo
            // then runs on the main thread after this returns.
            fetchInfo();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            showInfo();
        }
    }
}
