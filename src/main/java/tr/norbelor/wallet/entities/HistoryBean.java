/*
 * One row of reward history: an icon link, the coins earned, a data string and a timestamp, listed
 * inside RewardHistoryData.
 */
package tr.norbelor.wallet.entities;

public class HistoryBean {

    private String rewardIconUrl;
    /**
     * These are boxed Long values, so a missing JSON value stays null. Unboxing that null into a
     * long throws NullPointerException.
     */
    private Long rewardcoin;
    private String rewarddata;
    private Long rewardTimestamp;

    public String getRewardIconUrl() {
        return rewardIconUrl;
    }

    public void setRewardIconUrl(String rewardIconUrl) {
        this.rewardIconUrl = rewardIconUrl;
    }

    public Long getRewardcoin() {
        return rewardcoin;
    }

    public void setRewardcoin(Long rewardcoin) {
        this.rewardcoin = rewardcoin;
    }

    public String getRewarddata() {
        return rewarddata;
    }

    public void setRewarddata(String rewarddata) {
        this.rewarddata = rewarddata;
    }

    public Long getRewardTimestamp() {
        return rewardTimestamp;
    }

    public void setRewardTimestamp(Long rewardTimestamp) {
        this.rewardTimestamp = rewardTimestamp;
    }
}
