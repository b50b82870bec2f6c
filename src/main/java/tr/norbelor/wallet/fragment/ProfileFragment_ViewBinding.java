package tr.norbelor.wallet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import tr.norbelor.walletnew.R;

/**
 * Wires the views of the profile layout to ProfileFragment. The generic target lets a subclass of
 * ProfileFragment use this binding.
 */
public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept so its listener stays tied to this binding.
     */
    private View viewRewards;
    private View viewBalance;
    private View viewInviteCode;
    private View viewNotification;
    private View viewGetCoins;
    private View viewLogout;
    private View viewEmail;
    private View viewPaypal;
    private View viewRateUs;
    private View viewContactUs;
    private View viewFaq;
    private View viewTos;

    /**
     * The target's view fields are package-private, which is what lets this class, in the same
     * package, assign them directly.
     */
    public ProfileFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_email = b_2.a(source, R.id.tv_email_content, "field 'tv_email'", TextView.class);
        target.tv_paypal = b_2.a(source, R.id.tv_paypal_content, "field 'tv_paypal'", TextView.class);
        target.tv_version = b_2.a(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_userid = b_2.a(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
        View view;
        // Every clickable view forwards its click to target.clicks. The ids wired here must match
        // the @OnClick list there, or the switch will never see them.
        view = b_2.a(source, R.id.ll_rewards, "field 'll_rewards' and method 'clicks'");
        target.ll_rewards = b_2.b(view, R.id.ll_rewards, "field 'll_rewards'", LinearLayout.class);
        viewRewards = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.ll_balance, "field 'll_balance' and method 'clicks'");
        target.ll_balance = b_2.b(view, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
        viewBalance = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.ll_invite_code, "field 'll_invite_code' and method 'clicks'");
        target.ll_invite_code = b_2.b(view, R.id.ll_invite_code, "field 'll_invite_code'", LinearLayout.class);
        viewInviteCode = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.rl_notification, "field 'rl_notification' and method 'clicks'");
        target.rl_notification = b_2.b(view, R.id.rl_notification, "field 'rl_notification'", RelativeLayout.class);
        viewNotification = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.rl_getcoins, "field 'rl_getcoins' and method 'clicks'");
        target.rl_getcoins = b_2.b(view, R.id.rl_getcoins, "field 'rl_getcoins'", RelativeLayout.class);
        viewGetCoins = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        // iv_off and tv_get are bound as fields only and get no click listener.
        target.iv_off = b_2.a(source, R.id.iv_off, "field 'iv_off'", ImageView.class);
        view = b_2.a(source, R.id.rl_logout, "field 'rl_logout' and method 'clicks'");
        target.rl_logout = b_2.b(view, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
        viewLogout = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        target.tv_get = b_2.a(source, R.id.tv_get, "field 'tv_get'", TextView.class);
        // These views have no field on the target. They exist only to route clicks into clicks().
        view = b_2.a(source, R.id.ll_email, "method 'clicks'");
        viewEmail = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.ll_paypal, "method 'clicks'");
        viewPaypal = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.ll_rate_us, "method 'clicks'");
        viewRateUs = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.ll_contact_us, "method 'clicks'");
        viewContactUs = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.ll_faq, "method 'clicks'");
        viewFaq = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
        view = b_2.a(source, R.id.ll_tos, "method 'clicks'");
        viewTos = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.clicks(p0);
            }
        });
    }
}
