/*
 * Reply of the catalogue: its data maps each category string to its list of RedeemListBean cards.
 */
package tr.norbelor.wallet.http.responses;

import java.util.ArrayList;
import java.util.HashMap;
import tr.norbelor.wallet.entities.RedeemListBean;

public class RedeemListResponse extends BaseResponse<HashMap<String, ArrayList<RedeemListBean>>> {
}
