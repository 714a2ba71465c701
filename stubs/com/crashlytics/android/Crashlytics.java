package com.crashlytics.android;

import android.util.Log;

/** Stand-in for Crashlytics: there is no crash server here, so exceptions go to the log. */
public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}
