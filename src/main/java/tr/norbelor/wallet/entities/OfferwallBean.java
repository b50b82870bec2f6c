/*
 * Holds one offerwall entry's title, which has no setter here.
 */
package tr.norbelor.wallet.entities;

public class OfferwallBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
