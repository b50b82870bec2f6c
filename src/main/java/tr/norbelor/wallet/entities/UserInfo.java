/*
 * Holds the local sign-in state: which provider was used, that provider's profile, the device
 * identifiers and the session token. The tests read it back through UserInfoStore and pass its
 * session token to the ServerService calls for getReward, redeem and submitCode.
 */
package tr.norbelor.wallet.entities;

/**
 * The local sign-in: type is "google" or "facebook", and only that one's user info is set.
 */
public class UserInfo {

    private String type;
    /**
     * The setters do not check type, so nothing stops both profiles from being set; readers should
     * choose the profile by type.
     */
    private GoogleUserInfo googleUserInfo;
    private FaceBookUserInfo faceBookUserInfo;
    private String uuid;
    private String deviceId;
    private String imei;
    /**
     * Nothing here checks that it is set before a caller reads it.
     */
    private String sessionToken;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public GoogleUserInfo getGoogleUserInfo() {
        return googleUserInfo;
    }

    public void setGoogleUserInfo(GoogleUserInfo googleUserInfo) {
        this.googleUserInfo = googleUserInfo;
    }

    public FaceBookUserInfo getFaceBookUserInfo() {
        return faceBookUserInfo;
    }

    public void setFaceBookUserInfo(FaceBookUserInfo faceBookUserInfo) {
        this.faceBookUserInfo = faceBookUserInfo;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
