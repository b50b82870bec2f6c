/*
 * Reply type whose data is left as a plain Object, so callers use only its status.
 */
package tr.norbelor.wallet.http.responses;

public class SubmitCodeResponse extends BaseResponse<Object> {
}
