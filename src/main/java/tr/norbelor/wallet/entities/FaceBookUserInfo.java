/*
 * Holds a Facebook profile. The public fields are assigned directly by the code that reads the
 * profile, and the token goes through its setter. The avatar has only a getter in this class.
 */
package tr.norbelor.wallet.entities;

/**
 * The Graph "me" profile, filled field by field by FacebookLoginHelper; token is the access token.
 */
public class FaceBookUserInfo {

    public String id;
    public String firstName;
    public String lastName;
    public String userName;
    public String birthday;
    public String updateTime;
    public String email;
    public String gender;

    private String token;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }
}
