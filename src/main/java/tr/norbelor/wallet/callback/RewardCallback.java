/*
 * Single-method callback that hands one int state to whoever waits for a result.
 */
package tr.norbelor.wallet.callback;

public interface RewardCallback {

    void onResult(int state);

}
