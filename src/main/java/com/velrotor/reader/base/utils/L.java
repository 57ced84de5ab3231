/*
 * Static wrapper that passes debug messages to android.util.Log.d unchanged.
 */
package com.velrotor.reader.base.utils;

import android.util.Log;

/** The app's log. */
public final class L {

    private L() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
