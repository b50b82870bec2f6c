/*
 * One page of redeem history: the RedeemBean entries, plus next_page_id and more_available for
 * reaching the following page.
 */
package tr.norbelor.wallet.entities;

import java.util.ArrayList;

public class RedeemData {

    private String next_page_id;

    private ArrayList<RedeemBean> history;
    /**
     * This defaults to false when the key is missing, which reads as no further pages.
     */
    private boolean more_available;

    public boolean isMore_available() {
        return more_available;
    }

    public void setMore_available(boolean more_available) {
        this.more_available = more_available;
    }

    public String getNext_page_id() {
        return next_page_id;
    }

    public void setNext_page_id(String next_page_id) {
        this.next_page_id = next_page_id;
    }

    public ArrayList<RedeemBean> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<RedeemBean> history) {
        this.history = history;
    }
}
