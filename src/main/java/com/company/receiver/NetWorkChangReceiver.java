/*
 * Listens for Wi-Fi state and connectivity broadcasts. Wi-Fi state changes are only logged.
 * Connectivity changes post a boolean under the "NetWork" key through a new RxManager: true for a
 * connected, available Wi-Fi or mobile network, and false for any network that is not connected or
 * not available.
 */
package com.company.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.company.baserx.RxManager;

/**
 * 广播接受者判断当前网络连接状态
 */
public class NetWorkChangReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //如果相等的话就说明网络状态发生了变化
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // When the extra is absent, the default 0 is logged.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo dataNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // A broadcast without network info posts nothing.
            if (dataNetworkInfo != null) {
                if (NetworkInfo.State.CONNECTED == dataNetworkInfo.getState() && dataNetworkInfo.isAvailable()) {
                    // A connected network of any other type posts nothing.
                    if (dataNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || dataNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("TAG", getConnectionType(dataNetworkInfo.getType()) + "连上");
                        new RxManager().post("NetWork", true);
                    }
                } else {
                    Log.i("TAG", getConnectionType(dataNetworkInfo.getType()) + "断开");
                    new RxManager().post("NetWork", false);
                }
            }
        }

    }

    /** 网络类型 */
    private String getConnectionType(int type) {
        // Any type other than mobile or Wi-Fi returns an empty string, so the log shows only the
        // status word.
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
