/*
 * Holds the configuration Gson parses from JSON: the user's account info, app info, and lists of
 * offerwalls and rewards. UserInfoStore saves and reloads it as one whole.
 */
package tr.norbelor.wallet.entities;

import java.util.ArrayList;

public class AppConfig {


    /**
     * Under Gson's default naming these field names are also the JSON keys, so renaming any of
     * them stops saved configs from filling it.
     */
    private AppUserInfo userinfo;

    private AppInfo appinfo;
    private ArrayList<OfferwallBean> offerwalls;

    private ArrayList<RewardBean> rewards;

    public AppUserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(AppUserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public AppInfo getAppinfo() {
        return appinfo;
    }

    public void setAppinfo(AppInfo appinfo) {
        this.appinfo = appinfo;
    }

    public ArrayList<OfferwallBean> getOfferwalls() {
        return offerwalls;
    }

    public void setOfferwalls(ArrayList<OfferwallBean> offerwalls) {
        this.offerwalls = offerwalls;
    }

    public ArrayList<RewardBean> getRewards() {
        return rewards;
    }

    public void setRewards(ArrayList<RewardBean> rewards) {
        this.rewards = rewards;
    }
}
