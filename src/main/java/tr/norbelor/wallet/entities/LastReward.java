/*
 * Keeps the fields of a started reward so it can be sent to the server later. The same six values
 * make up most of GetRewardParams, which adds only the device id. Every value is text except
 * typeId; coins is text, unlike RewardBean's long.
 */
package tr.norbelor.wallet.entities;

/**
 * The reward last started by the user, claimed from the server when the user comes back.
 */
public class LastReward {

    private int typeId;
    private String rewardName;
    private String platform;
    private String content;
    private String target;
    private String coins;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }
}
