/*
 * Reads the stored SPiD user id through the one instance that Companion.instance() returns. Each
 * getUserId call reads shared preferences again, so it sees the latest committed value.
 */
package com.velrotor.reader.spid;

import android.content.Context;

import com.velrotor.reader.Application;
import com.velrotor.reader.activityhelper.ValidationResponse;

/**
 * The signed-in SPiD user, as sign-in stored it in the app's shared preferences.
 */
public class SpidPreferences {

    public static final Companion Companion = new Companion();

    private static final SpidPreferences INSTANCE = new SpidPreferences();

    /** The signed-in user's id, "" when none. */
    public String getUserId() {
        // Needs Application.onCreate to have run first, because getAppContext dereferences the
        // static instance.
        return Application.getAppContext()
                .getSharedPreferences(ValidationResponse.USER_DATA, Context.MODE_PRIVATE)
                .getString(ValidationResponse.USER_ID, "");
    }

    public static final class Companion {
        public SpidPreferences instance() {
            return INSTANCE;
        }
    }
}
