// Stand-in for the Facebook SDK's AccessToken: not the real SDK; the token of the last login (from the
// host's result Intent) with the profile that came with it, which Graph "me" answers.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    private static AccessToken current;
    private final String token;
    final JSONObject me;

    public AccessToken(String token, JSONObject me) {
        this.token = token;
        this.me = me;
    }

    public static AccessToken getCurrentAccessToken() { return current; }

    /**
     * Kept only in memory; the SDK also persists and broadcasts it.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) { current = accessToken; }

    public String getToken() { return token; }
}
