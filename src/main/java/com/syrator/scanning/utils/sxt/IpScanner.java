/*
 * Finds devices on the local /24 network in a background thread and reports one result map to the
 * listener on the main thread. It probes every other host from .1 to .254 in parallel, then reads
 * the kernel ARP table, which those probes can populate. ARP hits become IP to MAC string entries.
 * Reachable hosts are reported instead, as Device objects with type 2, only when ARP gives
 * nothing. Without an IPv4 address, the map is empty with type 1.
 */
package com.syrator.scanning.utils.sxt;

import android.os.Handler;
import android.os.Looper;

import com.stealthcopter.networktools.subnet.Device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 扫描本机所在 /24 网段的设备
 */
public class IpScanner {

    private OnScanListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnScanListener {
        void scan(Map<String, Object> resultMap, int type);
    }

    public void setOnScanListener(OnScanListener listener) {
        this.mListener = listener;
    }

    public void startScan() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String host = ScanDeviceUtile.getHostIP();
                Map<String, Object> result = new LinkedHashMap<>();
                int type = 1;
                if (host != null) {
                    String prefix = host.substring(0, host.lastIndexOf('.') + 1);
                    // Keyed by the last octet so a later loop can list hosts in ascending order.
                    Map<Integer, InetAddress> alive = new ConcurrentHashMap<>();
                    // Up to 128 probes run at once, each waiting at most one second, so the
                    // roughly 253 probes take about two one-second rounds.
                    ExecutorService pool = Executors.newFixedThreadPool(128);
                    for (int i = 1; i < 255; i++) {
                        final int n = i;
                        if ((prefix + n).equals(host)) {
                            continue;
                        }
                        pool.execute(() -> {
                            try {
                                InetAddress address = InetAddress.getByName(prefix + n);
                                if (address.isReachable(1000)) {
                                    alive.put(n, address);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                    pool.shutdown();
                    try {
                        // Waits at most 30 seconds; results are read right after, from whatever
                        // has finished.
                        pool.awaitTermination(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Map<String, String> arp = readArp(prefix);
                    // Walking 1 to 254, rather than the ARP map, puts the results in address order
                    // in the LinkedHashMap.
                    for (int i = 1; i < 255; i++) {
                        if (arp.containsKey(prefix + i)) {
                            result.put(prefix + i, arp.get(prefix + i));
                        }
                    }
                    // Type 2 tells the listener that the values are Device objects rather than MAC
                    // strings.
                    if (result.isEmpty() && !alive.isEmpty()) {
                        type = 2;
                        for (int i = 1; i < 255; i++) {
                            if (alive.containsKey(i)) {
                                result.put(prefix + i, new Device(alive.get(i)));
                            }
                        }
                    }
                }
                final int mType = type;
                // mListener is read when the posted task runs, so a listener set after startScan
                // but before delivery still gets the result.
                mHandler.post(() -> {
                    if (mListener != null) {
                        mListener.scan(result, mType);
                    }
                });
            }
        }).start();
    }

    // /proc/net/arp 中已完成的条目: IP -> MAC
    private Map<String, String> readArp(String prefix) {
        Map<String, String> map = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] s = line.trim().split("\\s+");
                // Columns are s[0] IP, s[2] flags and s[3] MAC. The header row and rows from other
                // prefixes fail these tests.
                if (s.length >= 4 && s[0].startsWith(prefix) && "0x2".equals(s[2])
                        && !"00:00:00:00:00:00".equals(s[3])) {
                    map.put(s[0], s[3]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
