/*
 * Shows one redeemable gift card and submits a redeem request for it. onCreate runs initData,
 * which reads the stored app config for the coin balance, a prefilled email and the terms link,
 * and decodes the card from the "data" extra to fill the title, cost and category artwork. A tap
 * on the order button checks the email and the local balance before submitRedeem sends the
 * request. redeemCallback then writes the returned balance into the stored config, the label and
 * coinBalance. The progress dialog built in onCreate is shown for the request and dismissed by the
 * callback, finish or onDestroy.
 */
package tr.norbelor.wallet.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.AppInfo;
import tr.norbelor.wallet.entities.AppUserInfo;
import tr.norbelor.wallet.entities.RedeemListBean;
import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.responses.BaseResponse;
import tr.norbelor.wallet.http.responses.CoinsResponse;
import tr.norbelor.wallet.image.TimeFormatter;
import tr.norbelor.walletnew.R;

public class OrderGiftActivity extends BaseActivity {

    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_coins)
    TextView tv_coins;
    @BindView(R.id.iv_category)
    ImageView iv_category;
    @BindView(R.id.iv_coin)
    ImageView iv_coin;
    @BindView(R.id.tv_bigtitle)
    TextView tv_bigtitle;
    @BindView(R.id.email)
    EditText et_email;
    private ProgressDialog progressDialog;
    @BindView(R.id.tv_paypal)
    TextView tv_paypal;
    private RedeemListBean redeemBean;
    /**
     * Balance as text from the stored config; coinBalance holds the same value as a number for the
     * local check.
     */
    private String coin;
    private long coinBalance;
    private long cost;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_gift;
    }

    /**
     * One handler serves all three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.tv_click_order,R.id.ll_tos})
    void clickBack(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_tos:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // tosUrl comes from the stored app info read in initData.
                Uri content_url = Uri.parse(tosUrl);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.tv_click_order:
                //判断邮箱格式
                String email = et_email.getText().toString().trim();
                // The checks run in the order empty, format, balance; the first one that fails
                // shows its toast and stops the order.
                if (TextUtils.isEmpty(email)) {
                    ToastHelper.showToast(this,getString(R.string.etemail));
                    return;
                }
                if (!TimeFormatter.isValidEmail(email)) {
                    ToastHelper.showToast(this,getString(R.string.email_format));
                    return;
                }
                // This is a local check against the balance read in initData or returned by the last
                // redeem. With a balance of 500 and a cost of 800, only the toast appears.
                if (coinBalance<cost) {
                    ToastHelper.showToast(this,getString(R.string.more_coins));
                    return;
                }
                submitRedeem(email);
                break;
        }
    }

    private void submitRedeem(String email) {
        // User id and session token are read from storage at submit time. The category and card id
        // come from the bean decoded in initData, and the id is sent as a string.
        AppConfig config = UserInfoStore.getInstance().loadAppConfig(this);
        AppUserInfo info = config.getUserinfo();
        // The dialog stays up until redeemCallback reports success or failure.
        progressDialog.show();
        ServerService.getInstance().redeem(info.getUserId(), redeemBean.getCategory(),
                UserInfoStore.getInstance().loadUserInfo(this).getSessionToken(),
                email, redeemBean.getCard_id() + "", redeemCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate binds the views that initData writes to. The progress dialog is built
        // after initData, so when initData closes the screen for a missing config, the dialog is
        // still null and finish skips it.
        super.onCreate(savedInstanceState);
        initData();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
    }

    private String tosUrl;

    private void initData() {
        AppConfig config = UserInfoStore.getInstance().loadAppConfig(this);
        // With no stored config there is no user to redeem for: LoginActivity is opened instead.
        if (config == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        AppUserInfo info = config.getUserinfo();
        AppInfo appinfo = UserInfoStore.getInstance().loadAppConfig(this).getAppinfo();
        tosUrl=appinfo.getTosUrl();
        coin = info.getCoin();
        tv_coin.setText(coin);
        // For example, a stored coin value of "1200" gives a coinBalance of 1200, the number the
        // order check compares against.
        coinBalance=Long.parseLong(coin);

        // The email field is prefilled from the stored pp value when one exists, and the user can
        // still edit it.
        if (!TextUtils.isEmpty(info.getPp())) {
            et_email.setText(info.getPp());
        }
        Intent intent = getIntent();
        String msg = intent.getStringExtra("data");
        // The card arrives as JSON in the "data" extra. Its cost sets both the price label and the
        // local check: a cost of 800 against a balance of 1200 lets the order through.
        redeemBean = GsonProvider.getGson().fromJson(msg, RedeemListBean.class);
        cost = redeemBean.getCost();
        String title = redeemBean.getTitle();
        String category = redeemBean.getCategory();
        // Only the paypal category gets the extra note text.
        if ("paypal".equals(category)) {
            tv_paypal.setText(getString(R.string.paypal_note));
        }
        tv_coins.setText(cost + "");
        tv_title.setText(title);
        tv_bigtitle.setText(title);
        // Category names are matched exactly, case included, so a value such as "Steam" or an
        // unknown category keeps the layout's default images and colour.
        if ("iTunes".equals(category)) {
            iv_category.setImageResource(R.mipmap.itunes_gift_card);
            iv_coin.setImageResource(R.mipmap.itunes_coin);
            // Each branch pairs a card image and a coin icon with the category's colour for the
            // cost label.
            tv_coins.setTextColor(tv_coin.getContext().getResources().getColor(R.color.itunes));
        } else if ("amazon".equals(category)) {
            iv_category.setImageResource(R.mipmap.amazon_gift_card);
            iv_coin.setImageResource(R.mipmap.amazon_coin);
            tv_coins.setTextColor(tv_coin.getContext().getResources().getColor(R.color.amazon));
        } else if ("steam".equals(category)) {
            iv_category.setImageResource(R.mipmap.steam_wallet_gift_card);
            iv_coin.setImageResource(R.mipmap.steam_wallet_coin);
            tv_coins.setTextColor(tv_coin.getContext().getResources().getColor(R.color.steam));
        } else if ("Playstation".equals(category)) {
            iv_category.setImageResource(R.mipmap.playstation_network_gift_card);
            iv_coin.setImageResource(R.mipmap.playstation_network_coin);
            tv_coins.setTextColor(tv_coin.getContext().getResources().getColor(R.color.playstation));
        } else if ("paypal".equals(category)) {
            iv_category.setImageResource(R.mipmap.paypal_gift_card);
            iv_coin.setImageResource(R.mipmap.paypal_coin);
            tv_coins.setTextColor(tv_coin.getContext().getResources().getColor(R.color.paypal));
        } else if ("xbox".equals(category)) {
            iv_category.setImageResource(R.mipmap.xbox_live_gift_card);
            iv_coin.setImageResource(R.mipmap.xbox_live_coin);
            tv_coins.setTextColor(tv_coin.getContext().getResources().getColor(R.color.xbox));
        } else if ("GooglePlay".equals(category)) {
            iv_category.setImageResource(R.mipmap.google_paly_gif_card);
            iv_coin.setImageResource(R.mipmap.google_paly_coin);
            tv_coins.setTextColor(tv_coin.getContext().getResources().getColor(R.color.gp));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish does the same. Nulling the field makes the second dismissal a no-op and lets the
        // callback's null check skip a closed screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The callback is declared as a raw BaseCallback, so onSuccess receives a BaseResponse and
     * casts it to CoinsResponse.
     */
    private BaseCallback<CoinsResponse> redeemCallback = new BaseCallback() {

        @Override
        protected void onSuccess(BaseResponse baseResponse) {
            CoinsResponse response = (CoinsResponse) baseResponse;
            onCoinsReceived(response);
        }

        protected void onCoinsReceived(final CoinsResponse coinsResponse) {
            // the dialog is cleared once the screen has been closed
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            AppConfig config = UserInfoStore.getInstance().loadAppConfig(OrderGiftActivity.this);
            // The server's new balance replaces the stored one and is saved for later loads.
            // Example: with a balance of 1200, a redeem of 800 and a server reply of "400", the
            // label shows 400 and coinBalance becomes 400, so a second order costing 800 is
            // stopped by the local check.
            config.getUserinfo().setCoin(coinsResponse.getData().getCoin());
            UserInfoStore.getInstance().saveAppConfig(OrderGiftActivity.this, config);
            tv_coin.setText(config.getUserinfo().getCoin());
            coinBalance = Long.parseLong(config.getUserinfo().getCoin());
            ToastHelper.showToast(OrderGiftActivity.this, getString(R.string.reward_success));
        }

        @Override
        protected void onFail(String msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastHelper.showToast(OrderGiftActivity.this, msg);
        }
    };
}
