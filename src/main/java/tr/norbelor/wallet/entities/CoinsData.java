/*
 * Pairs a coin balance, held as text, with the RewardEntity for the reward behind it. Both stay
 * null until set or parsed.
 */
package tr.norbelor.wallet.entities;

public class CoinsData {

    private String coin;

    private RewardEntity reward;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public RewardEntity getReward() {
        return reward;
    }

    public void setReward(RewardEntity reward) {
        this.reward = reward;
    }
}
