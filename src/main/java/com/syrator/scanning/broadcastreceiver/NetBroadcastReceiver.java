/*
 * Reacts to a broadcast by showing centred toasts about network state and then posting the sticky
 * EventBus event "Net". Below API 21 it checks the wifi and mobile networks separately and picks
 * one of four messages from the pair of flags. From API 21 on it walks every network the system
 * reports and shows a connected or disconnected toast for each.
 */
package com.syrator.scanning.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.syrator.scanning.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // getAllNetworks exists only from API 21, so older devices use the per-type lookup.
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobData = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A device without wifi or a mobile radio gets null for it, which counts as disconnected.
            boolean wifiConnected = wifi != null && wifi.isConnected();
            boolean mobDataConnected = mobData != null && mobData.isConnected();

            // Exactly one of the four branches runs; for example, wifi on and mobile off shows the
            // second message.
            if (wifiConnected && mobDataConnected) {
                ToastUtils.showCenter("WIFI已连接,移动数据已连接");
            } else if (wifiConnected && !mobDataConnected) {
                ToastUtils.showCenter("WIFI已连接,移动数据已断开");
            } else if (!wifiConnected && mobDataConnected) {
                ToastUtils.showCenter("WIFI已断开,移动数据已连接");
            } else {
                ToastUtils.showCenter("WIFI已断开,移动数据已断开");
            }

        } else {
            System.out.println("API level 大于23");
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            NetworkInfo networkInfo;
            // One toast per reported network; an empty array shows none, and two networks show two
            // toasts in a row.
            for (Network mNetwork : networks) {
                networkInfo = cm.getNetworkInfo(mNetwork);
                // Null when the network went away after getAllNetworks.
                if (networkInfo == null) {
                    continue;
                }
                networkInfo.getTypeName();
                networkInfo.isConnected();
                if (networkInfo.isConnected()) {
                    ToastUtils.showCenter("网络连接成功");
                } else {
                    ToastUtils.showCenter("网络连接断开");
                }
            }
        }

        // Runs after either branch; a sticky post keeps the event, so subscribers that register
        // later still receive the last "Net".
        EventBus.getDefault().postSticky("Net");
    }
}
