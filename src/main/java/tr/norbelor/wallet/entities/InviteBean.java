/*
 * Describes one invited user: id, name, avatar link, the coins tied to the invite and a creation
 * time. The snake_case names are the JSON keys.
 */
package tr.norbelor.wallet.entities;

public class InviteBean {
    private int invited_userid;
    private String invited_username;
    private String invited_avaterUrl;
    /**
     * Primitive fields default to 0 when their key is absent, so a zero coins or create_time can
     * mean a real zero or a missing value. invited_userid is an int, so ids above 2147483647 do
     * not fit.
     */
    private long coins;
    private long create_time;

    public int getInvited_userid() {
        return invited_userid;
    }

    public void setInvited_userid(int invited_userid) {
        this.invited_userid = invited_userid;
    }

    public String getInvited_username() {
        return invited_username;
    }

    public void setInvited_username(String invited_username) {
        this.invited_username = invited_username;
    }

    public String getInvited_avaterUrl() {
        return invited_avaterUrl;
    }

    public void setInvited_avaterUrl(String invited_avaterUrl) {
        this.invited_avaterUrl = invited_avaterUrl;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
