/*
 * Subclasses implement only the two hooks. Retrofit calls onResponse or onFailure, and this class
 * turns either one into a single call of onSuccess or onFail.
 */
package tr.norbelor.wallet.http.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.norbelor.wallet.http.responses.BaseResponse;

/**
 * Only a successful HTTP reply whose status is a success reaches onSuccess; every other outcome
 * goes to onFail with the server's status message, the HTTP message or the error text.
 */
public abstract class BaseCallback<T extends BaseResponse> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A non-2xx HTTP code fails with the HTTP reason phrase, and the body is not read.
        if (!response.isSuccessful()) {
            onFail(response.message());
        } else if (response.body().isSuccess()) {
            onSuccess(response.body());
        } else {
            onFail(response.body().getStatus().getStatusMsg());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network errors, such as a refused connection, end here, with the exception's text as the
        // message.
        onFail(t.getLocalizedMessage());
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFail(String msg);
}
