/*
 * Holds the new contact email and PayPal email. UpdateResponse returns both as they are now
 * stored.
 */
package tr.norbelor.wallet.http.params;

/**
 * Body of updateProfile: an empty value leaves that field as it is.
 */
public class UpdateParams {

    private String email;
    private String pay_pal;

    public UpdateParams(String email, String pay_pal) {
        this.email = email;
        this.pay_pal = pay_pal;
    }
}
