/*
 * Keeps the last badge number passed in; it stays -1 until the first call.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's Android SDK, which no registry serves: there is no push service here. It only
 * keeps the badge number the app sets on the launcher icon.
 */
public class JPushInterface {
    public static int badgeNumber = -1;

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
