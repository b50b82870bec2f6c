/*
 * Carries the invite code exactly as given; nothing is trimmed or changed in case.
 */
package tr.norbelor.wallet.http.params;

/**
 * Body of verifyInviteCode.
 */
public class SubmitCodeParams {

    private String invitecode;

    public SubmitCodeParams(String invitecode) {
        this.invitecode = invitecode;
    }
}
