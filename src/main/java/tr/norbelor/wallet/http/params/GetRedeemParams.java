/*
 * Built once per redeem and only serialized. shop_card_id is a string, although RedeemListBean's
 * card_id is a long.
 */
package tr.norbelor.wallet.http.params;

/**
 * Body of redeem: the email the card goes to and the card id.
 */
public class GetRedeemParams {

    private String email;
    private String shop_card_id;

    public GetRedeemParams(String email, String shop_card_id) {
        this.email = email;
        this.shop_card_id = shop_card_id;
    }
}
