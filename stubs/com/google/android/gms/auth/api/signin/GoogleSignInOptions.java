package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

/** Stand-in for Google sign-in options: the device's sign-in asks no scopes, so they hold none. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
