/*
 * Carries only a timestamp string, in whatever format the caller chooses.
 */
package tr.norbelor.wallet.http.params;

/**
 * Body of getInvitedList.
 */
public class InvitedListParams {

    private String timestamp;

    public InvitedListParams(String timestamp) {
        this.timestamp = timestamp;
    }
}
