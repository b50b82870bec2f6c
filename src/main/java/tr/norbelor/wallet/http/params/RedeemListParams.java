/*
 * Asks for the card catalogue. countrycode is passed on as given; nothing checks its form.
 */
package tr.norbelor.wallet.http.params;

/**
 * Body of redeemList.
 */
public class RedeemListParams {

    private String timestamp;
    private String countrycode;

    public RedeemListParams(String timestamp, String countrycode) {
        this.timestamp = timestamp;
        this.countrycode = countrycode;
    }
}
