/*
 * Gathers everything the login call sends in one constructor call. Its eleven arguments are
 * positional, so swapping two String arguments still compiles but sends the wrong values. Email,
 * avatar and username appear both here and inside the profiles, so the caller decides which copy
 * to fill.
 */
package tr.norbelor.wallet.http.params;

import tr.norbelor.wallet.entities.FaceBookUserInfo;
import tr.norbelor.wallet.entities.GoogleUserInfo;

/**
 * Body of login: the sign-in type with its user info, and the session token the app made.
 */
public class LoginParams {

    private String username;
    private String type;
    private String token;
    private GoogleUserInfo googleUserInfo;
    private FaceBookUserInfo faceBookUserInfo;
    private String email;
    private String uuid;
    private String deviceId;
    private String imei;
    private String sessionToken;
    private String avatar;

    public LoginParams(String username, String type, String token, GoogleUserInfo googleUserInfo, FaceBookUserInfo faceBookUserInfo, String email, String uuid, String deviceId, String imei, String sessionToken, String avatar) {
        this.username = username;
        this.type = type;
        this.token = token;
        this.googleUserInfo = googleUserInfo;
        this.faceBookUserInfo = faceBookUserInfo;
        this.email = email;
        this.uuid = uuid;
        this.deviceId = deviceId;
        this.imei = imei;
        this.sessionToken = sessionToken;
        this.avatar = avatar;
    }
}
