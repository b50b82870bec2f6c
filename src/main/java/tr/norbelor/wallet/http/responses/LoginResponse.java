/*
 * Reply of login whose data is the AppConfig; it adds nothing to BaseResponse.
 */
package tr.norbelor.wallet.http.responses;

import tr.norbelor.wallet.entities.AppConfig;

public class LoginResponse extends BaseResponse<AppConfig> {
}
