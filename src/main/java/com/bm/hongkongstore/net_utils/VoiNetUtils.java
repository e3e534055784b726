/*
 * Sorts the current connection into none, Wi-Fi or mobile, using the system ConnectivityManager.
 */
package com.bm.hongkongstore.net_utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络类型
 */
public class VoiNetUtils {

    public enum netType {
        noneNet, wifi, mobile
    }

    public static netType getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return netType.noneNet;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing service, no active network or a network that is not connected all count as
        // noneNet.
        if (info == null || !info.isConnected()) {
            return netType.noneNet;
        }
        // Any connected type other than Wi-Fi is reported as mobile.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return netType.wifi;
        }
        return netType.mobile;
    }
}
