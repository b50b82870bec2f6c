/*
 * Gives one shared LastRewardStore, created on first request, whose only job is to copy six reward
 * values into a LastReward the caller supplies. It keeps no reward state of its own.
 */
package tr.norbelor.wallet.cache;

import tr.norbelor.wallet.entities.LastReward;

public class LastRewardStore {

    private static LastRewardStore instance;

    public static LastRewardStore getInstance() {
        if (instance == null) {
            synchronized (UserInfoStore.class) {
                if (instance == null) {
                    instance = new LastRewardStore();
                }
            }
        }

        return instance;
    }


    /**
     * Overwrites all six fields of the given object in place. A null lastReward throws
     * NullPointerException at the first setter.
     */
    public void setLastReward(LastReward lastReward, int typeId, String rewardName, String platform, String content, String target, String coins) {

        lastReward.setTypeId(typeId);
        lastReward.setRewardName(rewardName);
        lastReward.setPlatform(platform);
        lastReward.setContent(content);
        lastReward.setTarget(target);
        lastReward.setCoins(coins);

    }
}
