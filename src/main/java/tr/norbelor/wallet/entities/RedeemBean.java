/*
 * One read-only history row of a redeem as the server sends it.
 */
package tr.norbelor.wallet.entities;

/**
 * One redeem in the history; state 0 is processing, 1 finished.
 */
public class RedeemBean {

    private String type;
    private String price;
    /**
     * The coin cost is a whole number, while price is free text.
     */
    private long cost;
    private int state;
    private long create_time;
    private String iconUrl;

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public long getCost() {
        return cost;
    }

    public int getState() {
        return state;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
