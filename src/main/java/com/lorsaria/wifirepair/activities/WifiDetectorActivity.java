/*
 * Discovers devices on the local network of the connected Wi-Fi. onCreate starts a ScanTask whose
 * background work, scanSubnet, reads the neighbour table through the ip command to map IP
 * addresses to MAC addresses. It then adds this phone as the first entry, probes each host of the
 * /24 subnet and asks the reachable ones for a name. The devices list is shared with the adapter,
 * and every UI change is posted with runOnUiThread. Back cancels the task, and the probe loop
 * checks for cancellation before each host.
 */
package com.lorsaria.wifirepair.activities;

import app.databinding.RecyclerScreenBinding;

import app.ads.AdUtils;
import app.ads.DeviceUtils;
import app.ads.NameQueryClient;
import app.res.ids.StringIds;
import app.wifi.listeners.CompletionListener;
import utils.LogUtils;

import adapters.DeviceAdapter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.lorsaria.wifirepair.datalayers.model.WifiDeviceTable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiDetectorActivity extends BaseAdActivity<RecyclerScreenBinding> {
    private DeviceAdapter deviceAdapter;
    /**
     * Filled from the background thread and handed to the adapter by reference. The phone itself
     * is entry 0.
     */
    private final ArrayList<WifiDeviceTable> devices = new ArrayList<>();
    private ScanTask scanTask;
    /**
     * IPv4 neighbours with their MAC addresses from the last loadArpNeighbors run, used only to
     * look up MAC addresses.
     */
    ArrayList<WifiDeviceTable> neighborDevices = new ArrayList<>();
    /**
     * Written on the background thread, then shown in the second title.
     */
    private String hotspotName = "";

    public WifiDetectorActivity() {
        super(RecyclerScreenBinding::inflate);
    }

    @Override
    protected CompletionListener getCompletionCallback() {
        return null;
    }

    /**
     * With a task present, back cancels it with interruption instead of showing an interstitial.
     * Both paths let the activity finish.
     */
    @Override
    protected boolean canFinishOnBack() {
        if (scanTask == null) {
            AdUtils.showInterstitialAd(WifiDetectorActivity.this);
            return true;
        }
        scanTask.cancel(true);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void startScan() {
        setupEmptyView();
        this.deviceAdapter = new DeviceAdapter(this.devices, this);
        binding.recyclerView.setAdapter(this.deviceAdapter);
        this.scanTask = new ScanTask(this);
        scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    private void setupEmptyView() {
        binding.recyclerView.setEmptyView(binding.emptyViewBinding.llEmptyViewMain);
    }

    private void init() {
        setupClickListeners();
        startScan();
        setupAds();
    }

    /**
     * Linear search of the neighbour table. With several matches the last one wins; with none, the
     * default placeholder is returned.
     */
    private String findMacByIp(String ip) {
        String result = "00:00:00:00:00:00";
        Iterator<WifiDeviceTable> it = this.neighborDevices.iterator();
        while (it.hasNext()) {
            WifiDeviceTable device = it.next();
            if (device.getIpAddress().equalsIgnoreCase(ip)) {
                result = String.valueOf(device.getMacAddress());
            }
        }
        return result;
    }

    // Pings every address of the connected /24 subnet and collects the reachable hosts
    private void scanSubnet(WeakReference<Context> contextWeakReference) {
        try {
            Context ctx = contextWeakReference.get();
            if (ctx == null) {
                return;
            }
            WifiInfo wifiInfo = ((WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            String ipString = InetAddress.getByAddress(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ipAddress).array()).getHostAddress();
            this.hotspotName = String.valueOf(wifiInfo.getSSID());
            LogUtils.log("aaa", "connectedHotspotName +++ " + this.hotspotName);
            runOnUiThread(() -> updateHotspotName());
            // Keeping everything up to and including the last dot gives the subnet prefix, for
            // example "192.168.1.".
            int pos = ipString.lastIndexOf(".");
            String ipPrefix = ipString.substring(0, pos + 1);
            // The neighbour table must be loaded before the local device is built, because
            // createLocalDevice looks up its MAC address there.
            loadArpNeighbors();
            WifiDeviceTable device = createLocalDevice();
            this.devices.add(device);
            if (binding.progressBar != null) {
                // A maximum of 255 matches the loop below, so the bar ends at 254 on the last
                // host.
                binding.progressBar.setMax(255);
            }
            // Host numbers run from 0 to 254, so .255 is never probed. Each unreachable host costs
            // up to 100 ms, which puts a full pass at roughly 25 s or more. Back cancels the task,
            // and the walk stops before the next host.
            for (int progress = 0; progress < 255 && !scanTask.isCancelled(); progress++) {
                String testIp = ipPrefix + progress;
                final int i = progress;
                runOnUiThread(() -> updateScanProgress(i));
                InetAddress address = InetAddress.getByName(testIp);
                // isReachable tries ICMP or a TCP echo, and either way it is bounded by the 100 ms
                // timeout.
                if (address.isReachable(100)) {
                    // The searching animation is hidden at the first host that answers.
                    runOnUiThread(() -> hideProgress());
                    NameQueryClient queryClient = new NameQueryClient(testIp);
                    String hostname = queryClient.queryName();
                    WifiDeviceTable foundDevice = new WifiDeviceTable();
                    foundDevice.setIpAddress(testIp);
                    foundDevice.setMacAddress(findMacByIp(testIp));
                    // No name comes back (null) when the host does not answer the query.
                    if (hostname == null || hostname.isEmpty()) {
                        foundDevice.setDeviceName(getString(StringIds.unknownDeviceName));
                    } else {
                        foundDevice.setDeviceName(hostname);
                    }
                    // De-duplicating by IP keeps the phone, which was added first, from being
                    // listed twice when its own address answers.
                    if (!containsDevice(foundDevice)) {
                        this.devices.add(foundDevice);
                        runOnUiThread(() -> refreshDeviceList());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares IP addresses case-insensitively against every collected device.
     */
    private boolean containsDevice(WifiDeviceTable wifiDeviceTable) {
        Iterator<WifiDeviceTable> it = this.devices.iterator();
        while (it.hasNext()) {
            WifiDeviceTable device = it.next();
            if (wifiDeviceTable.getIpAddress().equalsIgnoreCase(device.getIpAddress())) {
                return true;
            }
        }
        return false;
    }

    private void loadArpNeighbors() {
        this.neighborDevices.clear();
        try {
            // waitFor blocks this background thread until the command exits, and the output is
            // parsed only when the exit status is 0.
            Process ipNeigh = Runtime.getRuntime().exec("ip neighbor");
            ipNeigh.waitFor();
            if (ipNeigh.exitValue() == 0) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(ipNeigh.getInputStream()));
                // The output has no header line: every line is a neighbour.
                while (true) {
                    String line = reader.readLine();
                    if (line != null) {
                        String ip = line.substring(0, line.indexOf(" "));
                        Pattern pattern = Pattern.compile("((([0-9,A-F,a-f]{1,2}:){1,5})[0-9,A-F,a-f]{1,2})");
                        Matcher matcher = pattern.matcher(line);
                        if (matcher.find()) {
                            String macAddress = matcher.group(1);
                            // Entries whose MAC address equals the nullMacAddress string resource
                            // are dropped.
                            if (macAddress != null && !macAddress.equalsIgnoreCase(getString(StringIds.nullMacAddress))) {
                                WifiDeviceTable device = new WifiDeviceTable();
                                device.setMacAddress(macAddress.toUpperCase(Locale.US));
                                device.setIpAddress(ip);
                                // getByName parses a numeric address without a DNS lookup, and the
                                // instanceof test keeps only IPv4 neighbours.
                                InetAddress addr = InetAddress.getByName(ip);
                                if (addr instanceof Inet4Address) {
                                    this.neighborDevices.add(device);
                                }
                            }
                        }
                    } else {
                        reader.close();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the context weakly, and scanSubnet returns at once if the context has been collected.
     */
    private class ScanTask extends AsyncTask<Void, Integer, Void> {
        private final WeakReference<Context> contextRef;

        private ScanTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            WifiDetectorActivity.this.scanSubnet(this.contextRef);
            return null;
        }

        /**
         * After cancellation AsyncTask calls onCancelled instead, so the title and progress bar
         * stay as they were.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (binding.secondTitle != null) {
                binding.secondTitle.setText(WifiDetectorActivity.this.hotspotName);
            }
            if (binding.progressBar != null) {
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }

    private void updateHotspotName() {
        if (binding.secondTitle != null) {
            binding.secondTitle.setText(this.hotspotName);
        }
    }

    private void updateScanProgress(int progress) {
        if (binding.progressBar != null) {
            binding.progressBar.setProgress(progress);
        }
    }

    private void hideProgress() {
        if (binding.secondAnimation != null) {
            binding.secondAnimation.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls to the newest device and updates the count. For example, the phone plus two hosts
     * shows 3.
     */
    private void refreshDeviceList() {
        if (deviceAdapter != null) {
            deviceAdapter.updateData(this.devices);
        }
        if (binding.recyclerView != null) {
            binding.recyclerView.scrollToPosition(this.devices.size() - 1);
        }
        if (binding.firstTitle != null) {
            binding.firstTitle.setText(getString(StringIds.deviceCountFormat, String.valueOf(this.devices.size())));
        }
    }

    private void onBackClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void setupAds() {
        AdUtils.loadBannerAd(binding.headerInclude.adContainer, this);
        AdUtils.loadInterstitialAd(this);
    }

    /**
     * The phone's MAC address comes from the neighbour table, falling back to the placeholder when
     * its own IP is not listed there.
     */
    private WifiDeviceTable createLocalDevice() {
        WifiDeviceTable device = new WifiDeviceTable();
        device.setIpAddress(DeviceUtils.getLocalIpAddress());
        device.setMacAddress(findMacByIp(device.getIpAddress()));
        device.setManufacture(Build.MANUFACTURER);
        device.setDeviceName(Build.MODEL + " " + getString(StringIds.localDeviceName));
        return device;
    }

    public void setupClickListeners() {
        binding.imageView.setOnClickListener(this::onBackClick);
    }

}
