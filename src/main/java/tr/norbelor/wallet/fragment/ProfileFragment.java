/*
 * Shows the signed-in user's profile from the cached app config and lets the user edit the contact
 * and PayPal emails, submit an invite code, toggle notifications, claim the daily login reward and
 * log out. initViews runs loadProfile, which reads UserInfoStore, fills the views and restores
 * per-user flags from SharedPrefsHelper. After that, clicks dispatches on each bound view ID.
 * Edits go through showInputDialog to ServerService, and each request's callback updates the views
 * and hides the loading indicator shown before the request. The daily reward callback stores
 * today's date and a flag, so a later loadProfile on the same date keeps the button disabled; a
 * successful claim also requests an AdColony interstitial.
 */
package tr.norbelor.wallet.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import butterknife.BindView;
import butterknife.OnClick;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import java.text.SimpleDateFormat;
import java.util.Date;

import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.activity.NewsActivity;
import tr.norbelor.wallet.callback.RewardCallback;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.AppInfo;
import tr.norbelor.wallet.entities.AppUserInfo;
import tr.norbelor.wallet.entities.LastReward;
import tr.norbelor.wallet.entities.RewardBean;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.helper.AdColonyHelper;
import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.SharedPrefsHelper;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.responses.BaseResponse;
import tr.norbelor.wallet.http.responses.CoinsResponse;
import tr.norbelor.wallet.http.responses.SubmitCodeResponse;
import tr.norbelor.wallet.http.responses.UpdateResponse;
import tr.norbelor.wallet.image.TimeFormatter;
import tr.norbelor.walletnew.R;

public class ProfileFragment extends BaseFragment {


    @BindView(R.id.tv_email_content)
    TextView tv_email;

    @BindView(R.id.tv_paypal_content)
    TextView tv_paypal;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_userid)
    TextView tv_userid;

    @BindView(R.id.ll_rewards)
    LinearLayout ll_rewards;

    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;

    @BindView(R.id.ll_invite_code)
    LinearLayout ll_invite_code;

    @BindView(R.id.rl_notification)
    RelativeLayout rl_notification;

    @BindView(R.id.rl_getcoins)
    RelativeLayout rl_getcoins;

    @BindView(R.id.iv_off)
    ImageView iv_off;

    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;

    @BindView(R.id.tv_get)
    TextView tv_get;
    /**
     * Holds the negation of the stored preference. The per-user key isNotification is true when
     * notifications are off. The field starts true until loadProfile reads the key.
     */
    private boolean notificationOn=true;

    private String contactEmail;
    private String contactUsUrl;
    private AppInfo appInfo;
    private AppConfig appConfig;
    /**
     * Singleton store that loadProfile, submitInviteCode and updateProfile each read to get the
     * user info and app config.
     */
    private UserInfoStore configManager;
    private AppUserInfo appUserInfo;
    private UserInfo userInfo;
    /**
     * The attaching context, cast in onAttach. It is only called with onResult(2), when
     * notifications are switched back on.
     */
    private RewardCallback fragmentHost;
    /**
     * Captured in loadProfile so that logoutRunnable can build its intent without calling
     * getContext at run time.
     */
    private Context context;
    /**
     * Reused across daily reward claims. Each claim overwrites its fields from the tagged
     * RewardBean before sending the request.
     */
    private LastReward lastReward=new LastReward();

    /**
     * Bound to the looper of the thread that creates the fragment. logoutRunnable runs on that
     * thread after its delay.
     */
    private Handler handler=new Handler();
    /**
     * Posted one second after logout clears the stored "userinfo" preferences. It uses the context
     * saved in loadProfile; onDestroy removes it, so getActivity() still returns the host when it runs.
     */
    private Runnable logoutRunnable=new Runnable() {
        @Override
        public void run() {
            // Go to login activity again
            startActivity(new Intent(context, LoginActivity.class));
            // Finishes the hosting activity after the login screen starts, so it does not stay
            // behind the login screen.
            getActivity().finish();
        }
    };

    @Override
    protected void initViews() {
        // loadProfile writes into the bound view fields, so it relies on them being set before
        // this runs.
        loadProfile();
    }

    @Override
    public void onAttach(Context context) {
        // The cast runs before super.onAttach. It throws ClassCastException if the host does not
        // implement RewardCallback.
        fragmentHost = (RewardCallback) context;
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a logout navigation that is still pending, so it cannot start LoginActivity
        // after the fragment is destroyed.
        handler.removeCallbacks(logoutRunnable);
    }

    private void loadProfile() {
        context=getContext();
        configManager=UserInfoStore.getInstance();
        userInfo = configManager.loadUserInfo(getContext());
        appConfig = configManager.loadAppConfig(getContext());
        // Both sub-objects are used below without null checks, so the stored config must contain
        // user info and app info.
        appUserInfo = appConfig.getUserinfo();
        appInfo = appConfig.getAppinfo();

        // The invite row is only ever made visible here, and its starting visibility comes from
        // the layout. submitCodeCallback hides it again after a successful submission.
        if (!appUserInfo.isInvited()) {
            ll_invite_code.setVisibility(View.VISIBLE);
        }
        // Concatenating with an empty string passes text to setText, whatever type the ID has.
        tv_userid.setText(""+appUserInfo.getUserId());
        contactEmail=appUserInfo.getContactEmail();
        // Prefers the contact email and falls back to the account email when the contact email is
        // null or empty.
        if(!TextUtils.isEmpty(contactEmail)){
            tv_email.setText(contactEmail);
        }else {
            tv_email.setText(appUserInfo.getEmail());
        }
        // The PayPal and version labels keep their layout text when the config value is null or
        // empty.
        if(!TextUtils.isEmpty(appUserInfo.getPp())){
            tv_paypal.setText(appUserInfo.getPp());
        }
        if(!TextUtils.isEmpty(appInfo.getVersionId())){
            tv_version.setText("v"+appInfo.getVersionId());
        }
        contactUsUrl=appInfo.getContactUs();

        //notification switch
        notificationOn=!SharedPrefsHelper.getBoolean(getContext(),""+appUserInfo.getUserId(),"isNotification");
        // Example: for user 42, the preferences named "42" hold isNotification. A false value
        // gives notificationOn true and the open icon; a true value gives the off icon.
        if(notificationOn){
            iv_off.setImageResource(R.mipmap.off_open);
        }else {
            iv_off.setImageResource(R.mipmap.off_icon);
        }

        //get coins switch
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String todayTime = df.format(new Date());
        // The button is disabled only when the stored DailyTime equals today's yyyy-MM-dd string
        // in the device time zone and the isDialog_dailylogin flag is set. An earlier stored date
        // leaves the button enabled even though the flag stays true, because nothing here clears
        // it.
        if (todayTime.equals(SharedPrefsHelper.getString(getContext(),""+appConfig.getUserinfo().getUserId(), "DailyTime"))) {
            if (SharedPrefsHelper.getBoolean(getContext(), "" + appUserInfo.getUserId(), "isDialog_dailylogin")) {
                tv_get.setBackgroundResource(R.drawable.shape_gray);
                rl_getcoins.setClickable(false);
            }
        }

        // The loop does not break, so if several rewards are titled dailylogin the last one
        // becomes the tag. If there is none, the tag stays unset and clicks on rl_getcoins do
        // nothing.
        for (RewardBean rewardBean : appConfig.getRewards()) {
            if ("dailylogin".equals(rewardBean.getTitle())) {
                rl_getcoins.setTag(rewardBean);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }


    /**
     * One handler for all twelve bound IDs. The binding forwards each click here, and the switch
     * picks the action by view ID.
     */
    @OnClick({R.id.ll_rewards,
            R.id.ll_balance,
            R.id.rl_notification,
            R.id.rl_getcoins,
            R.id.ll_rate_us,
            R.id.ll_invite_code,
            R.id.ll_contact_us,
            R.id.ll_faq,
            R.id.ll_tos,
            R.id.ll_email,
            R.id.ll_paypal,
            R.id.rl_logout})
    public void clicks(View view) {

        switch (view.getId()) {
            case R.id.ll_tos:
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                // Opens the terms URL from AppInfo with a generic VIEW intent. ll_faq does the
                // same with the FAQ URL.
                Uri tos_url = Uri.parse(appInfo.getTosUrl());
                intent1.setData(tos_url);
                startActivity(intent1);
                break;
            case R.id.ll_email:
                showInputDialog("Input your email to receive gift cards.", R.id.ll_email);
                break;
            case R.id.ll_paypal:
                showInputDialog("Input your Paypal email to receive Paypal Cash. ",R.id.ll_paypal);
                break;
            case R.id.ll_balance:
                // The tag extra tells NewsActivity which list to show: "balance" here, "rewards"
                // in the next case.
                Intent it=new Intent(view.getContext(), NewsActivity.class);
                it.putExtra("tag","balance");
                startActivity(it);
                break;
            case R.id.ll_rewards:
                Intent i=new Intent(view.getContext(), NewsActivity.class);
                i.putExtra("tag","rewards");
                startActivity(i);
                break;
            case R.id.rl_notification:
                // Each toggle writes the inverted flag. Turning notifications off stores true;
                // turning them on stores false and also reports onResult(2) to the host.
                if(notificationOn){
                    iv_off.setImageResource(R.mipmap.off_icon);
                    notificationOn=false;
                    SharedPrefsHelper.putBoolean(getContext(),""+appConfig.getUserinfo().getUserId(),"isNotification",true);
                }else {
                    iv_off.setImageResource(R.mipmap.off_open);
                    notificationOn=true;
                    SharedPrefsHelper.putBoolean(getContext(),""+appConfig.getUserinfo().getUserId(),"isNotification",false);
                    fragmentHost.onResult(2);
                }
                break;
            case R.id.rl_getcoins:
                // The instanceof check also rejects a null tag, which is left when no dailylogin
                // reward exists.
                if (view.getTag() instanceof RewardBean) {
                    RewardBean bean = (RewardBean) view.getTag();
                    lastReward.setTypeId(bean.getTypeId());
                    lastReward.setTarget(bean.getTarget());
                    lastReward.setRewardName(bean.getTitle());
                    lastReward.setCoins(bean.getCoins()+"");
                    lastReward.setPlatform("");
                    lastReward.setContent(bean.getContent());
                    // The result arrives in coinsCallback, which disables the button for today on
                    // both success and failure.
                    ServerService.getInstance().getReward(appConfig.getUserinfo().getUserId(), userInfo.getSessionToken(), lastReward.getTypeId(), lastReward.getRewardName(),
                            lastReward.getPlatform(), lastReward.getContent(),lastReward.getContent(), lastReward.getCoins(), userInfo.getDeviceId(), coinsCallback);
                }

                break;
            case R.id.ll_rate_us:
                //Context.getPackageName() 获取包名
                TimeFormatter.openUrl(getContext(), "market://details?id=" + getContext().getPackageName());

                break;
            case R.id.ll_contact_us:
                // ACTION_SENDTO with a mailto URI limits the choice to email apps. The subject
                // carries the app name and version, and the body carries the user ID.
                Intent data = new Intent(Intent.ACTION_SENDTO);
                Uri uri = Uri.parse("mailto:"+contactUsUrl);
                data.setData(uri);
                data.putExtra(Intent.EXTRA_SUBJECT, TimeFormatter.getAppName(view.getContext())+" "+TimeFormatter.getVersionName(view.getContext()));
                data.putExtra(Intent.EXTRA_TEXT, "userid: "+appUserInfo.getUserId());
                startActivity(data);

                break;
            case R.id.ll_faq:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(appInfo.getFaqUrl());
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.ll_invite_code:

                showInputDialog("Input your invited code.",R.id.ll_invite_code);
                break;
            case R.id.rl_logout:
                // Clears the stored userinfo preferences first, then waits one second before
                // logoutRunnable opens LoginActivity.
                SharedPrefsHelper.clearPreferences(view.getContext(), "userinfo");
                handler.postDelayed(logoutRunnable,1000);
                break;

            default:
                break;

        }
    }


    /**
     * Shows the alert_dialog layout with the given title. On OK, viewId decides where the text
     * goes: updateProfile as the contact email, updateProfile as the PayPal address, or
     * submitInviteCode.
     */
    private void showInputDialog(String title,int viewId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View dialogView = View.inflate(getContext(), R.layout.alert_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        EditText editText = dialogView.findViewById(R.id.et_text);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);

        tv_title.setText(title);
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed after every OK. Empty or invalid input shows a message
                // and closes the dialog without sending a request.
                String input = editText.getText().toString();
                Log.d("ProfileFragment", "input: " + input);
                if (input.equals("")) {
                    TimeFormatter.showMessage(getContext(), "can not empty!");
                } else {

                    if (viewId == R.id.ll_email) {
                        boolean email = TimeFormatter.isValidEmail(input);
                        if (email) {
                            showLoading();
                            // The other field is sent as an empty string. updateCallback then sets
                            // both text views from the values the server returns.
                            updateProfile(input, "");
                        } else {
                            TimeFormatter.showMessage(getContext(), "not a correct Email Address");
                        }
                    }
                    if (viewId == R.id.ll_paypal) {
                        boolean email = TimeFormatter.isValidEmail(input);
                        if (email) {
                            showLoading();
                            updateProfile("", input);
                        } else {
                            TimeFormatter.showMessage(getContext(), "not a correct Email Address");
                        }
                    }
                    // The invite code is only checked for being non-empty before it is sent.
                    if(viewId==R.id.ll_invite_code){
                        showLoading();
                        submitInviteCode(input);

                    }
                }


                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    private void submitInviteCode(String input) {
        // Reads the session token fresh from the store instead of using the userInfo captured in
        // loadProfile.
        ServerService.getInstance().submitCode(appUserInfo.getUserId(), configManager.loadUserInfo(getContext()).getSessionToken(),input, submitCodeCallback);
    }

    /**
     * Raw BaseCallback whose onSuccess casts the response to SubmitCodeResponse. Success hides the
     * invite row and shows the server's status message; failure shows the error message. Both
     * paths hide the loading indicator shown in the dialog.
     */
    private BaseCallback<SubmitCodeResponse> submitCodeCallback =new BaseCallback(){

        @Override
        protected void onSuccess(BaseResponse response) {
            handleSubmitResponse((SubmitCodeResponse)response);

        }

        protected void handleSubmitResponse(SubmitCodeResponse response){
            Log.d("BaseCallback","SubmitCodeResponse: "+GsonProvider.getGson().toJson(response));
            ll_invite_code.setVisibility(View.GONE);
            ToastHelper.showToast(getContext(), response.getStatus().getStatusMsg());
            hideLoading();
        }

        @Override
        protected void onFail(String msg) {
            ToastHelper.showToast(getContext(), msg);
            hideLoading();

        }
    };
    private BaseCallback<CoinsResponse> coinsCallback = new BaseCallback() {
        @Override
        protected void onSuccess(BaseResponse response) {
            handleSuccess((CoinsResponse) response);
        }

        protected void handleSuccess(CoinsResponse response) {

            // Reloads the config, sets the coin balance from the response and saves it, so the
            // stored balance matches the server.
            AppConfig appConfig = UserInfoStore.getInstance().loadAppConfig(getActivity());
            appConfig.getUserinfo().setCoin(response.getData().getCoin());

            UserInfoStore.getInstance().saveAppConfig(getActivity(), appConfig);

            ToastHelper.showToast(getActivity(), getString(R.string.reward_success));

            // request an interstitial ad
            AdColonyHelper.loadInterstitial(getActivity(), appUserInfo.getUserId(),adListener);
            // Loading stays visible until adListener reports the ad request filled or not filled;
            // both outcomes call hideLoading.
            showLoading();
            // remember today's daily login reward and disable the button
            SharedPrefsHelper.putBoolean(getContext(), "" + ProfileFragment.this.appConfig.getUserinfo().getUserId(), "isDialog_dailylogin", true);
            // This uses the fragment's appConfig field, not the local config reloaded above. The
            // flag and date stored here are what loadProfile compares on the next visit.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String todayTime = df.format(new Date());
            SharedPrefsHelper.putString(getContext(),""+ProfileFragment.this.appConfig.getUserinfo().getUserId(),"DailyTime",todayTime);
            tv_get.setBackgroundResource(R.drawable.shape_gray);
            rl_getcoins.setClickable(false);
        }

        @Override
        protected void onFail(String msg) {
            // A failed claim is recorded and disabled exactly like a successful one, so the button
            // stays off until the date changes.
            ToastHelper.showToast(getActivity(), msg);
            // remember today's daily login reward and disable the button
            SharedPrefsHelper.putBoolean(getContext(), "" + appConfig.getUserinfo().getUserId(), "isDialog_dailylogin", true);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String todayTime = df.format(new Date());
            SharedPrefsHelper.putString(getContext(),""+appConfig.getUserinfo().getUserId(),"DailyTime",todayTime);
            tv_get.setBackgroundResource(R.drawable.shape_gray);
            rl_getcoins.setClickable(false);
        }
    };


    /**
     * Exactly one of email and pp is non-empty, depending on which row opened the dialog.
     */
    private void updateProfile(String email, String pp) {
        ServerService.getInstance().updateProfile(appUserInfo.getUserId(), configManager.loadUserInfo(getContext()).getSessionToken(), email, pp, updateCallback);
    }
    /**
     * Handles three outcomes. A successful HTTP call with isSuccess true updates both text views.
     * isSuccess false or an HTTP error shows a message. A network failure shows the exception
     * text. Every path calls hideLoading.
     */
    private Callback<UpdateResponse> updateCallback=new Callback<UpdateResponse>(){

        @Override
        public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
            if(response.isSuccessful()){
                UpdateResponse updateResponse=response.body();
                Log.d("ProfileFragment", GsonProvider.getGson().toJson(updateResponse));
                if(updateResponse.isSuccess()){
                    String email=updateResponse.getData().getContact_email();
                    String pp=updateResponse.getData().getPp();
                    tv_email.setText(email);
                    tv_paypal.setText(pp);
                    ToastHelper.showToast(getContext(), updateResponse.getStatus().getStatusMsg());
                    hideLoading();
                }else {
                    ToastHelper.showToast(getContext(), updateResponse.getStatus().getStatusMsg());
                    hideLoading();
                }

            }else {
                hideLoading();
                ToastHelper.showToast(getContext(), response.message());
            }

        }

        @Override
        public void onFailure(Call<UpdateResponse> call, Throwable t) {
            Log.d("ProfileFragment", "onFailure: "+t.getLocalizedMessage());
            ToastHelper.showToast(getContext(),t.getLocalizedMessage());
            hideLoading();
        }
    };


    /**
     * Holds the most recently filled interstitial, which is shown as soon as it arrives.
     */
    public AdColonyInterstitial adInterstitial;

    /**
     * Receives the result of the interstitial requested after a successful claim. Fill and no-fill
     * both end the loading started in handleSuccess.
     */
    private AdColonyInterstitialListener adListener = new AdColonyInterstitialListener(){
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            Log.d("ProfileFragment", "onRequestFilled");
            hideLoading();
            if (ad != null) {
                adInterstitial = ad;
                adInterstitial.show();
            }
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            Log.d("ProfileFragment", "onRequestNotFilled--"+zone.getZoneID());
            // you can use AdColonyZone methods like "zone.getRewardAmount()" to get more information about the current zone
            hideLoading();
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {

            Log.d("ProfileFragment", "onOpened");
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            Log.d("ProfileFragment", "onExpiring");
            // On expiry, shows loading again and requests a new interstitial with this same
            // listener. A new fill then shows the ad and hides the loading.
            showLoading();
            AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", this, AdColonyHelper.getAdOptions());
            // if the ad expires or you have an InterstitialListener for a pre-cache only ad, you may need to request another ad
        }
    };
}
