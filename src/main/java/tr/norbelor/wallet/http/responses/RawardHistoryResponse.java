/*
 * Reply type whose data is a RewardHistoryData; it adds nothing to BaseResponse.
 */
package tr.norbelor.wallet.http.responses;

import tr.norbelor.wallet.entities.RewardHistoryData;

public class RawardHistoryResponse extends BaseResponse<RewardHistoryData> {
}
