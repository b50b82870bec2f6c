/*
 * Names the platform a reward came from and carries its data as one opaque string. CoinsData nests
 * one next to the coin balance.
 */
package tr.norbelor.wallet.entities;

public class RewardEntity {

    private String platform;
    private String rewarddata;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRewarddata() {
        return rewarddata;
    }

    public void setRewarddata(String rewarddata) {
        this.rewarddata = rewarddata;
    }
}
