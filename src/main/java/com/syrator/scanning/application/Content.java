/*
 * App-wide constants: third-party SDK identifiers, activity request codes, an ad timeout in
 * milliseconds, and a lookup that turns a small integer into a channel name.
 */
package com.syrator.scanning.application;

public class Content {

    //微信参数
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APPSECRET  = "YOUR_WX_APP_SECRET";

    /**
     * Four consecutive request codes, 10086 to 10089; each differs from the others and from
     * REQUEST_CODE_SCAN, so returned results can be told apart.
     */
    public static final int REQUEST_CODE_ONE=10086;
    public static final int REQUEST_CODE_TWO=10087;
    public static final int REQUEST_CODE_THREE=10088;
    public static final int REQUEST_CODE_FOR=10089;

    public static final int REQUEST_CODE_SCAN=111;

    /**
     * Not final, unlike most constants here, so it can be reassigned at runtime; APPKEY below is
     * the same.
     */
    public static String UMKEY="YOUR_UMENG_APP_KEY";
    //重新定义channel
    public static final String UM_CHANNEL_NEW = "vivo_channel";

    // channel数据定义
    public static String UM_CHANNEL(int max) {
        // Only 1 to 4 map to a channel; any other value, such as 0 or 5, falls through the switch
        // and returns null, so callers must handle null.
        switch (max) {
            case 1:
                return "huawei_channel";
            case 2:
                return "vivo_channel";
            case 3:
                return "oppo_channel";
            case 4:
                return "xiaomi_channel";
        }
        return null;
    }

    //头条参数
    public static final String CSJ_APPID = "YOUR_CSJ_APP_ID";
    public static final String CSJ_JLSP = "YOUR_CSJ_REWARD_VIDEO_ID";
    public static final String CSJ_BANNER = "YOUR_CSJ_BANNER_ID";
    public static final String CSJ_FULL = "YOUR_CSJ_FULL_SCREEN_ID";

    public static final String OPEN_SCREEN = "YOUR_CSJ_SPLASH_ID";
    public static final String PLUGINSCREEN = "YOUR_CSJ_INTERSTITIAL_ID";

    public static String APPKEY="YOUR_APP_KEY";


    //广告超时时长
    public static final int AD_TIME_OUT = 3000;
}
