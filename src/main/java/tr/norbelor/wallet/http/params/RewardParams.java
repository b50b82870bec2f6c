package tr.norbelor.wallet.http.params;

/**
 * Body of rewardHistory: without nextPageId the first page is asked for.
 */
public class RewardParams {

    private String timestamp;
    private String nextPageId;

    public RewardParams(String timestamp) {
        this.timestamp = timestamp;
    }

    public RewardParams(String timestamp, String nextPageId) {
        this.timestamp = timestamp;
        this.nextPageId = nextPageId;
    }
}
