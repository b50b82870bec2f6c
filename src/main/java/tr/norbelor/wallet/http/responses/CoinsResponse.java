/*
 * Reply type whose data is a CoinsData; it adds nothing to BaseResponse.
 */
package tr.norbelor.wallet.http.responses;

import tr.norbelor.wallet.entities.CoinsData;

public class CoinsResponse extends BaseResponse<CoinsData> {
}
