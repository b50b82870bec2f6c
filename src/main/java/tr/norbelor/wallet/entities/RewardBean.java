/*
 * Read-only description of one offered reward. coins is a whole number here, while LastReward and
 * GetRewardParams carry coins as text, so moving it between them needs a conversion.
 */
package tr.norbelor.wallet.entities;

/**
 * A reward the server offers; title is the reward name ("dailylogin", "rateus", "facebookshare"...).
 */
public class RewardBean {

    private int typeId;
    private String title;
    private long coins;
    private String content;
    private String target;

    public int getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public long getCoins() {
        return coins;
    }

    public String getContent() {
        return content;
    }

    public String getTarget() {
        return target;
    }
}
