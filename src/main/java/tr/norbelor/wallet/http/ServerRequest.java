/*
 * Declares the Retrofit interface for the wallet backend. Every endpoint is a POST whose JSON body
 * arrives already built as a RequestBody and whose Signature header value is supplied by the
 * caller, so no serialization or signing happens here. Every route except login puts the numeric
 * user id and the session token into the URL path, and redeem also puts a type segment there.
 * Retrofit turns each method into a Call that the caller enqueues, and each Call's type parameter
 * picks the class the reply body is parsed into.
 */
package tr.norbelor.wallet.http;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.RequestBody;

import tr.norbelor.wallet.http.responses.CoinsResponse;
import tr.norbelor.wallet.http.responses.InvitedListResponse;
import tr.norbelor.wallet.http.responses.LoginResponse;
import tr.norbelor.wallet.http.responses.RawardHistoryResponse;
import tr.norbelor.wallet.http.responses.RedeemHistoryResponse;
import tr.norbelor.wallet.http.responses.RedeemListResponse;
import tr.norbelor.wallet.http.responses.SubmitCodeResponse;
import tr.norbelor.wallet.http.responses.UpdateResponse;

public interface ServerRequest {

    /**
     * This is the only route whose path carries no user id or session token, so all identity data
     * for it travels in the signed body.
     */
    @POST("users/login/")
    Call<LoginResponse> login(@Header("Signature") String signature,
                           @Body RequestBody body);
    /**
     * Retrofit converts path values with toString and URL-encodes them, so a '/' inside a session
     * token is escaped rather than splitting the path.
     */
    @POST("users/{userid}/{sessiontoken}/rewardHistory/")
    Call<RawardHistoryResponse> getRewardHistory(
            @Path("userid") Long userid,
            @Path("sessiontoken") String sessiontoken,
            @Header("Signature") String signature,
            @Body RequestBody body
    );

    @POST("users/{userid}/{sessiontoken}/redeemHistory/")
    Call<RedeemHistoryResponse> getRedeemHistory(
            @Path("userid") Long userid,
            @Path("sessiontoken") String sessiontoken,
            @Header("Signature") String signature,
            @Body RequestBody body
    );

    @POST("users/{userid}/{sessiontoken}/updateProfile/")
    Call<UpdateResponse> updateProfile(
            @Path("userid") Long userid,
            @Path("sessiontoken") String sessiontoken,
            @Header("Signature") String signature,
            @Body RequestBody body
    );
    @POST("users/{userid}/{sessiontoken}/redeemList/")
    Call<RedeemListResponse> getRedeemList(
            @Path("userid") Long userid,
            @Path("sessiontoken") String sessiontoken,
            @Header("Signature") String signature,
            @Body RequestBody body
    );
    /**
     * Retrofit fills path segments by name, not by parameter position. Here type sits between
     * userid and sessiontoken, and swapping the two String arguments at a call site would still
     * compile.
     */
    @POST("users/{userid}/{type}/{sessiontoken}/redeem")
        Call<CoinsResponse> redeem(
            @Path("userid") Long userid,
            @Path("type") String type,
            @Path("sessiontoken") String sessiontoken,
            @Header("Signature") String signature,
            @Body RequestBody body
    );
    @POST("users/{userid}/{sessiontoken}/getReward")
    Call<CoinsResponse> getReward(
            @Path("userid") Long userid,
            @Path("sessiontoken") String sessiontoken,
            @Header("Signature") String signature,
            @Body RequestBody body
    );

    @POST("users/{userid}/{sessiontoken}/getInvitedList/")
    Call<InvitedListResponse> getInvitedList(
            @Path("userid") Long userid,
            @Path("sessiontoken") String sessiontoken,
            @Header("Signature") String signature,
            @Body RequestBody body
    );
    @POST("users/{userid}/{sessiontoken}/verifyInviteCode/")
    Call<SubmitCodeResponse> submitCode(
            @Path("userid") Long userid,
            @Path("sessiontoken") String sessiontoken,
            @Header("Signature") String signature,
            @Body RequestBody body
    );
}
