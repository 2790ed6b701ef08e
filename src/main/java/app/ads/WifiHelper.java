/*
 * Checks on the current Wi-Fi connection: whether the supplicant has finished authenticating,
 * whether the first DNS server falls inside a set of address ranges, whether the network matches a
 * saved profile that is secured, the signal level, and whether the BSSID is valid. Every check
 * reads one static WifiManager that only the constructor assigns. getWifiManager returns that same
 * field, so at least one WifiHelper must be constructed before the static checks run. ipToBytes
 * and bytesToInt turn dotted IPv4 strings into big-endian ints for the DNS range comparison.
 */
package app.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.List;

public class WifiHelper {
    /**
     * Static and shared by all instances; each new WifiHelper overwrites it with the manager from
     * its own context.
     */
    static WifiManager wifiManager;
    Context context;

    public WifiHelper(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Packs four bytes, first byte most significant, into an int, and the masks strip sign
     * extension. For example, {192,168,1,2} gives 0xC0A80102, which is negative as a signed int.
     */
    public static int bytesToInt(byte[] ba) {
        return (ba[3] & 0x00FF) | (ba[2] <<  8 & 0xFF00) | (ba[1] << 16 & 0xFF0000) | (ba[0] << 24 & 0xFF000000);
    }

    /**
     * Blocks the calling thread for 500 ms, ignoring interrupts, and always returns true, so keep
     * it off the main thread.
     */
    public static boolean pauseBriefly() {
        SystemClock.sleep(500);
        return true;
    }

    /**
     * Returns true if the devices is authenticated against the Access Point, false otherwise.
     */
    public static boolean isWifiAuthenticated() {
        if (wifiManager == null) wifiManager = getWifiManager();
        // Must be in COMPLETED state, otherwise SSID and BSSID may be unavailable.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Any other supplicant state, such as a handshake still in progress, returns false.
        return (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED);
    }

    public static boolean isDnsSafe() {
        String[][] unsafeDnsRanges = {
                {"85.255.112.0", "85.255.127.255"},
                {"67.210.0.0", "67.210.15.255"},
                {"93.188.160.0", "93.188.167.255"},
                {"77.67.83.0", "77.67.83.255"},
                {"213.109.64.0", "213.109.79.255"},
                {"64.28.176.0", "64.28.191.255"}
        };

        if (wifiManager == null) wifiManager = getWifiManager();
        DhcpInfo info = wifiManager.getDhcpInfo();
        // Missing DHCP info counts as passing.
        if (info == null) return true;
        // DhcpInfo stores addresses little-endian; reversed here to bytesToInt's big-endian order.
        int dns1 = Integer.reverseBytes(info.dns1);
        for (String[] range : unsafeDnsRanges) {
            // Each range keeps the same first octet at both ends, so the signed int comparison
            // still orders the ends correctly, even for ranges whose ints are negative.
            int start = bytesToInt(ipToBytes(range[0]));
            int end = bytesToInt(ipToBytes(range[1]));
            if (start < dns1 && dns1 < end) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the current WiFi network is stored on a WiFi profile in the WiFiManager.
     */
    public static boolean isCurrentNetworkSaved(Context context) {
        // Without fine location permission it returns false without reading the saved networks.
        if (wifiManager == null) wifiManager = getWifiManager();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            final List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
            final WifiInfo info = wifiManager.getConnectionInfo();
            if (networks == null || networks.isEmpty()) {
                // Must not have any networks saved (at all).
                return false;
            }
            // The last matching profile decides whether the network counts as secured.
            boolean isSecured = false;
            for (WifiConfiguration network : networks) {
                // Quotes are stripped from both SSIDs before they are compared, and the network id
                // must match as well.
                if (info.getSSID().replace("\"", "").equals(network.SSID.replace("\"", ""))
                        && (info.getNetworkId() == network.networkId)) {
                    // Secured means the profile allows WPA-PSK, WPA-EAP or 802.1X key management,
                    // or has a first WEP key. A matching open profile sets the result back to
                    // false.
                    isSecured = network.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK) ||
                            network.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                            network.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X) ||
                            network.wepKeys[0] != null;
                }
            }
            // Both a matching open network and no match at all return false.
            return isSecured;
        }
        return false;
    }

    public static boolean isSignalStrong() {
        if (wifiManager == null) wifiManager = getWifiManager();
        WifiInfo info = wifiManager.getConnectionInfo();
        // RSSI is mapped onto levels 0 to 4, and level 2 or above counts as strong.
        int signal = WifiManager.calculateSignalLevel(info.getRssi(), 5);
        return (signal >= 2);
    }

    public static boolean hasValidBssid() {
        if (wifiManager == null) wifiManager = getWifiManager();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) return false;

        String bssid = wifiInfo.getBSSID();
        // Rejects an empty BSSID, network id -1, and the three literal BSSID values listed.
        return (!TextUtils.isEmpty(bssid))
                && (wifiInfo.getNetworkId() != -1)
                && !bssid.equals("<none>")
                && !bssid.equals("00:00:00:00:00:00")
                && !bssid.equals("20:00:00:00:00:00");
    }

    public static WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * Parses a dotted IPv4 string into four bytes in written order, masking each segment to 8
     * bits, so 256 becomes 0. Fewer than four segments, a non-numeric segment or a null string are
     * rethrown as IllegalArgumentException; segments after the fourth are ignored.
     */
    public static byte[] ipToBytes(String ip) {
        byte[] res = new byte[4];
        try {
            String[] ipSegments = ip.split("\\.");

            res[0] = (byte) (Integer.parseInt(ipSegments[0]) & 0xff);
            res[1] = (byte) (Integer.parseInt(ipSegments[1]) & 0xff);
            res[2] = (byte) (Integer.parseInt(ipSegments[2]) & 0xff);
            res[3] = (byte) (Integer.parseInt(ipSegments[3]) & 0xff);
        } catch (Exception e) {
            throw new IllegalArgumentException(ip + " is invalid IP");
        }

        return res;
    }
}
