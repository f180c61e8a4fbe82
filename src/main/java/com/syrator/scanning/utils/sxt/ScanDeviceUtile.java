/*
 * Reports on this device's own link: whether the active network is connected Wi-Fi, its IPv4
 * address, and its hardware address. Address lookups use the first interface that is up and not
 * loopback, in system enumeration order, so with several active interfaces the result depends on
 * that order. Failures give null for the IP and an empty string for the MAC.
 */
package com.syrator.scanning.utils.sxt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 本机网络信息
 */
public class ScanDeviceUtile {

    public boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only the active network is checked, so Wi-Fi that is connected but not active counts as
        // false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }

    // 第一个已启用的非回环网卡
    private static NetworkInterface getInterface() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && !ni.isLoopback()) {
                    return ni;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getHostIP() {
        NetworkInterface ni = getInterface();
        if (ni != null) {
            // Returns the interface's first IPv4 address, so an interface with only IPv6 addresses
            // gives null.
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return null;
    }

    public static String getMacAddressFromIp(Context context) {
        try {
            NetworkInterface ni = getInterface();
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Each byte becomes two lowercase hex digits joined by colons, e.g. bytes 0x0A and
                // 0xFF give "0a:ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
