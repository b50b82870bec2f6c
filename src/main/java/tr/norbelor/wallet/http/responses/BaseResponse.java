/*
 * Each subclass only fixes T. BaseCallback uses isSuccess and the status message to route every
 * reply to onSuccess or onFail.
 */
package tr.norbelor.wallet.http.responses;

/**
 * Every reply of the server: {"status":{"statusCode":0,"statusMsg":"..."},"data":...};
 * a statusCode of 0 is a success.
 */
public class BaseResponse<T> {

    private Status status;
    private T data;

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Any other code, negative or positive, counts as a failure.
        return status.getStatusCode() == 0;
    }

    public static class Status {

        private int statusCode;
        private String statusMsg;

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatusMsg() {
            return statusMsg;
        }
    }
}
