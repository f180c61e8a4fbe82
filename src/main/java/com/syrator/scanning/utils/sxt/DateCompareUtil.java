/*
 * Both strings are parsed as yyyy-MM-dd. Text after the date is ignored, and if either string
 * fails to parse the result is false.
 */
package com.syrator.scanning.utils.sxt;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateCompareUtil {

    //会员到期日不早于today时返回true（只比较日期部分）
    public static boolean DateCompare(String vipTimer, String today) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return !sdf.parse(vipTimer).before(sdf.parse(today));
        } catch (ParseException e) {
            return false;
        }
    }
}
