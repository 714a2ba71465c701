package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * Stand-in for Google's Auth API: {@code GoogleSignInApi} reads the result Intent of the sign-in
 * screen ({@link com.google.android.gms.auth.api.signin.GoogleSignInClient#ACTION_SIGN_IN}),
 * which holds the chosen account's name in the extra {@link #EXTRA_ACCOUNT}; no data or no
 * name means the player cancelled.
 */
public class Auth {
    public static final String EXTRA_ACCOUNT = "account";
    public static final Auth GoogleSignInApi = new Auth();

    /** Signs the returned account in; the result fails when there is none. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        return new GoogleSignInResult(name == null || name.isEmpty() ? null : GoogleSignIn.signIn(name));
    }
}
