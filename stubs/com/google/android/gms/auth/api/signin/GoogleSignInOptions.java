// Stand-in for Google Sign-In's GoogleSignInOptions: not the real SDK; the builder's choices are not
// used (the account comes from the host's result Intent).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() { return this; }

        public Builder requestId() { return this; }

        public Builder requestIdToken(String serverClientId) { return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(); }
    }
}
