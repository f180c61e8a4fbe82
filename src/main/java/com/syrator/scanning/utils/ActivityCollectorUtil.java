/*
 * Keeps a static list of activities that callers add and remove themselves; removing an activity
 * that is not listed changes nothing.
 */
package com.syrator.scanning.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollectorUtil {

    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
