/*
 * Keeps one shared preferences file behind a singleton. init must run before any read or write;
 * App.onCreate does that at launch.
 */
package com.dravevel.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** String settings kept in SharedPreferences, so they last across launches. */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        // An absent key reads as this default, not as null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, so put returns at once.
        sp.edit().putString(key, value).apply();
    }
}
