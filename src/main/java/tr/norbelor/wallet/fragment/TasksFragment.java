/*
 * Runs the earning screen: offerwall rows, social share and follow tasks, and rate-us and
 * daily-login dialogs, each shown or hidden from the cached app config and per-user preference
 * flags. A tap records the pending reward in lastReward, stamps lastExternalOpenTime and sends the
 * user to an external wall, app or store. On return, onResume decides whether to claim that reward
 * through requestReward. rewardCallback then saves the new coin balance, sets the task's per-user
 * done flag so its coin badge stays hidden, and notifies the host activity. SDK listeners post
 * view changes through the handler created in onCreateView.
 */
package tr.norbelor.wallet.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEvent;
import com.nativex.monetization.listeners.SessionListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import tr.norbelor.wallet.cache.LastRewardStore;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.callback.RewardCallback;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.LastReward;
import tr.norbelor.wallet.entities.OfferwallBean;
import tr.norbelor.wallet.entities.RewardBean;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.helper.AdColonyHelper;
import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.SharedPrefsHelper;
import tr.norbelor.wallet.helper.SocialShareHelper;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.helper.offerwall.FyberLauncher;
import tr.norbelor.wallet.helper.offerwall.IronSourceLauncher;
import tr.norbelor.wallet.helper.offerwall.NativeXLauncher;
import tr.norbelor.wallet.helper.offerwall.TapjoyHelper;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.responses.CoinsResponse;
import tr.norbelor.wallet.image.TimeFormatter;
import tr.norbelor.wallet.view.CustomDialog;
import tr.norbelor.walletnew.R;

/**
 * Reads rootView, which is not declared here and so comes from BaseFragment; the BindView fields
 * must be bound before refreshViews runs, because it dereferences every one of them.
 */
public class TasksFragment extends BaseFragment {

    /**
     * Offerwall rows; refreshViews hides them all and then shows only those whose title appears in
     * the config's offerwall list.
     */
    @BindView(R.id.ll_fyber)
    LinearLayout mFyberLayout;
    @BindView(R.id.ll_personly)
    LinearLayout mPersonlyLayout;
    @BindView(R.id.ll_adxmi)
    LinearLayout mAdxmiLayout;
    @BindView(R.id.ll_trialpay)
    LinearLayout mTrialPayLayout;
    @BindView(R.id.ll_supersonic)
    LinearLayout mSuperSonicLayout;
    @BindView(R.id.ll_tapjoy)
    LinearLayout mTapjoyLayout;
    @BindView(R.id.ll_nativex)
    LinearLayout mNativexLayout;

    /**
     * Social task rows; refreshViews tags each visible row with its RewardBean, and toOfferwall
     * reads that tag to learn the coins, type id and target.
     */
    @BindView(R.id.ll_fb_share)
    LinearLayout mFBShareLayout;
    @BindView(R.id.ll_fb_follow)
    LinearLayout mFBFollowLayout;
    @BindView(R.id.ll_ig_share)
    LinearLayout mIGShareLayout;
    @BindView(R.id.ll_ig_follow)
    LinearLayout mIGFollowLayout;

    /**
     * Coin amount labels, filled by refreshViews as a plus sign followed by the reward's coin
     * count, for example "+50" for 50 coins.
     */
    @BindView(R.id.tv_fb_share_coin)
    TextView mFBShareCoin;
    @BindView(R.id.tv_fb_follow_coin)
    TextView mFBFollowCoin;
    @BindView(R.id.tv_ig_share_coin)
    TextView mIGShareCoin;
    @BindView(R.id.tv_ig_follow_coin)
    TextView mIGFollowCoin;

    /**
     * Badge containers for the coin amounts, hidden once the matching done flag is stored for the
     * current user.
     */
    @BindView(R.id.ll_fb_share_coin)
    LinearLayout ll_fb_share_coin;
    @BindView(R.id.ll_fb_follow_coin)
    LinearLayout ll_fb_follow_coin;
    @BindView(R.id.ll_ig_share_coin)
    LinearLayout ll_ig_share_coin;
    @BindView(R.id.ll_ig_follow_coin)
    LinearLayout ll_ig_follow_coin;

    /**
     * Offer labels whose background the SDK listeners switch to green_shape_bg through the
     * runnables below.
     */
    @BindView(R.id.tv_offers_fyber)
    TextView tv_offers_fyber;
    @BindView(R.id.tv_offers_ironsource)
    TextView tv_offers_ironsource;
    @BindView(R.id.tv_offers_nativex)
    TextView tv_offers_nativex;
    @BindView(R.id.tv_offers_tapjoy)
    TextView tv_offers_tapjoy;

    /**
     * AdMob banners loaded in onCreateView; refreshViews shows each one only when its appinfo flag
     * equals "1".
     */
    private AdView topAdView;
    private AdView bottomAdView;


    /**
     * Left empty; all setup happens in onCreateView, which also has to create the handler before
     * any SDK callback can post to it.
     */
    @Override
    protected void initViews() {

    }

    /**
     * Null until onCreateView; Handler() with no arguments binds to the calling thread's Looper,
     * here the main thread, so posted runnables may touch views.
     */
    private Handler handler = null;

    /**
     * Follow targets copied from the "facebookfollow" and "instagramfollow" reward entries by
     * refreshViews and used when those rows are tapped.
     */
    private String facebookTarget;
    private String instagramTarget;

    /**
     * The one pending reward shared by clicks, dialogs, onResume and both callbacks; a non-empty
     * reward name marks a social or rate-us claim, and a non-empty platform marks an opened
     * offerwall.
     */
    private LastReward lastReward = new LastReward();

    /**
     * Holds the last interstitial delivered to adColonyListener, which shows it at once.
     */
    public AdColonyInterstitial adColonyAd;
    /**
     * Snapshot loaded in onCreateView, used mostly for the user id that scopes every preference
     * flag; rewardCallback saves the coin balance through a freshly loaded copy and leaves this
     * field unchanged.
     */
    private AppConfig appConfig;
    /**
     * Reloaded on every onResume; requestReward and the daily-login button read its session token
     * and device id, so they depend on onResume having run.
     */
    private UserInfo userInfo;
    private FragmentActivity activity;
    /**
     * Receives the results forwarded from onActivityResult so that the share dialog set up in
     * onCreateView can report to facebookShareCallback.
     */
    private CallbackManager facebookCallbackManager;
    /**
     * The host activity cast in onAttach; rewardCallback calls onResult(1) on it after every
     * successful claim.
     */
    private RewardCallback offerwallHost;
    /**
     * Created on the first showRateUsDialog call and reused afterwards, so the click listeners are
     * set again on the same instance each time.
     */
    private CustomDialog rateUsDialog;


    /**
     * Written only when storage permission is granted, either directly in prepareShareImage or
     * later from the permission result for request code 104.
     */
    private File shareImageFile;
    private Bitmap shareBitmap;
    /**
     * Wall-clock milliseconds at which the user was last sent to an external app; onResume
     * compares it with the current time to decide whether a social claim is due.
     */
    private long lastExternalOpenTime;
    private Intent fyberIntent;
    /**
     * Set by ironSourceListener.onOfferwallAvailable and checked before showOfferwall in the
     * ll_supersonic click.
     */
    private boolean ironSourceOfferwallReady;
    /**
     * Kept from onContentReady so that the ll_tapjoy click can show that content.
     */
    private TJPlacement tapjoyPlacement;
    /**
     * Selects the share target for shareInviteImage and for the permission result with code 103: 1
     * shares the bitmap to Facebook, 2 saves and shares the file to Instagram, and any other
     * value, such as the initial 0, does nothing.
     */
    private int pendingShareType;

    /**
     * The cast runs before super.onAttach, so a host that does not implement RewardCallback fails
     * here with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        offerwallHost = (RewardCallback) context;
        super.onAttach(context);
    }

    /**
     * Run through handler so the label's background changes on the main thread, whichever thread
     * the SDK used for its callback.
     */
    private Runnable ironSourceGreenRunnable = new Runnable() {
        @Override
        public void run() {
            tv_offers_ironsource.setBackgroundResource(R.drawable.green_shape_bg);
        }
    };
    private Runnable tapjoyGreenRunnable = new Runnable() {
        @Override
        public void run() {
            tv_offers_tapjoy.setBackgroundResource(R.drawable.green_shape_bg);
        }
    };

    /**
     * Crediting callbacks only log; the balance changes only after requestReward on resume and the
     * server's reply.
     */
    private OfferwallListener ironSourceListener = new OfferwallListener() {
        @Override
        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
            Log.d("TasksFragment", "onOfferwallAdCredited: " + credits + "--" + totalCredits + "--" + totalCreditsFlag);
            return false;
        }

        @Override
        public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
            Log.d("TasksFragment", "onGetOfferwallCreditsFailed: " + ironSourceError.getErrorMessage());
        }

        @Override
        public void onOfferwallAvailable(boolean available) {
            // Stores readiness for the ll_supersonic click, then posts the green background from a
            // spawned thread; the post means the runnable itself runs on the handler's main
            // thread.
            ironSourceOfferwallReady = available;
            new Thread() {
                @Override
                public void run() {
                    handler.post(ironSourceGreenRunnable);
                }
            }.start();
        }

        @Override
        public void onOfferwallShowFailed(IronSourceError ironSourceError) {
            String errorMessage = ironSourceError.getErrorMessage();
            Log.d("TasksFragment", "onOfferwallShowFailed: " + errorMessage);


        }

        @Override
        public void onOfferwallOpened() {
            Log.d("TasksFragment", "onOfferwallOpened: ");

        }

        @Override
        public void onOfferwallClosed() {
            Log.d("TasksFragment", "onOfferwallClosed: ");

        }
    };


    /**
     * When the session succeeds and its offer wall is enabled, fetches the Store_Open placement,
     * whose events go to nativeXAdEventListener; a failed session only logs.
     */
    private SessionListener nativeXSessionListener = new SessionListener() {
        @Override
        public void createSessionCompleted(boolean success, boolean offerWallEnabled, String incentDetails) {
            if (success) {
                if (offerWallEnabled) {
                    Log.d("TasksFragment", "Get ad succeed!");
                    MonetizationManager.fetchAd(getActivity(),
                            NativeXAdPlacement.Store_Open,
                            nativeXAdEventListener);
                }
            } else {
                Log.d("TasksFragment", "NativeX set up uncorrectly!");
            }

        }
    };

    private Runnable nativeXGreenRunnable = new Runnable() {
        @Override
        public void run() {
            tv_offers_nativex.setBackgroundResource(R.drawable.green_shape_bg);
        }
    };

    /**
     * Any ad event for the placement turns the label green; the ll_nativex click still checks
     * isAdReady on its own.
     */
    private OnAdEvent nativeXAdEventListener = new OnAdEvent() {
        @Override
        public void onEvent(AdEvent adEvent, String adPlacement) {

            Log.d("TasksFragment", "onEvent: " + adPlacement + "--" + adEvent.name());
            handler.post(nativeXGreenRunnable);

        }
    };


    /**
     * Shared result handler for every reward request made from this screen, whether from
     * requestReward, the daily-login button or the share callback.
     */
    private BaseCallback<CoinsResponse> rewardCallback = new BaseCallback<CoinsResponse>() {
        @Override
        protected void onSuccess(CoinsResponse response) {
            Log.d("BaseCallback", "onSuccess: " + GsonProvider.getGson().toJson(response));
            Log.d("BaseCallback", "onSuccess: " + lastReward.getRewardName() + "--" + lastReward.getPlatform());
            // Loads a fresh config from the store, updates its coin count from the response, and
            // saves it, so other screens that load the config see the new balance.
            AppConfig appConfig = UserInfoStore.getInstance().loadAppConfig(getContext());
            appConfig.getUserinfo().setCoin(response.getData().getCoin());
            UserInfoStore.getInstance().saveAppConfig(getActivity(), appConfig);
            ToastHelper.showToast(getActivity(), getString(R.string.reward_success));
            // The reward name echoed by the server picks the flag to store. For example,
            // "facebookfollow" sets is_fbfollow for this user id and hides its badge, so
            // refreshViews and onResume skip that task from then on.
            if ("facebookfollow".equals(response.getData().getReward().getRewarddata())) {
                SharedPrefsHelper.putBoolean(getContext(), TasksFragment.this.appConfig.getUserinfo().getUserId() + "", "is_fbfollow", true);
                ll_fb_follow_coin.setVisibility(View.GONE);
            } else if ("facebookshare".equals(response.getData().getReward().getRewarddata())) {
                SharedPrefsHelper.putBoolean(getContext(), TasksFragment.this.appConfig.getUserinfo().getUserId() + "", "is_fbshare", true);
                ll_fb_share_coin.setVisibility(View.GONE);
            } else if ("instagramfollow".equals(response.getData().getReward().getRewarddata())) {
                SharedPrefsHelper.putBoolean(getContext(), TasksFragment.this.appConfig.getUserinfo().getUserId() + "", "is_igfollow", true);
                ll_ig_follow_coin.setVisibility(View.GONE);
            } else if ("instagramshare".equals(response.getData().getReward().getRewarddata())) {
                SharedPrefsHelper.putBoolean(getContext(), TasksFragment.this.appConfig.getUserinfo().getUserId() + "", "is_igshare", true);
                ll_ig_share_coin.setVisibility(View.GONE);

            } else if ("rateus".equals(response.getData().getReward().getRewarddata())) {
                // Setting isDialog stops refreshViews from offering the rate-us dialog and moves
                // it to the daily-login check.
                SharedPrefsHelper.putBoolean(getContext(), TasksFragment.this.appConfig.getUserinfo().getUserId() + "", "isDialog", true);

            } else if ("dailylogin".equals(response.getData().getReward().getRewarddata())) {
                SharedPrefsHelper.putBoolean(getContext(), TasksFragment.this.appConfig.getUserinfo().getUserId() + "", "isDialog_dailylogin", true);
                // Stores today's date as yyyy-MM-dd; refreshViews compares the same format to
                // decide whether the daily dialog is due again.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String todayTime = df.format(new Date());
                SharedPrefsHelper.putString(getContext(), TasksFragment.this.appConfig.getUserinfo().getUserId() + "", "DailyTime", todayTime);
                // Loads an AdColony interstitial after the daily claim; showLoading stays up until
                // adColonyListener reports filled or not filled.
                AdColonyHelper.loadInterstitial(getActivity(), TasksFragment.this.appConfig.getUserinfo().getUserId(), adColonyListener);
                showLoading();
            }
            offerwallHost.onResult(1);
        }

        // Chooses by the locally stored reward name instead of the response and sets the same done
        // flags as onSuccess, so the task is not claimed again after a failure either.
        @Override
        protected void onFail(String msg) {
            ToastHelper.showToast(getActivity(), msg);
            Log.d("BaseCallback", "onFail: " + lastReward.getRewardName() + "--" + lastReward.getPlatform());
            if ("dailylogin".equals(lastReward.getRewardName())) {
                SharedPrefsHelper.putBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "isDialog_dailylogin", true);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String todayTime = df.format(new Date());
                SharedPrefsHelper.putString(getContext(), appConfig.getUserinfo().getUserId() + "", "DailyTime", todayTime);
            } else if ("rateus".equals(lastReward.getRewardName())) {
                SharedPrefsHelper.putBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "isDialog", true);

            } else if ("instagramshare".equals(lastReward.getRewardName())) {
                SharedPrefsHelper.putBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_igshare", true);
                ll_ig_share_coin.setVisibility(View.GONE);
            } else if ("instagramfollow".equals(lastReward.getRewardName())) {
                SharedPrefsHelper.putBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_igfollow", true);
                ll_ig_follow_coin.setVisibility(View.GONE);
            } else if ("facebookfollow".equals(lastReward.getRewardName())) {
                SharedPrefsHelper.putBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_fbfollow", true);
                ll_fb_follow_coin.setVisibility(View.GONE);
            } else if ("facebookshare".equals(lastReward.getRewardName())) {
                SharedPrefsHelper.putBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_fbshare", true);
                ll_fb_share_coin.setVisibility(View.GONE);
            }
        }


    };


    /**
     * A finished Facebook share requests the reward at once unless is_fbshare is already stored
     * for this user.
     */
    private FacebookCallback<Sharer.Result> facebookShareCallback
            = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            shareCompleted = true;
            if (!SharedPrefsHelper.getBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_fbshare")) {
                requestReward(appConfig);
            }
        }

        @Override
        public void onCancel() {
            Log.d("Facebook", "Canceled");
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("Facebook", String.format("Error: %s", error.toString()));
        }
    };

    private boolean shareCompleted = false;
    /**
     * Handles the interstitial requested after a daily-login claim.
     */
    private AdColonyInterstitialListener adColonyListener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
            Log.d("TasksFragment", "adcolony RequestFill");
            Answers.getInstance().logCustom(new CustomEvent("Adcolony").putCustomAttribute("Content", "Filled"));

            // Balances the showLoading call made in rewardCallback; a filled ad is shown
            // immediately.
            hideLoading();
            if (adColonyInterstitial != null) {
                adColonyAd = adColonyInterstitial;

                adColonyAd.show();
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
        }

        // Requests a replacement with this same listener and shows loading again until the new
        // request is filled or not filled.
        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            Log.d("TasksFragment", "adcolony Expiring");
            showLoading();
            AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", this, AdColonyHelper.getAdOptions());
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            Log.d("TasksFragment", "adcolony NotFilled--" + zone.getZoneID());
            Answers.getInstance().logCustom(new CustomEvent("Adcolony").putCustomAttribute("Content", "NotFilled"));
            hideLoading();
        }
    };

    /**
     * Tracks whether Tapjoy offerwall content can be shown, for the ll_tapjoy click.
     */
    private TJPlacementListener tapjoyListener = new TJPlacementListener() {
        @Override
        public void onRequestSuccess(TJPlacement placement) {
            Log.d("Tapjoy", "onRequestSuccess for placement: " + placement.getName());

            if (!placement.isContentAvailable()) {
                Log.d("Tapjoy", "No Offerwall content available");
            }
        }

        @Override
        public void onRequestFailure(TJPlacement placement, TJError error) {
            Log.d("Tapjoy", "onRequestFailure: " + error.message);
            tapjoyContentReady = false;
        }

        @Override
        public void onContentReady(TJPlacement placement) {
            Log.d("Tapjoy", "onContentReady: Offerwall request success");
            // Readiness, the green label and the stored placement are set together, so a ready
            // flag comes with a placement that can show content.
            tapjoyContentReady = true;
            handler.post(tapjoyGreenRunnable);
            tapjoyPlacement = placement;
        }

        @Override
        public void onContentShow(TJPlacement placement) {
            // Hides the loading indicator shown by the ll_tapjoy click.
            hideLoading();
            Log.d("Tapjoy", "onContentShow: " + placement.getName());


        }

        @Override
        public void onContentDismiss(TJPlacement placement) {
            Log.d("Tapjoy", "onContentDismiss: " + placement.getName());
        }

        @Override
        public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {

        }

        @Override
        public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {

        }
    };
    /**
     * Static, so this flag is shared by every instance of the fragment in the process and keeps
     * its value when the fragment is recreated.
     */
    private static boolean tapjoyContentReady;

    /**
     * Opens offers as soon as they arrive: the intent is stored and started with request code
     * 1234; a request error clears the stored intent and only logs.
     */
    RequestCallback fyberListener = new RequestCallback() {
        @Override
        public void onAdAvailable(Intent intent) {
            fyberIntent = intent;
            Log.d("fyber", "Offers are available");
            startActivityForResult(fyberIntent, 1234);
        }

        @Override
        public void onRequestError(RequestError requestError) {
            fyberIntent = null;
            Log.d("TasksFragment", "Something went wrong with the request: " + requestError.getDescription());
        }
    };


    /**
     * Order matters: super must set rootView first; handler must exist before the SDKs whose
     * listeners post to it start; appConfig is read by prepareShareImage and every SDK start;
     * refreshViews runs last because it reads appConfig and the ad views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.activity = getActivity();

        handler = new Handler();


        appConfig = UserInfoStore.getInstance().loadAppConfig(getContext());

        prepareShareImage();
        // The callback manager must exist before initShareDialog registers facebookShareCallback
        // with it.
        facebookCallbackManager = CallbackManager.Factory.create();
        SocialShareHelper.initShareDialog(getActivity(), facebookCallbackManager, facebookShareCallback);

        topAdView = rootView.findViewById(R.id.adView_top);
        topAdView.loadAd(new AdRequest.Builder().build());

        bottomAdView = rootView.findViewById(R.id.adView);
        bottomAdView.loadAd(new AdRequest.Builder().build());

        // IronSource, NativeX and Tapjoy are started with the user id and the listeners defined
        // above; their readiness callbacks turn the offer labels green.
        IronSourceLauncher.startIronSource(getActivity(), appConfig.getUserinfo().getUserId(), ironSourceListener);
        NativeXLauncher.startSession(getActivity(), appConfig.getUserinfo().getUserId(), nativeXSessionListener);
        TapjoyHelper.connect(getActivity(), appConfig.getUserinfo().getUserId(), tapjoyListener);
        refreshViews();
        return rootView;
    }


    /**
     * Builds the share bitmap from the share icon and the user's invite code, then saves it to a
     * file if write permission is already granted; otherwise it asks with code 104 and the save
     * happens in onRequestPermissionsResult.
     */
    private void prepareShareImage() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.share);
        String logoUrl = appConfig.getUserinfo().getInvite_code();

        shareBitmap = TimeFormatter.createShareImage(getContext(),
                icon, logoUrl, 250, 200);
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
        } else {
            shareImageFile = TimeFormatter.saveBitmapToFile(shareBitmap, appConfig.getUserinfo().getInvite_code());
        }

    }

    /**
     * Shares once read permission is held; otherwise asks with code 103, and
     * onRequestPermissionsResult repeats the same share branch after a grant. The Instagram branch
     * saves the bitmap again so the file exists even when the earlier save never ran.
     */
    public void shareInviteImage(Activity context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        } else {
            if (pendingShareType == 1) {
                SocialShareHelper.sharePhoto(shareBitmap);
            } else if (pendingShareType == 2) {
                shareImageFile = TimeFormatter.saveBitmapToFile(shareBitmap, appConfig.getUserinfo().getInvite_code());
                SocialShareHelper.shareImageToInstagram(activity, shareImageFile);
            }

        }
    }

    /**
     * Each request asks for one permission, so only the first grant result is checked; a denial or
     * an empty result array, as when the prompt is dismissed, leaves the share or save undone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImageFile = TimeFormatter.saveBitmapToFile(shareBitmap, appConfig.getUserinfo().getInvite_code());

            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingShareType == 1) {
                    SocialShareHelper.sharePhoto(shareBitmap);
                } else if (pendingShareType == 2) {
                    shareImageFile = TimeFormatter.saveBitmapToFile(shareBitmap, appConfig.getUserinfo().getInvite_code());
                    SocialShareHelper.shareImageToInstagram(activity, shareImageFile);
                }
            }
        }

    }

    /**
     * Chooses a dialog, hides completed badges, and rebuilds row visibility from the config. The
     * daily dialog appears when the stored date differs from today, or when it matches but
     * isDialog_dailylogin is unset; a claim or failure stores both, so it stays hidden for the
     * rest of that day.
     */
    @SuppressLint("SetTextI18n")
    private void refreshViews() {


        if (!SharedPrefsHelper.getBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "isDialog")) {
            // Every "rateus" entry calls showRateUsDialog, which reuses the one rateUsDialog
            // instance.
            for (RewardBean rewardBean : appConfig.getRewards()) {
                if ("rateus".equals(rewardBean.getTitle())) {
                    // Zero counts here, so a reward of 0 coins still opens the dialog;
                    // showRateUsDialog then uses its text-only form, since it tests for more than
                    // 0.
                    if (rewardBean.getCoins() >= 0) {
                        showRateUsDialog(appConfig);
                    }
                }
            }

        } else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String todayTime = df.format(new Date());
            String lastTime = SharedPrefsHelper.getString(getContext(), "" + appConfig.getUserinfo().getUserId(), "DailyTime");
            Log.d("TasksFragment", "refreshViews: " + lastTime);
            // A date never stored cannot equal today's string, so a user without a daily-login
            // record sees the dialog.
            if (!todayTime.equals(lastTime)) {
                showDailyRewardDialog(appConfig);
            } else if (!SharedPrefsHelper.getBoolean(getContext(), "" + appConfig.getUserinfo().getUserId(), "isDialog_dailylogin")) {
                showDailyRewardDialog(appConfig);
            }
        }

        // Done flags are stored per user id, so another account on the same device keeps its own
        // badges.
        if (SharedPrefsHelper.getBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_fbshare")) {
            ll_fb_share_coin.setVisibility(View.GONE);
        }
        if (SharedPrefsHelper.getBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_fbfollow")) {
            ll_fb_follow_coin.setVisibility(View.GONE);
        }

        if (SharedPrefsHelper.getBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_igfollow")) {
            ll_ig_follow_coin.setVisibility(View.GONE);
        }

        if (SharedPrefsHelper.getBoolean(getContext(), appConfig.getUserinfo().getUserId() + "", "is_igshare")) {
            ll_ig_share_coin.setVisibility(View.GONE);
        }


        topAdView.setVisibility("1".equals(appConfig.getAppinfo().getAdmobnative()) ? View.VISIBLE : View.GONE);
        bottomAdView.setVisibility("1".equals(appConfig.getAppinfo().getAdmob()) ? View.VISIBLE : View.GONE);
        // Hides every offerwall row before the loop, so a wall removed from the config stays
        // hidden; titles without a branch are ignored.
        mFyberLayout.setVisibility(View.GONE);
        mPersonlyLayout.setVisibility(View.GONE);
        mAdxmiLayout.setVisibility(View.GONE);
        mTrialPayLayout.setVisibility(View.GONE);
        mSuperSonicLayout.setVisibility(View.GONE);
        mTapjoyLayout.setVisibility(View.GONE);
        mNativexLayout.setVisibility(View.GONE);

        for (OfferwallBean offerwallBean : appConfig.getOfferwalls()) {
            if ("fyber".equals(offerwallBean.getTitle())) {
                mFyberLayout.setVisibility(View.VISIBLE);
            } else if ("supersonic".equals(offerwallBean.getTitle())) {
                mSuperSonicLayout.setVisibility(View.VISIBLE);
            } else {
                if ("tapjoy".equals(offerwallBean.getTitle())) {
                    mTapjoyLayout.setVisibility(View.VISIBLE);
                } else if ("nativex".equals(offerwallBean.getTitle())) {
                    mNativexLayout.setVisibility(View.VISIBLE);
                } else {
                    if ("adxmi".equals(offerwallBean.getTitle())) {
                        mAdxmiLayout.setVisibility(View.VISIBLE);
                    } else if ("trialpay".equals(offerwallBean.getTitle())) {
                        mTrialPayLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Social rows are likewise hidden and re-shown only for reward titles in the config, each
        // tagged with its RewardBean for the click handler.
        mFBShareLayout.setVisibility(View.GONE);
        mFBFollowLayout.setVisibility(View.GONE);
        mIGShareLayout.setVisibility(View.GONE);
        mIGFollowLayout.setVisibility(View.GONE);

        for (RewardBean rewardBean : appConfig.getRewards()) {
            if ("facebookshare".equals(rewardBean.getTitle())) {
                mFBShareLayout.setVisibility(View.VISIBLE);
                mFBShareLayout.setTag(rewardBean);

                mFBShareCoin.setText("+" + Long.toString(rewardBean.getCoins()));
            } else if ("facebookfollow".equals(rewardBean.getTitle())) {
                mFBFollowLayout.setVisibility(View.VISIBLE);
                mFBFollowLayout.setTag(rewardBean);

                facebookTarget = rewardBean.getTarget();
                mFBFollowCoin.setText("+" + Long.toString(rewardBean.getCoins()));
            } else if ("instagramshare".equals(rewardBean.getTitle())) {
                mIGShareLayout.setVisibility(View.VISIBLE);
                mIGShareLayout.setTag(rewardBean);

                mIGShareCoin.setText("+" + Long.toString(rewardBean.getCoins()));
            } else if ("instagramfollow".equals(rewardBean.getTitle())) {
                mIGFollowLayout.setVisibility(View.VISIBLE);
                mIGFollowLayout.setTag(rewardBean);

                instagramTarget = rewardBean.getTarget();
                mIGFollowCoin.setText("+" + Long.toString(rewardBean.getCoins()));
            }
        }


    }

    /**
     * Offerwall taps set typeId 1, the platform and an empty reward name, so onResume takes its
     * platform branch and claims once. Social and rate-us taps copy the tagged RewardBean into
     * lastReward through LastRewardStore, and onResume matches that reward name against the same
     * titles.
     */
    @OnClick({R.id.ll_supersonic, R.id.ll_fyber, R.id.ll_tapjoy, R.id.ll_nativex, R.id.ll_adxmi,
            R.id.ll_fb_share, R.id.ll_fb_follow, R.id.ll_ig_share, R.id.ll_ig_follow, R.id.iv_rate_us})
    void toOfferwall(View view) {
        switch (view.getId()) {

            case R.id.ll_fyber:

                lastReward.setTypeId(1);
                lastReward.setPlatform("fyber");
                lastReward.setRewardName("");
                lastReward.setContent("");
                lastReward.setTarget("");
                // Only starts the request; fyberListener opens the wall when offers arrive.
                com.fyber.requesters.OfferWallRequester.create(fyberListener).closeOnRedirect(true).request(view.getContext());

                break;

            case R.id.ll_supersonic:
                // Opens only after onOfferwallAvailable has reported; otherwise a toast explains
                // that the wall is not ready.
                if (ironSourceOfferwallReady) {
                    lastReward.setTypeId(1);
                    lastReward.setPlatform("supersonic");
                    lastReward.setRewardName("");
                    lastReward.setContent("");
                    lastReward.setTarget("");
                    IronSource.showOfferwall();
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.ironsource_not_prepare));

                }
                break;

            case R.id.ll_tapjoy:
                if (tapjoyContentReady) {
                    // Loading stays up until onContentShow hides it; requestContent runs right
                    // after showContent to fetch the next content.
                    showLoading();
                    lastReward.setTypeId(1);
                    lastReward.setPlatform("tapjoy");
                    lastReward.setRewardName("");
                    lastReward.setContent("");
                    lastReward.setTarget("");
                    if (null != tapjoyPlacement) {
                        tapjoyPlacement.showContent();
                        tapjoyPlacement.requestContent();
                    }
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.tapjoy_not_prepare));

                }
                break;

            case R.id.ll_nativex:

                // Shows the Store_Open ad only when NativeX reports it ready, with no listener for
                // the show itself.
                if (MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open)) {
                    lastReward.setTypeId(1);
                    lastReward.setPlatform("nativex");
                    lastReward.setRewardName("");
                    lastReward.setContent("");
                    lastReward.setTarget("");

                    MonetizationManager.showReadyAd(getActivity(), NativeXAdPlacement.Store_Open, null);
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.nativex_not_well));

                }


                break;

            case R.id.ll_adxmi:
                ToastHelper.showToast(getActivity(), getString(R.string.wait));
                break;

            case R.id.ll_fb_share:
                // Only rows tagged by refreshViews carry a RewardBean, so the tag check skips rows
                // the config did not describe.
                if (view.getTag() instanceof RewardBean) {
                    RewardBean rewardBean = (RewardBean) view.getTag();
                    LastRewardStore.getInstance().setLastReward(lastReward, rewardBean.getTypeId(), rewardBean.getTitle(),
                            "", rewardBean.getContent(), rewardBean.getTarget(), rewardBean.getCoins() + "");
                    // The timestamp starts the away period that onResume measures;
                    // pendingShareType 1 lets a share held up by a permission prompt finish in
                    // onRequestPermissionsResult.
                    lastExternalOpenTime = System.currentTimeMillis();
                    pendingShareType = 1;

                    shareInviteImage(getActivity());

                }
                break;

            case R.id.ll_fb_follow:
                if (view.getTag() instanceof RewardBean) {
                    RewardBean rewardBean = (RewardBean) view.getTag();
                    LastRewardStore.getInstance().setLastReward(lastReward, rewardBean.getTypeId(), rewardBean.getTitle(),
                            "", rewardBean.getContent(), rewardBean.getTarget(), rewardBean.getCoins() + "");
                    lastExternalOpenTime = System.currentTimeMillis();
                    String facebookUrl = "https://www.facebook.com/" + facebookTarget;
                    // The helper may return a different URL than the profile page built above;
                    // starting it can throw when nothing handles the URL, which is reported as
                    // Facebook not installed.
                    String url = SocialShareHelper.getFacebookUrl(activity, facebookUrl, facebookTarget);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastHelper.showToast(getContext(), getString(R.string.install_facebook));

                    }

                }
                break;

            case R.id.ll_ig_share:
                // The Instagram share is recorded only when the Instagram package is installed;
                // otherwise a toast asks the user to install it.
                if (SocialShareHelper.isPackageInstalled(getContext(), "com.instagram.android")) {
                    if (view.getTag() instanceof RewardBean) {
                        RewardBean rewardBean = (RewardBean) view.getTag();
                        LastRewardStore.getInstance().setLastReward(lastReward, rewardBean.getTypeId(), rewardBean.getTitle(),
                                "", rewardBean.getContent(), rewardBean.getTarget(), rewardBean.getCoins() + "");
                        lastExternalOpenTime = System.currentTimeMillis();
                        pendingShareType = 2;
                        shareInviteImage(getActivity());

                    }
                } else {
                    ToastHelper.showToast(getContext(), getString(R.string.install_instagram));
                }

                break;

            case R.id.ll_ig_follow:
                if (view.getTag() instanceof RewardBean) {
                    RewardBean rewardBean = (RewardBean) view.getTag();
                    LastRewardStore.getInstance().setLastReward(lastReward, rewardBean.getTypeId(), rewardBean.getTitle(),
                            "", rewardBean.getContent(), rewardBean.getTarget(), rewardBean.getCoins() + "");
                    lastExternalOpenTime = System.currentTimeMillis();
                    SocialShareHelper.openInstagramProfile(activity, instagramTarget);
                }
                break;

            case R.id.iv_rate_us:
                // Opens the store listing for this app's package without recording a reward,
                // unlike the rate button in the dialog.
                TimeFormatter.openUrl(view.getContext(), "market://details?id=" + getContext().getPackageName());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog before looking up its views, then fills the coin text and tags the button
     * from the "dailylogin" entry; without such an entry the button is untagged and its click only
     * dismisses.
     */
    private void showDailyRewardDialog(AppConfig appConfig) {
        final CustomDialog mDialog = new CustomDialog(getContext(), R.layout.dialog_daily_reward);
        mDialog.show();

        RelativeLayout rl_daily = mDialog.findViewById(R.id.rl_get_dailycoins);
        TextView tv_daily_coins = mDialog.findViewById(R.id.tv_daily_coins);

        for (RewardBean rewardBean : appConfig.getRewards()) {
            if ("dailylogin".equals(rewardBean.getTitle())) {
                tv_daily_coins.setText(rewardBean.getCoins() + " coins ");
                rl_daily.setTag(rewardBean);

            }
        }


        mDialog.findViewById(R.id.rl_get_dailycoins).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof RewardBean) {
                    RewardBean rewardBean = (RewardBean) v.getTag();

                    LastRewardStore.getInstance().setLastReward(lastReward, rewardBean.getTypeId(), rewardBean.getTitle(), "",
                            rewardBean.getContent(), rewardBean.getTarget(), rewardBean.getCoins() + "");

                    // Claims right away instead of waiting for onResume; it reads userInfo, which
                    // onResume loads, and rewardCallback then stores today's date and loads the
                    // interstitial.
                    ServerService.getInstance().getReward(appConfig.getUserinfo().getUserId(), userInfo.getSessionToken(),
                            lastReward.getTypeId(), lastReward.getRewardName(), lastReward.getPlatform(),
                            lastReward.getContent(), lastReward.getContent(), lastReward.getCoins(), userInfo.getDeviceId(), rewardCallback);


                }
                mDialog.dismiss();

            }
        });
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();

            }
        });
    }

    /**
     * With more than 0 coins the amount is shown and the rate button is tagged; with 0 the note
     * text replaces it and the coin label is hidden.
     */
    private void showRateUsDialog(final AppConfig appConfig) {
        if (rateUsDialog == null) {
            rateUsDialog = new CustomDialog(getContext(), R.layout.dialog_rate_us);

        }
        rateUsDialog.show();
        TextView tv_for_coin = rateUsDialog.findViewById(R.id.tv_for_coin);
        TextView tv_rateus_text = rateUsDialog.findViewById(R.id.tv_rateus_text);
        RelativeLayout rl_rate_us = rateUsDialog.findViewById(R.id.rl_rate_us);
        final String contactEmail = appConfig.getUserinfo().getContactEmail();

        for (RewardBean rewardBean : appConfig.getRewards()) {
            if ("rateus".equals(rewardBean.getTitle())) {
                if (rewardBean.getCoins() > 0) {
                    tv_for_coin.setText(rewardBean.getCoins() + " coins");
                    rl_rate_us.setTag(rewardBean);
                } else {
                    tv_rateus_text.setText(getString(R.string.rate_us_note));
                    tv_for_coin.setVisibility(View.GONE);
                }

            }
        }

        // Emailing instead of rating sends the user id and sets isDialog, so this dialog is not
        // offered again.
        rateUsDialog.findViewById(R.id.rl_email_us).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TimeFormatter.sendEmail(v.getContext(), contactEmail, TasksFragment.this.appConfig.getUserinfo().getUserId());
                SharedPrefsHelper.putBoolean(getContext(), TasksFragment.this.appConfig.getUserinfo().getUserId() + "", "isDialog", true);

                rateUsDialog.dismiss();

            }
        });
        // Records rateus as pending, opens the store listing and stamps the time, so onResume
        // claims it once the user has been away long enough and isDialog is still unset.
        rateUsDialog.findViewById(R.id.rl_rate_us).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof RewardBean) {
                    RewardBean rewardBean = (RewardBean) v.getTag();
                    LastRewardStore.getInstance().setLastReward(lastReward, rewardBean.getTypeId(), rewardBean.getTitle(), "",
                            rewardBean.getContent(), rewardBean.getTarget(), rewardBean.getCoins() + "");

                    TimeFormatter.openUrl(v.getContext(),
                            "market://details?id=" + getContext().getPackageName());
                    lastExternalOpenTime = System.currentTimeMillis();

                }
                rateUsDialog.dismiss();

            }
        });

        // Cancel leaves isDialog unset, so refreshViews offers the dialog again the next time it
        // runs.
        rateUsDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                rateUsDialog.dismiss();

            }
        });
    }

    /**
     * Tapjoy's start and stop are tied to this fragment's start and stop rather than the
     * activity's.
     */
    @Override
    public void onStart() {
        super.onStart();
        Tapjoy.onActivityStart(getActivity());
    }

    @Override
    public void onStop() {

        Tapjoy.onActivityStop(getActivity());
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tasks;
    }

    /**
     * Reloads the config into a local that shadows the field; IronSource resumes, the Fyber
     * launcher runs on every resume while a config exists, and userInfo is refreshed before any
     * claim needs its token.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("TasksFragment", "backonResume: ");
        AppConfig appConfig = UserInfoStore.getInstance().loadAppConfig(getContext());
        IronSource.onResume(getActivity());
        if (appConfig != null) {
            FyberLauncher.showFyberOfferwall(getActivity(), appConfig.getUserinfo().getUserId());
        }
        userInfo = UserInfoStore.getInstance().loadUserInfo(getActivity());
        // social rewards are only claimed once the user has been away for more than 10 seconds
        if ((System.currentTimeMillis() - lastExternalOpenTime) > 10000
                && !TextUtils.isEmpty(lastReward.getRewardName())) {
            Log.d("TasksFragment", "getReward: " + lastReward.getRewardName());
            // For example, a tap on the Facebook follow row followed by a return 12000 ms later
            // passes the 10000 ms check with reward name "facebookfollow"; while is_fbfollow is
            // unset, requestReward runs.
            if ("rateus".equals(lastReward.getRewardName())) {
                // Flags are read with the field's user id while the claim sends the freshly loaded
                // local config.
                if (!SharedPrefsHelper.getBoolean(getContext(), this.appConfig.getUserinfo().getUserId() + "", "isDialog")) {
                    requestReward(appConfig);
                }
            } else if ("facebookfollow".equals(lastReward.getRewardName())) {
                if (!SharedPrefsHelper.getBoolean(getContext(), this.appConfig.getUserinfo().getUserId() + "", "is_fbfollow")) {
                    requestReward(appConfig);
                }
            } else if ("facebookshare".equals(lastReward.getRewardName())) {
                if (!SharedPrefsHelper.getBoolean(getContext(), this.appConfig.getUserinfo().getUserId() + "", "is_fbshare")) {
                    requestReward(appConfig);
                }
            } else if ("instagramfollow".equals(lastReward.getRewardName())) {
                if (!SharedPrefsHelper.getBoolean(getContext(), this.appConfig.getUserinfo().getUserId() + "", "is_igfollow")) {
                    requestReward(appConfig);
                }
            } else if ("instagramshare".equals(lastReward.getRewardName())) {
                if (!SharedPrefsHelper.getBoolean(getContext(), this.appConfig.getUserinfo().getUserId() + "", "is_igshare")) {
                    requestReward(appConfig);
                }
            }
        } else {
            // Returns within the away period and offerwall visits land here; the platform is
            // cleared after one claim so later resumes do not repeat it. Social names are never
            // cleared; the done flag set by rewardCallback stops repeats.
            if (!TextUtils.isEmpty(lastReward.getPlatform())) {
                Log.d("TasksFragment", "rewardName: " + lastReward.getRewardName() + "---" + lastReward.getPlatform());
                requestReward(appConfig);
                lastReward.setPlatform("");
            }
        }
    }

    /**
     * Sends the user id, the session token and device id from userInfo, and the pending lastReward
     * fields, with rewardCallback handling the reply; userInfo must already be loaded by onResume.
     */
    public void requestReward(AppConfig appConfig) {
        ServerService.getInstance().getReward(appConfig.getUserinfo().getUserId(), userInfo.getSessionToken(),
                lastReward.getTypeId(), lastReward.getRewardName(), lastReward.getPlatform(), lastReward.getContent(),
                lastReward.getContent(), lastReward.getCoins(), userInfo.getDeviceId(), rewardCallback);
    }

    /**
     * Pairs with IronSource.onResume in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(getActivity());
    }

    /**
     * Passes every activity result, including the 1234 request started for Fyber, to the Facebook
     * callback manager so the share dialog's outcome reaches facebookShareCallback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
