package com.syrator.scanning.model;

public class UserInfo {

    private String userId;
    private String name;
    private String vipTimer;//会员到期时间

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVipTimer() {
        return vipTimer;
    }

    public void setVipTimer(String vipTimer) {
        this.vipTimer = vipTimer;
    }
}
