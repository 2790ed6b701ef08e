/*
 * Single-method callback that carries one boolean result of an ad load.
 */
package com.lorsaria.wifirepair.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean isLoaded);
}
