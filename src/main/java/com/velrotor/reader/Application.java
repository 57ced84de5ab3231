/*
 * Keeps the created Application in a static field, so code without a Context can get the app
 * context and resources through static getters.
 */
package com.velrotor.reader;

import android.content.Context;
import android.content.res.Resources;

/**
 * The app's Application. Gives the rest of the app its context and resources once Android has
 * created it.
 */
public class Application extends android.app.Application {

    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Until onCreate has run, instance is null and both getters throw NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Resources getVR() {
        return instance.getResources();
    }
}
