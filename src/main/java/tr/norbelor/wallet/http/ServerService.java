/*
 * Wraps the ServerRequest endpoints behind one eagerly created instance that owns a single
 * Retrofit client. Each public method builds a params object and serializes it with the shared
 * Gson. It signs that exact JSON string with RequestSigner, sends the same string as the body, and
 * enqueues the call so the outcome reaches the caller's callback. An interceptor stamps app name
 * and version headers on every request. Any exception thrown while building a request is caught
 * and logged, and in that case the callback is never invoked, so callers cannot count on always
 * hearing back.
 */
package tr.norbelor.wallet.http;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.RequestSigner;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.params.GetRedeemParams;
import tr.norbelor.wallet.http.params.GetRewardParams;
import tr.norbelor.wallet.http.params.InvitedListParams;
import tr.norbelor.wallet.http.params.LoginParams;
import tr.norbelor.wallet.http.params.RedeemListParams;
import tr.norbelor.wallet.http.params.RedeemParams;
import tr.norbelor.wallet.http.params.RewardParams;
import tr.norbelor.wallet.http.params.SubmitCodeParams;
import tr.norbelor.wallet.http.params.UpdateParams;
import tr.norbelor.wallet.http.responses.CoinsResponse;
import tr.norbelor.wallet.http.responses.InvitedListResponse;
import tr.norbelor.wallet.http.responses.LoginResponse;
import tr.norbelor.wallet.http.responses.RawardHistoryResponse;
import tr.norbelor.wallet.http.responses.RedeemHistoryResponse;
import tr.norbelor.wallet.http.responses.RedeemListResponse;
import tr.norbelor.wallet.http.responses.SubmitCodeResponse;
import tr.norbelor.wallet.http.responses.UpdateResponse;

public class ServerService {
    /**
     * This must keep its trailing slash. Retrofit rejects a base URL without one, and the endpoint
     * paths, which have no leading slash, are resolved beneath its last segment.
     */
    private static final String API_URL = "https://api.rewardsapp.example/wallet/v1/";

    public static final String PACKAGENAME = "walletandroid";
    /**
     * Sent as the appVersion header and inside the User-Agent, giving "walletandroid 1".
     */
    public static final String APP_VERSION = Integer.toString(1);


    public static final String TAG = "PlatformService";

    /**
     * Created during class initialization, so the constructor and its system property lookup run
     * exactly once.
     */
    private static ServerService sInstance = new ServerService();

    public static ServerService getInstance() {
        return sInstance;
    }

    private final Retrofit mRetrofit;
    private final ServerRequest mServerRequest;

    private ServerService() {
        // The wallet.api.url system property can override the base URL, but it is read only here,
        // so setting it after this class loads has no effect. Responses are parsed by a default
        // Gson from the converter factory. Requests are serialized through GsonProvider, so
        // settings on that Gson do not apply to replies.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("wallet.api.url", API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient())
                .build();
        // Each call on the created proxy returns a new Call, so calls are never shared between
        // requests.
        mServerRequest = mRetrofit.create(ServerRequest.class);
    }

    private static OkHttpClient getClient() {


        // Adds the app identification headers to every request
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // header() replaces any header with the same name rather than adding a
                        // second one, so OkHttp's default User-Agent is overridden.
                        Request request = chain.request()
                                .newBuilder()
                                .header("User-Agent", PACKAGENAME + " " + APP_VERSION)
                                .header("appVersion", APP_VERSION)
                                .header("appname", PACKAGENAME)
                                .build();
                        // Passes the rewritten request on and returns the response unchanged.
                        return chain.proceed(request);
                    }
                })
                .build();

        return httpClient;
    }

    /**
     * Only the types "google" and "facebook" build a request. For any other type nothing is sent
     * and the callback never runs. A null UserInfo or type throws inside the try and is only
     * logged.
     */
    public void login(UserInfo ui, Callback<LoginResponse> loginCallback) {
        try {

            if (ui.getType().equals("google")) {
                // Name, token, email and avatar come from the Google info. Both the Google and the
                // Facebook info objects are still passed along as held by ui.
                String loginParams = GsonProvider.getGson().toJson(new LoginParams(ui.getGoogleUserInfo().getDisplayName(), ui.getType(), ui.getGoogleUserInfo().getIdToken(),
                        ui.getGoogleUserInfo(),ui.getFaceBookUserInfo(), ui.getGoogleUserInfo().getEmail(),ui.getUuid(),ui.getDeviceId(),ui.getImei(),ui.getSessionToken(),ui.getGoogleUserInfo().getAvater()));

                // Signing and sending one and the same string keeps the signed text identical to
                // the body bytes. Serializing twice would add a second point where they could
                // diverge.
                Call<LoginResponse> call = mServerRequest.login(RequestSigner.sign(loginParams), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), loginParams));
                call.enqueue(loginCallback);
            } else if (ui.getType().equals("facebook")) {
                // Uses the Facebook user name and token where the Google branch uses display name
                // and id token.
                String loginParams = GsonProvider.getGson().toJson(new LoginParams(ui.getFaceBookUserInfo().getUserName(), ui.getType(), ui.getFaceBookUserInfo().getToken(),
                        ui.getGoogleUserInfo(), ui.getFaceBookUserInfo(), ui.getFaceBookUserInfo().getEmail(),ui.getUuid(),ui.getDeviceId(),ui.getImei(),ui.getSessionToken(),ui.getFaceBookUserInfo().getAvatar()));
                Call<LoginResponse> call = mServerRequest.login(RequestSigner.sign(loginParams), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), loginParams));
                call.enqueue(loginCallback);
            }
        } catch (Exception e) {
            // Only the message is logged, and the callback is not invoked.
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * The signature is computed from the body JSON alone (email and pay_pal). The user id and
     * session token in the path are never passed to the signer.
     */
    public void updateProfile(Long userid, String sessiontoken, String email, String pay_pal, Callback<UpdateResponse> updateCallback) {
        try {
            String updateParams = GsonProvider.getGson().toJson(new UpdateParams(email, pay_pal));
            Call<UpdateResponse> call = mServerRequest.updateProfile(userid,sessiontoken,RequestSigner.sign(updateParams), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), updateParams));
            call.enqueue(updateCallback);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void getRewardHistory(Long userid, String sessiontoken, RewardParams rewardParams, Callback<RawardHistoryResponse> rawardHistoryCallback) {
        try {
            // The caller builds rewardParams. A null value serializes through Gson as the text
            // "null", which is then signed and sent.
            String historyParams = GsonProvider.getGson().toJson( rewardParams);
            Call<RawardHistoryResponse> call = mServerRequest.getRewardHistory(userid,sessiontoken,RequestSigner.sign(historyParams), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), historyParams));
            call.enqueue(rawardHistoryCallback);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void getRedeemHistory(Long userid, String sessiontoken, RedeemParams redeem, Callback<RedeemHistoryResponse> reedeemHistoryCallback) {
        try {
            // Same flow as the reward history, using the caller's RedeemParams unchanged as the
            // body.
            String redeemParams = GsonProvider.getGson().toJson( redeem);
            Call<RedeemHistoryResponse> call = mServerRequest.getRedeemHistory(userid,sessiontoken,RequestSigner.sign(redeemParams), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), redeemParams));
            call.enqueue(reedeemHistoryCallback);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Targets the redeemList route. Here sessionid fills the sessiontoken path segment, and the
     * body carries only the timestamp and country code.
     */
    public void  getRedList(Long userid, String sessionid, String timestamp,String countrycode, BaseCallback<RedeemListResponse> redeemListCallback) {

        try {
            String redeemListParams = GsonProvider.getGson().toJson(new RedeemListParams(timestamp,countrycode));
            Call<RedeemListResponse> call = mServerRequest.getRedeemList(userid,sessionid,RequestSigner.sign(redeemListParams), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), redeemListParams));
            call.enqueue(redeemListCallback);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
    public void getInvitedList(Long userid, String sessionid,String timestamp, BaseCallback<InvitedListResponse> invitedListCallback) {
        try {
            // The body holds only the timestamp, and user and session go in the path.
            String inviteListParams = GsonProvider.getGson().toJson(new InvitedListParams(timestamp));
            Call<InvitedListResponse> call = mServerRequest.getInvitedList(userid, sessionid, RequestSigner.sign(inviteListParams), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inviteListParams));
            call.enqueue(invitedListCallback);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }


    }

    /**
     * Sends the invite code to the verifyInviteCode route.
     */
    public void submitCode(Long userid,String sessionid,String invitecode,BaseCallback<SubmitCodeResponse> submitCodeCallback)
    {
        try{
            String submitCodeParams = GsonProvider.getGson().toJson(new SubmitCodeParams(invitecode));
            Call<SubmitCodeResponse> call = mServerRequest.submitCode(userid,sessionid,RequestSigner.sign(submitCodeParams), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), submitCodeParams));
            call.enqueue(submitCodeCallback);
        }catch(Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
       }
    public void redeem(Long userid,String type,String sessionid,String email,String shop_card_id,BaseCallback<CoinsResponse> redeemCallback){
        try{
            // The redeem type goes into the path, while only email and shop_card_id are serialized
            // and signed.
            String redeemParams=GsonProvider.getGson().toJson(new GetRedeemParams(email,shop_card_id));
            Call<CoinsResponse> call=mServerRequest.redeem(userid,type,sessionid,RequestSigner.sign(redeemParams),RequestBody.create(MediaType.parse("application/json; charset=utf-8"),redeemParams));
            call.enqueue(redeemCallback);

        }catch (Exception e){Log.e(TAG,e.getMessage());}
    }
    /**
     * The seven values are packed positionally into GetRewardParams, so the constructor's argument
     * order must match. The coins value is passed as a String, not as a number.
     */
    public  void getReward(Long userid,String sessionid,
                           int typeId,String rewardName,String platform,String content,String target,String coins,String deviceId,BaseCallback<CoinsResponse> getRewardCallback)
    {
        try{
            String getRewardParams=GsonProvider.getGson().toJson(new GetRewardParams(typeId,rewardName,platform,content,target,coins,deviceId));
            Call<CoinsResponse> call=mServerRequest.getReward(userid,sessionid,RequestSigner.sign(getRewardParams),RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getRewardParams));
            call.enqueue(getRewardCallback);
        }catch (Exception e){Log.e(TAG,e.getMessage());}
    }
}
