/*
 * Runs once per process before any activity, so instance and SPUtils are ready for every screen.
 */
package com.dravevel.resource.resource.investigation;

import android.app.Application;

import com.dravevel.baselib.utils.SPUtils;

/** The application: hands its context to the helpers that take none. */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(this);
    }
}
