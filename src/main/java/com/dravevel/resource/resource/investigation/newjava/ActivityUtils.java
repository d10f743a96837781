/*
 * Keeps activities in one shared, unsynchronized list without duplicates. Nothing removes an entry
 * automatically, so each caller that adds an activity must also remove it.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The registry of open activities. */
public class ActivityUtils {
    static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
