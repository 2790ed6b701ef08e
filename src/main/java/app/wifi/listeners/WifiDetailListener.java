package app.wifi.listeners;

import com.lorsaria.wifirepair.datalayers.model.WifiDetail;

/**
 * Notified when a WifiDetail is picked or removed by the user.
 */
public interface WifiDetailListener {
    void onDetailSelected(WifiDetail detail);
    void onDetailRemoved(WifiDetail detail);
}
