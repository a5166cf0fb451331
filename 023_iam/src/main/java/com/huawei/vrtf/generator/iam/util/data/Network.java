package com.huawei.vrtf.generator.iam.util.data;

/**
 * The "network" block of a process: ip address, netmask and vlan name.
 */
public class Network {
    /**
     * All three are text, stored as read and null when absent.
     */
    private String ip;
    private String netmask;
    private String vlan;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getVlan() {
        return vlan;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }
}
