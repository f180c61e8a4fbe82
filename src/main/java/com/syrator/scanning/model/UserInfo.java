/*
 * Holds the logged-in user as stored in Hawk, with a null vipTimer meaning no membership.
 */
package com.syrator.scanning.model;

public class UserInfo {

    private String userId;
    private String name;
    private String vipTimer;//会员到期时间

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getVipTimer() {
        return vipTimer;
    }
}
