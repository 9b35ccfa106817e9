/*
 * Stores itself in a static field in onCreate so code without a Context can reach the app.
 */
package com.company.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Application that gives the whole app its context.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    /**
     * Returns null before onCreate has run.
     */
    public static Context getAppContext() {
        return baseApplication;
    }
}
