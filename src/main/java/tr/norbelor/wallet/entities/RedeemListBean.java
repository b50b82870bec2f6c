/*
 * One read-only catalogue card. RedeemListResponse groups these in a map from a string key to
 * lists of entries.
 */
package tr.norbelor.wallet.entities;

/**
 * A gift card of the catalogue; category is the group key ("amazon", "iTunes"...).
 */
public class RedeemListBean {

    private long card_id;
    private String category;
    private String title;
    private long cost;

    public long getCard_id() {
        return card_id;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public long getCost() {
        return cost;
    }
}
