/*
 * Reply type whose data is a RedeemData; it adds nothing to BaseResponse.
 */
package tr.norbelor.wallet.http.responses;

import tr.norbelor.wallet.entities.RedeemData;

public class RedeemHistoryResponse extends BaseResponse<RedeemData> {
}
