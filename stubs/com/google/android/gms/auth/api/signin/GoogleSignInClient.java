package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in: silent sign-in signs in the device's account; the sign-in screen
 * is started with {@link #ACTION_SIGN_IN} (see Auth for its result).
 */
public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    /**
     * Always succeeds; Google's may need interaction.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forResult(GoogleSignIn.signIn(GoogleSignIn.DEVICE_ACCOUNT));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
