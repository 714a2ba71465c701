package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in: a signed-in account, known by its name. */
public class GoogleSignInAccount {
    private final String name;

    GoogleSignInAccount(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }
}
