/*
 * Holds the fields of a Google sign-in result, filled through setters and then carried inside
 * UserInfo and LoginParams. id and serverAuthCode have setters but no getters here, so in this
 * code they are only written, never read back.
 */
package tr.norbelor.wallet.entities;

public class GoogleUserInfo {

    private String id;
    private String displayName;
    private String email;
    private String idToken;
    private String serverAuthCode;
    private String avater;

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setServerAuthCode(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }
}
