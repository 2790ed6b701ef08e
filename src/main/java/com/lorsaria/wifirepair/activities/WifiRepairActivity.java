/*
 * Runs a timed Wi-Fi repair screen. When Wi-Fi is ready, tapping the refresh button hides it,
 * starts a six-step checklist and asks the Wi-Fi manager to reconnect to the current network. A
 * CountDownTimer runs steps 1 to 6, one every 2.5 s, and runStep swaps each step's spinner for a
 * pass or fail icon chosen by a WifiHelper check. Alongside this, delayHandler posts a check 6 s
 * after the reconnect and, if Wi-Fi is on and signalStrength is non-empty, the final result 9 s
 * after that. The result appears in a dialog that itself shows 1 s after it is built. Back and
 * onDestroy both stop the timer and remove the last posted runnable.
 */
package com.lorsaria.wifirepair.activities;

import app.databinding.MainLayoutBinding;

import app.ads.AdUtils;
import app.ads.DeviceUtils;
import app.ads.DialogUtils;
import app.ads.WifiHelper;
import app.wifi.listeners.CompletionListener;

import app.res.ids.DrawableIds;
import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsaria.wifirepair.datalayers.model.WifiDeviceTable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiRepairActivity extends BaseAdActivity<MainLayoutBinding> implements CompletionListener {
    private final ArrayList items = new ArrayList<>();
    /**
     * Only buildWifiReport sets this. It stays "" until a refresh runs, and also after a refresh
     * whose RSSI is below -80; checkWifiAfterRefresh treats "" as a failure.
     */
    String signalStrength = "";
    String details = "";
    String ssid;
    String linkSpeed;
    String frequency;
    String rssi;
    String ipAddress;
    String macAddress;
    String dns1;
    String dns2;
    String netmask;
    String serverAddress;
    String gateway;

    /**
     * Holds only the most recently posted runnable. Each post overwrites it, so removeCallbacks in
     * canFinishOnBack and onDestroy cancels that one alone.
     */
    private Runnable pendingRunnable;
    private Handler delayHandler;

    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    /**
     * 0 means idle. startCountdown sets it to 1, and the timer raises it one step at a time up to
     * 7, which ends the run.
     */
    private int refreshStep = 0;
    private CountDownTimer countDownTimer;
    private WifiHelper wifiStatusChecker;

    public WifiRepairActivity() {
        super(MainLayoutBinding::inflate);
    }

    /**
     * Maps a step number to its check: 1 saved network, 2 authentication, 3 BSSID, 4 pause, 5 DNS,
     * 6 signal. Any other value, such as 0 or 7, does nothing.
     */
    private void runStep() {
        switch (refreshStep) {
            case 1:
                updateSavedNetworkIcon();
                break;
            case 2:
                updateAuthenticationIcon();
                break;
            case 3:
                updateBssidIcon();
                break;
            case 4:
                updateSettleIcon();
                break;
            case 5:
                updateDnsIcon();
                break;
            case 6:
                updateSignalIcon();
                break;
        }
    }

    /**
     * Every update method runs its WifiHelper check first. Then, if its icon view exists, it shows
     * the icon, hides that step's spinner and sets the pass or fail drawable.
     */
    private void updateSettleIcon() {
        boolean passed = WifiHelper.pauseBriefly();
        if (binding.firstIcon != null) {
            binding.firstIcon.setVisibility(View.VISIBLE);
            binding.firstAnimation.setVisibility(View.INVISIBLE);
            if (passed) {
                binding.firstIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkPassed));
            } else {
                binding.firstIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkFailed));
            }
        }
    }

    private void updateDnsIcon() {
        boolean passed = WifiHelper.isDnsSafe();
        if (binding.thirdIcon != null) {
            binding.thirdIcon.setVisibility(View.VISIBLE);
            binding.secondAnimation.setVisibility(View.INVISIBLE);
            if (passed) {
                binding.thirdIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkPassed));
            } else {
                binding.thirdIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkFailed));
            }
        }
    }

    private void updateAuthenticationIcon() {
        boolean passed = WifiHelper.isWifiAuthenticated();
        if (binding.fourthIcon != null) {
            binding.fourthIcon.setVisibility(View.VISIBLE);
            binding.thirdAnimation.setVisibility(View.INVISIBLE);
            if (passed) {
                binding.fourthIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkPassed));
            } else {
                binding.fourthIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkFailed));
            }
        }
    }

    private void updateSignalIcon() {
        boolean passed = WifiHelper.isSignalStrong();
        if (binding.fifthIcon != null) {
            binding.fifthIcon.setVisibility(View.VISIBLE);
            binding.fifthAnimation.setVisibility(View.INVISIBLE);
            if (passed) {
                binding.fifthIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkPassed));
            } else {
                binding.fifthIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkFailed));
            }
        }
    }

    private void updateBssidIcon() {
        boolean passed = WifiHelper.hasValidBssid();
        if (binding.sixthIcon != null) {
            binding.sixthIcon.setVisibility(View.VISIBLE);
            binding.sixthAnimation.setVisibility(View.INVISIBLE);
            if (passed) {
                binding.sixthIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkPassed));
            } else {
                binding.sixthIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkFailed));
            }
        }
    }

    private void updateSavedNetworkIcon() {
        // This is the only check that takes the activity as context; the other five are static
        // calls with no arguments.
        boolean passed = WifiHelper.isCurrentNetworkSaved(this);
        if (binding.seventhIcon != null) {
            binding.seventhIcon.setVisibility(View.VISIBLE);
            binding.seventhAnimation.setVisibility(View.INVISIBLE);
            if (passed) {
                binding.seventhIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkPassed));
            } else {
                binding.seventhIcon.setImageDrawable(getResources().getDrawable(DrawableIds.checkFailed));
            }
        }
    }
    // Method to get the device's local IP address
    public static String getLocalIpAddress(boolean useIPv4) {
        // Returns the first non-loopback address of the requested family across all interfaces, in
        // upper case, so interface order decides which address wins when there are several. With
        // useIPv4 false, an address like "FE80::1%WLAN0" becomes "FE80::1". If listing the
        // interfaces throws, the stack trace is printed and the method falls through to the empty
        // result.
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = IpAddressUtils.isIpv4(sAddr);
                        if (useIPv4) {
                            if (isIPv4) return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
// if not found return empty
        return "";
    }

    /**
     * Runs the ip neighbor command and looks for the entry whose IPv4 address equals
     * DeviceUtils.getLocalIpAddress(), ignoring case, then returns that entry's MAC in upper case.
     * The literal default is returned if the command exits non-zero, no line matches, or anything
     * throws. When several lines match, the last one wins.
     */
    private String readMacFromNeighbors() {
        String macString = "02:00:00:00:00:00";
        try {
            Process process = Runtime.getRuntime().exec("ip neighbor");
            // waitFor blocks the calling thread until the command ends, and the output is read
            // only after that.
            process.waitFor();
            if (process.exitValue() == 0) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
// Extract IP address
                    String ip = line.substring(0, line.indexOf(" "));
// Extract MAC address
                    Pattern macPattern = Pattern.compile("((([0-9,A-F,a-f]{1,2}:){1,5})[0-9,A-F,a-f]{1,2})");
                    Matcher matcher = macPattern.matcher(line);
                    if (matcher.find()) {
                        String macAddress = matcher.group(1);
// Check for validity and create WiFiDeviceTable object
                        if (macAddress != null && !macAddress.equalsIgnoreCase(getString(StringIds.ignoredMacAddress))) {
                            WifiDeviceTable entry = new WifiDeviceTable();
                            entry.setMacAddress(macAddress.toUpperCase(Locale.US));
                            entry.setIpAddress(ip);
// Check if it's IPv4 and the IP address matches the device's IP address
                            InetAddress inetAddress = InetAddress.getByName(ip);
                            if (inetAddress instanceof Inet4Address && entry.getIpAddress().equalsIgnoreCase(DeviceUtils.getLocalIpAddress())) {
                                macString = String.valueOf(entry.getMacAddress());
                            }
                        }
                    }
                }
                reader.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macString;
    }

    /**
     * Reads the DHCP and connection info. As side effects it fills the dns, netmask, server,
     * gateway, link, frequency, rssi, ip and mac fields, plus signalStrength. It returns them as
     * one "label : value" line each. For example, an RSSI of -65 gives rssi "-65dBm" and
     * signalStrength "Weak".
     */
    private String buildWifiReport(WifiManager wifi) {
        String out = "";
        DhcpInfo dhcpInfo = wifi.getDhcpInfo();
        // formatIpAddress turns each DHCP int into a dotted quad, and an unset value prints as
        // 0.0.0.0.
        dns1 = Formatter.formatIpAddress(dhcpInfo.dns1);
        dns2 = Formatter.formatIpAddress(dhcpInfo.dns2);
        netmask = Formatter.formatIpAddress(dhcpInfo.netmask);
        serverAddress = Formatter.formatIpAddress(dhcpInfo.serverAddress);
        gateway = Formatter.formatIpAddress(dhcpInfo.gateway);
        linkSpeed = wifi.getConnectionInfo().getLinkSpeed() + "Mbps";
        frequency = wifi.getConnectionInfo().getFrequency() + "MHz";
        rssi = wifi.getConnectionInfo().getRssi() + "dBm";
        ipAddress = Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
        if (ipAddress.equals("0.0.0.0")) {
            ipAddress = getLocalIpAddress(true);
        }
        // Runs the ip neighbor command again on each refresh and blocks until it exits.
        macAddress = readMacFromNeighbors();
        // The RSSI bands are at least -50 Excellent, at least -60 Good, at least -80 Weak. Below
        // -80 signalStrength is "", on every run.
        if (wifi.getConnectionInfo().getRssi() >= -50) {
            signalStrength = "Excellent";
        } else if (wifi.getConnectionInfo().getRssi() >= -60) {
            signalStrength = "Good";
        } else if (wifi.getConnectionInfo().getRssi() >= -80) {
            signalStrength = "Weak";
        } else {
            signalStrength = "";
        }
        out += "dns1 : " + dns1 + "\n";
        out += "dns2 : " + dns2 + "\n";
        out += "netmask : " + netmask + "\n";
        out += "dhcpserver : " + serverAddress + "\n";
        out += "gateway : " + gateway + "\n";
        out += "Signal Strength :" + signalStrength + "\n";
        out += "linkspeed : " + linkSpeed + "\n";
        out += "frquency : " + frequency + "\n";
        out += "rsssi : " + rssi + "\n";
        out += "ip add : " + ipAddress + "\n";
        out += "mac add : " + macAddress + "\n";
        return out;
    }

    private String getCurrentSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The SSID comes back already quoted or as a placeholder, and the success dialog wraps it
        // in quotes again.
        return wifiInfo.getSSID();
    }

    /**
     * Resets the step counter and caches the Wi-Fi manager and its current connection info.
     * wifiInfo stays null when the service is missing.
     */
    private void initWifi() {
        refreshStep = 0;
        wifiStatusChecker = new WifiHelper(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
    }

    /**
     * The OK button applies the signal icon and text again, then closes the dialog. The dialog is
     * not cancelable and the rate button leaves it open, so this is the only way it closes.
     */
    private void onDialogConfirm(Dialog dialog, View view) {
        if (binding.eighthIcon != null) {
            updateSignalUi();
        }
        dialog.dismiss();
    }

    /**
     * The dialog is shown 1 s after it is built, and the activity may be finishing by then, in
     * which case it is not shown.
     */
    private void showDialogSafely(Dialog dialog) {
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void openWifiPicker(View view) {
        // Opens the system Wi-Fi picker with request code 0; it serves as the permission dialog's
        // positive action.
        startActivityForResult(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK), 0);
    }

    /**
     * Final stage, posted 9 s after checkWifiAfterRefresh. It swaps the refresh spinner for the
     * eighth icon. On success it shows the signal icon and a dialog with the quoted SSID and the
     * details text; on failure it shows the failed icon and message. Wi-Fi readiness is checked
     * again here rather than reused from earlier.
     */
    private void refreshWifiInfo() {
        if (!isFinishing()) {
            binding.fourthAnimation.setVisibility(View.GONE);
            binding.eighthIcon.setVisibility(View.VISIBLE);
            if (DeviceUtils.isWifiReady(this)) {
                if (binding.eighthIcon != null) {
                    updateSignalUi();
                }
                showStatusDialog("wifi refresh successfully" + "\n" + ssid, details, true);
            } else {
                if (binding.eighthIcon != null) {
                    binding.eighthIcon.setImageResource(DrawableIds.refreshFailed);
                }
                showStatusDialog("Some problem occuring while refresh wifi please check your wifi" + "connection or try later!", "", false);
                binding.textThree.setText(" Oops ! Some issue are there...Try again");
            }
        }
    }

    /**
     * Runs 6 s after the reconnect request. signalStrength still holds the value buildWifiReport
     * computed before the reconnect, not a fresh reading.
     */
    private void checkWifiAfterRefresh(WifiManager wifi) {
        if (!isFinishing()) {
            // An empty signalStrength, meaning RSSI below -80, counts as a failed refresh even
            // while Wi-Fi is on.
            if (wifi.isWifiEnabled() && !signalStrength.equals("")) {
                pendingRunnable = () -> refreshWifiInfo();
                // A new Handler replaces delayHandler, so canFinishOnBack removes callbacks only from
                // the newest one.
                delayHandler = new Handler();
                // Counting the 6 s before this, the final result arrives about 15 s after the tap,
                // the same time the six 2.5 s countdown steps end.
                delayHandler.postDelayed(pendingRunnable, 9000L);
            } else {
                binding.fourthAnimation.setVisibility(View.GONE);
                binding.eighthIcon.setVisibility(View.VISIBLE);
                binding.eighthIcon.setImageResource(DrawableIds.refreshFailed);
                showStatusDialog("Some problem occuring while refresh wifi please check your wifi" + "connection or try later!", "", false);
                binding.textThree.setText(" Oops ! Some issue are there...Try again");
            }
        }
    }

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Hiding the button means it cannot be tapped during a run; startCountdown shows it again once
     * step 6 is done.
     */
    private void onRefreshClicked(View view) {
        if (DeviceUtils.isWifiReady(this)) {
            startRefresh();
            binding.linearLayout.setVisibility(View.GONE);
        } else {
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        // The positive button opens the Wi-Fi picker, and the negative action does nothing here.
        if (!DeviceUtils.isWifiReady(this)) {
            DialogUtils.showTwoButtonDialog(this, this::openWifiPicker, view ->
                    {
                    }
                    , getString(StringIds.wifiPromptTitle), getString(StringIds.wifiPromptMessage));
        }
    }

    /**
     * Maps signalStrength to the eighth icon and the status text. For "" only the failed icon is
     * set, and textThree keeps whatever text it already had.
     */
    private void updateSignalUi() {
        binding.fourthAnimation.setVisibility(View.GONE);
        binding.eighthIcon.setVisibility(View.VISIBLE);
        if (signalStrength.equals("Excellent")) {
            binding.eighthIcon.setImageResource(DrawableIds.signalExcellent);
            binding.textThree.setText("Wow ! signal strength is Excellent.");
        } else if (signalStrength.equals("Good")) {
            binding.eighthIcon.setImageResource(DrawableIds.signalGood);
            binding.textThree.setText("Nice ! signal strength is Good.");
        } else if (signalStrength.equals("Weak")) {
            binding.eighthIcon.setImageResource(DrawableIds.signalWeak);
            binding.textThree.setText("Oops ! signal strength is Weak.");
        } else {
            binding.eighthIcon.setImageResource(DrawableIds.refreshFailed);
        }
    }

    /**
     * The countdown starts first. Then Wi-Fi is switched on and details, signalStrength and the
     * quoted ssid are captured. The reconnect and the 6 s follow-up are scheduled only when the
     * state reads ENABLED.
     */
    private void startRefresh() {
        refreshStep = 0;
        // Hide all icons and start animations for every step, then start countdown.
        binding.seventhIcon.setVisibility(View.INVISIBLE);
        binding.seventhAnimation.setVisibility(View.VISIBLE);

        binding.sixthIcon.setVisibility(View.INVISIBLE);
        binding.sixthAnimation.setVisibility(View.VISIBLE);

        binding.fourthIcon.setVisibility(View.INVISIBLE);
        binding.thirdAnimation.setVisibility(View.VISIBLE);

        binding.firstIcon.setVisibility(View.INVISIBLE);
        binding.firstAnimation.setVisibility(View.VISIBLE);

        binding.thirdIcon.setVisibility(View.INVISIBLE);
        binding.secondAnimation.setVisibility(View.VISIBLE);

        binding.fifthIcon.setVisibility(View.INVISIBLE);
        binding.fifthAnimation.setVisibility(View.VISIBLE);

        binding.scrollView.setVisibility(View.VISIBLE);
        startCountdown();

        binding.eighthIcon.setVisibility(View.GONE);
        binding.fourthAnimation.setVisibility(View.VISIBLE);
        binding.textThree.setText("Please Wait Wifi is refreshing...");
        Context context = getApplicationContext();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            wifi.setWifiEnabled(true);
        }
        details = buildWifiReport(wifi);
        ssid = getCurrentSsid();
        ssid = String.format("\"%s\"", ssid);
        // setWifiEnabled does not wait for the change, so if Wi-Fi was off the state read here may
        // still be ENABLING, and then nothing is posted.
        int status = wifi.getWifiState();
        if (status == WifiManager.WIFI_STATE_ENABLED) {
            // The network in use is enabled again by its own id: a new profile under its (already
            // quoted) name would have no security and take the device off its real network.
            int netId = wifi.getConnectionInfo().getNetworkId();
            wifi.disconnect();
            wifi.enableNetwork(netId, true);
            wifi.reconnect();
            pendingRunnable = () -> checkWifiAfterRefresh(wifi);
            // This depends on delayHandler, which onCreate creates; the check runs 6 s after the
            // reconnect request.
            delayHandler.postDelayed(pendingRunnable, 6000L);
        }
    }

    // Countdown timer to update the icons
    private void startCountdown() {
        // Cancelling any earlier timer stops two chains from advancing the shared refreshStep at
        // the same time.
        if (countDownTimer != null) countDownTimer.cancel();
        refreshStep = 1;
        final long duration = 2500;   // time per step
        final long ticks = 500;    // tick interval

        // A single timer object is restarted for each step. onFinish runs the current step,
        // advances refreshStep and calls start() again, so step 1 lands at 2.5 s and step 6 at 15
        // s, and refreshStep reaching 7 ends the chain.
        countDownTimer = new CountDownTimer(duration, ticks) {
            @Override
            public void onTick(long millisUntilFinished) {
                // icons change only when a step finishes
            }

            @Override
            public void onFinish() {
                // Mark this step as completed after its timer has finished
                runStep();
                refreshStep++;
                if (refreshStep == 7) {
                    cancel();
                    binding.linearLayout.setVisibility(View.VISIBLE); // show the refresh button again when done
                } else {
                    start();    // kick the next step
                }
            }
        }.start();
    }

    /**
     * Builds a non-cancelable dialog with the given title and message. When showRateButton is true
     * it adds a rate button, which calls DeviceUtils.rateApp and leaves the dialog open. The show
     * is posted 1 s later on delayHandler, which must already exist, and the post replaces
     * pendingRunnable.
     */
    public void showStatusDialog(String title, String message, boolean showRateButton) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.wifi_dialog_layout);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(ViewIds.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(ViewIds.dialogMessage)).setText(message);

        LinearLayout okBtn = dialog.findViewById(ViewIds.okButton);
        LinearLayout rateBtn = dialog.findViewById(ViewIds.rateButton);
        if (showRateButton) {
            rateBtn.setVisibility(View.VISIBLE);
        } else {
            rateBtn.setVisibility(View.GONE);
        }

        okBtn.setOnClickListener(v -> onDialogConfirm(dialog, v));
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.rateApp(WifiRepairActivity.this);
            }
        });
        pendingRunnable = () -> showDialogSafely(dialog);
        delayHandler.postDelayed(pendingRunnable, 1000);
    }


    @Override
    protected CompletionListener getCompletionCallback() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Destroyed other than through back, e.g. on rotation: the countdown and the pending
        // check stop as they do on back.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        delayHandler.removeCallbacks(pendingRunnable);
        super.onDestroy();
    }

    @Override
    protected boolean canFinishOnBack() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        delayHandler.removeCallbacks(pendingRunnable);
        AdUtils.showInterstitialAd(this);
        return true;
    }

    @Override
    public void onComplete() {
        AdUtils.loadInterstitialAd(this);
        AdUtils.loadBannerAd(binding.loadingBinding.adContainer, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup runs in this order: click listeners, ads, handler, then Wi-Fi state. The neighbour
        // lookup at the end blocks until its command exits.
        super.onCreate(savedInstanceState);
        setupClickListeners();
        AdUtils.loadBannerAd(binding.loadingBinding.adContainer, this);
        AdUtils.loadInterstitialAd(this);
        // delayHandler has to exist before startRefresh or showStatusDialog post to it.
        delayHandler = new Handler();
        initWifi();
        readMacFromNeighbors();
    }

    public void setupClickListeners() {
        // secondIcon acts as back, and linearLayout is the refresh button, the same view
        // startCountdown shows again when a run ends.
        binding.secondIcon.setOnClickListener(this::onBackClicked);
        binding.linearLayout.setOnClickListener(this::onRefreshClicked);
    }

}
