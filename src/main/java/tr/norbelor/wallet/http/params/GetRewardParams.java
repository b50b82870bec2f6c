/*
 * Built once per reward claim. Its six reward fields match LastReward's, so a stored LastReward
 * can be copied in field by field, with the device id added. The tests pass 0 as typeId and empty
 * strings for the parts they do not know.
 */
package tr.norbelor.wallet.http.params;

/**
 * Body of getReward: the reward's name (or the offerwall platform) and what the app knows of it.
 */
public class GetRewardParams {

    private int typeId;
    private String rewardName;
    private String platform;
    private String content;
    private String target;
    private String coins;
    private String deviceId;

    public GetRewardParams(int typeId, String rewardName, String platform, String content, String target, String coins, String deviceId) {
        this.typeId = typeId;
        this.rewardName = rewardName;
        this.platform = platform;
        this.content = content;
        this.target = target;
        this.coins = coins;
        this.deviceId = deviceId;
    }
}
