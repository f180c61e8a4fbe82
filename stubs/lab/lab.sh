#!/bin/bash
# Stands in for the phone's WiFi network: network namespaces with a phone (wlan0) and a few devices
# on a bridge in 10.77.31.0/24, no route out. "lab.sh" builds it (if missing), "lab.sh down" removes it.
set -e
NET=10.77.31
# namespace ip mac (router: HUAWEI, dev1: Xiaomi, dev2: OUI not in oui.csv)
DEVS="scan-router:1:30:fb:b8:31:00:01 scan-dev1:23:a4:45:19:31:00:17 scan-dev2:57:3c:0a:7e:31:00:39"
ALL="scan-phone scan-router scan-dev1 scan-dev2 scan-lab"

exec 9>/run/scan-lab.lock
flock 9

down() {
    for ns in $ALL; do ip netns del $ns 2>/dev/null || true; done
}

if [ "$1" = down ]; then down; exit 0; fi

# already complete: nothing to do
if ip -n scan-dev2 -4 addr show eth0 2>/dev/null | grep -q "$NET.57/" \
    && ip -n scan-phone -4 addr show wlan0 2>/dev/null | grep -q "$NET.100/"; then
    exit 0
fi
down

ip netns add scan-lab
ip -n scan-lab link add br0 type bridge forward_delay 0
ip -n scan-lab link set br0 up

join() { # ns ifname ip mac
    ip netns add $1
    ip -n scan-lab link add p-$1 type veth peer name $2 netns $1
    ip -n scan-lab link set p-$1 master br0 up
    ip -n $1 link set $2 address $4
    ip -n $1 addr add $NET.$3/24 dev $2
    ip -n $1 link set lo up
    ip -n $1 link set $2 up
}

join scan-phone wlan0 100 24:79:f3:31:01:64
for d in $DEVS; do
    join ${d%%:*} eth0 $(echo $d | cut -d: -f2) $(echo $d | cut -d: -f3-)
done
