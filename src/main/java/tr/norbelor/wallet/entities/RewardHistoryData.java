/*
 * One page of reward history: HistoryBean rows plus next_page_id and more_available, the same
 * paging shape RedeemData uses.
 */
package tr.norbelor.wallet.entities;

import java.util.ArrayList;

public class RewardHistoryData {


    private String next_page_id;

    private ArrayList<HistoryBean> history;
    /**
     * False, which is also the default when the key is absent, marks the last page. Otherwise
     * next_page_id points to the following page.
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

    public ArrayList<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<HistoryBean> history) {
        this.history = history;
    }

}
