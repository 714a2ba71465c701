package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in: the outcome of the sign-in screen. */
public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    /** A null account means the sign-in was cancelled. */
    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public String getStatus() {
        return isSuccess() ? "SUCCESS" : "CANCELED";
    }
}
