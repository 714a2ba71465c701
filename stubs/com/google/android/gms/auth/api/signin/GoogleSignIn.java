package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google sign-in on a device with one Google account, {@link #DEVICE_ACCOUNT}; it
 * remembers the last account signed in for the life of the process.
 */
public class GoogleSignIn {
    public static final String DEVICE_ACCOUNT = "player@device";
    /**
     * Memory only; Google's survives process restarts.
     */
    private static GoogleSignInAccount lastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The last account signed in, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    /** Signs the named account in, as the sign-in service does. */
    public static GoogleSignInAccount signIn(String name) {
        lastAccount = new GoogleSignInAccount(name);
        return lastAccount;
    }
}
