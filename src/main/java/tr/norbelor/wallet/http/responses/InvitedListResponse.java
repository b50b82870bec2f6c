/*
 * Reply type whose data is a list of InviteBean entries; it adds nothing else.
 */
package tr.norbelor.wallet.http.responses;

import java.util.ArrayList;
import tr.norbelor.wallet.entities.InviteBean;

public class InvitedListResponse extends BaseResponse<ArrayList<InviteBean>> {
}
