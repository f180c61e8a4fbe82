/*
 * Reads the clock and formats millisecond times; each format call builds a new SimpleDateFormat
 * with default locale and zone.
 */
package com.syrator.scanning.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    public static String getDateToString(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
