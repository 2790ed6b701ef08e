package app.wifi.listeners;

import com.lorsaria.wifirepair.datalayers.model.WifiDetail;

/**
 * Notified when the user selects or clicks a WifiDetail.
 */
public interface WifiDetailListener {
    void onDetailSelected(WifiDetail detail);
    void onDetailClicked(WifiDetail detail);
}
