/*
 * Mutable holder for one Wi-Fi network's details. It holds two identifying strings, channel,
 * frequency and signal strength values, a protocol string and an int image value. Each is a public
 * field that also has a getter and setter.
 */
package com.lorsaria.wifirepair.datalayers.model;

public class WifiDetail {
    public String ssId,bssId;
    public int channelnum,frequency,signalstrength,wifiimage;
    public String protocol;

    /**
     * The parameters take frequency before channelnum, the reverse of the field order. Callers
     * passing positional ints must follow this order, or each value is silently stored in the
     * other's field.
     */
    public WifiDetail(String ssId, String bssId, int frequency, int channelnum, int signalstrength, String protocol, int wifiimage) {
        this.ssId = ssId;
        this.bssId = bssId;
        this.channelnum = channelnum;
        this.frequency = frequency;
        this.signalstrength = signalstrength;
        this.protocol = protocol;
        this.wifiimage = wifiimage;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public String getBssId() {
        return bssId;
    }

    public void setBssId(String bssId) {
        this.bssId = bssId;
    }

    public int getChannelnum() {
        return channelnum;
    }

    public void setChannelnum(int channelnum) {
        this.channelnum = channelnum;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getSignalstrength() {
        return signalstrength;
    }

    public void setSignalstrength(int signalstrength) {
        this.signalstrength = signalstrength;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getWifiimage() {
        return wifiimage;
    }

    public void setWifiimage(int wifiimage) {
        this.wifiimage = wifiimage;
    }
}
