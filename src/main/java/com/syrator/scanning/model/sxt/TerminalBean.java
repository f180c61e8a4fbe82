/*
 * Holds one scanned network device: its address, name, vendor and comment texts, and the
 * suspicious flag. It also carries the list state used to show it, namely the row type, the expand
 * flag and one nested TerminalBean in childBean. Every field is plain get/set, except vendorinfo,
 * which only has a setter.
 */
package com.syrator.scanning.model.sxt;

import java.io.Serializable;

public class TerminalBean implements Serializable {

    private String ip;
    private String mac;
    private String name;
    private String manuf;//厂商
    private String comment;
    private String vendorinfo;
    private boolean iscolor;//可疑设备
    private String ID;
    private int type;//0-父项，1-展开的子项
    private boolean expand;
    /**
     * A single nested bean rather than a list, so each bean links to at most one child entry.
     */
    private TerminalBean childBean;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManuf() {
        return manuf;
    }

    public void setManuf(String manuf) {
        this.manuf = manuf;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setVendorinfo(String vendorinfo) {
        this.vendorinfo = vendorinfo;
    }

    public boolean isIscolor() {
        return iscolor;
    }

    public void setIscolor(boolean iscolor) {
        this.iscolor = iscolor;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public TerminalBean getChildBean() {
        return childBean;
    }

    public void setChildBean(TerminalBean childBean) {
        this.childBean = childBean;
    }
}
