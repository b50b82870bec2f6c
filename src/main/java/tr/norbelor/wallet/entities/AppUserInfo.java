/*
 * Carries the signed-in user's fields as parsed from the server reply. Every field has only a
 * getter except coin, whose setter lets the kept balance text be replaced without a new login.
 */
package tr.norbelor.wallet.entities;

/**
 * The signed-in user as the server returns it inside AppConfig; the coin is kept as text.
 */
public class AppUserInfo {

    /**
     * Boxed Long, so it stays null when the reply carries no user id.
     */
    private Long userId;
    private String coin;
    private String invite_code;
    private String email;
    private String contactEmail;
    private String pp;
    private boolean invited;

    public Long getUserId() {
        return userId;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getEmail() {
        return email;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getPp() {
        return pp;
    }

    public boolean isInvited() {
        return invited;
    }
}
