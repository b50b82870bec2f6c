// Stand-in for Google Sign-In's GoogleSignInAccount: not the real SDK; the account the host handed back.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id, email, displayName, idToken, serverAuthCode;
    private final Uri photoUrl;

    /**
     * Public in this stub; Play services' GoogleSignInAccount exposes no public constructor.
     */
    public GoogleSignInAccount(String id, String email, String displayName, String idToken, String serverAuthCode, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
        this.photoUrl = photoUrl;
    }

    public String getId() { return id; }

    public String getEmail() { return email; }

    public String getDisplayName() { return displayName; }

    public String getIdToken() { return idToken; }

    public String getServerAuthCode() { return serverAuthCode; }

    public Uri getPhotoUrl() { return photoUrl; }
}
