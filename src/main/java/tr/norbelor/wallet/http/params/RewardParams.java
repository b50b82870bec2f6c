/*
 * Adds no fields; it gives reward history requests their own type while reusing RedeemParams'
 * timestamp and nextPageId.
 */
package tr.norbelor.wallet.http.params;

/**
 * Body of rewardHistory: the same paging fields as redeemHistory's.
 */
public class RewardParams extends RedeemParams {

    public RewardParams(String timestamp) {
        super(timestamp);
    }

    public RewardParams(String timestamp, String nextPageId) {
        super(timestamp, nextPageId);
    }
}
