// Stand-in for Google Play services' Auth entry point: not the real SDK. The sign-in Intent goes to
// the host; the host hands back a result Intent whose extras carry the account: "google_id",
// "google_email", "google_display_name", "google_id_token", "google_server_auth_code",
// "google_photo_url". Success only when "google_id" is there.
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) return null;
            // A cancelled sign-in gets this same failure status here; Google Sign-In reports a
            // cancel with its own status code.
            if (!data.hasExtra("google_id")) return new GoogleSignInResult(null, new Status(12500)); // SIGN_IN_FAILED
            String photo = data.getStringExtra("google_photo_url");
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("google_id"),
                    data.getStringExtra("google_email"), data.getStringExtra("google_display_name"),
                    data.getStringExtra("google_id_token"), data.getStringExtra("google_server_auth_code"),
                    photo == null ? null : Uri.parse(photo));
            return new GoogleSignInResult(account, new Status(0));
        }
    };
}
