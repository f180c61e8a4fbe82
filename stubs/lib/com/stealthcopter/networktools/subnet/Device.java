// Stands in for AndroidNetworkTools' subnet Device: a host found on the subnet.
package com.stealthcopter.networktools.subnet;

import java.net.InetAddress;

public class Device {
    public String ip;
    public String hostname;

    public Device(InetAddress ip) {
        this.ip = ip.getHostAddress();
        this.hostname = ip.getCanonicalHostName();
    }

    @Override
    public String toString() {
        return "Device{ip='" + ip + "', hostname='" + hostname + "'}";
    }
}
