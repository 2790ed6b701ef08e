/*
 * Mutable holder pairing a network name with an int level and an address string, exposed both as
 * public fields and through getters and setters.
 */
package com.lorsaria.wifirepair.datalayers.model;

public class Wificonnections {
    public String ssId,address;
    public int level;
    /**
     * Argument order is name, level, address.
     */
    public Wificonnections(String ssId, int level, String address){
        this.ssId = ssId;
        this.level = level;
        this.address = address;

    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
