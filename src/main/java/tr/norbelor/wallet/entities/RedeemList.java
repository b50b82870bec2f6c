/*
 * Groups redeemable items into two typed RedeemListBean lists plus a loose map from string keys to
 * untyped lists.
 */
package tr.norbelor.wallet.entities;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemList {

    private ArrayList<RedeemListBean> amazon;

    /**
     * The values are raw Object lists, so Gson fills them with generic maps, strings and doubles
     * rather than beans.
     */
    private HashMap<String, ArrayList<Object>> data;

    private ArrayList<RedeemListBean> iTunes;

    public ArrayList<RedeemListBean> getAmazon() {
        return amazon;
    }

    public void setAmazon(ArrayList<RedeemListBean> amazon) {
        this.amazon = amazon;
    }

    public ArrayList<RedeemListBean> getiTunes() {
        return iTunes;
    }

    public void setiTunes(ArrayList<RedeemListBean> iTunes) {
        this.iTunes = iTunes;
    }
}
