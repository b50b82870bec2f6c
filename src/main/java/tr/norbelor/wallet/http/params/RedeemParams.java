/*
 * Fixed once built, so each page needs a new instance. RewardParams reuses both constructors.
 */
package tr.norbelor.wallet.http.params;

/**
 * Body of redeemHistory: without nextPageId the first page is asked for.
 */
public class RedeemParams {

    private String timestamp;
    private String nextPageId;

    public RedeemParams(String timestamp) {
        this.timestamp = timestamp;
    }

    public RedeemParams(String timestamp, String nextPageId) {
        this.timestamp = timestamp;
        this.nextPageId = nextPageId;
    }
}
