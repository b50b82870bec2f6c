/*
 * Binds ProfileFragment's view fields and click handling to an inflated layout, and undoes the
 * binding later. The constructor looks up each ID in the source view and assigns twelve fields on
 * the target. It also gives twelve clickable views a DebouncingOnClickListener that forwards to
 * target.clicks, and keeps those views in private fields. unbind clears the target's fields,
 * detaches each stored listener and drops the target, so it must come after the constructor, and a
 * second call throws.
 */
package tr.norbelor.wallet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.norbelor.walletnew.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The clickable views are held only so unbind can remove their listeners. ll_email, ll_paypal,
     * ll_rate_us, ll_contact_us, ll_faq and ll_tos have no field on the fragment, so these fields
     * are their only references here.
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

    public ProfileFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the layout lacks the ID or the view has
        // a different type.
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email_content, "field 'tv_email'", TextView.class);
        target.tv_paypal = Utils.findRequiredViewAsType(source, R.id.tv_paypal_content, "field 'tv_paypal'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
        View view;
        // For a view that is both a field and a click target, the view is found once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.ll_rewards, "field 'll_rewards' and method 'clicks'");
        target.ll_rewards = Utils.castView(view, R.id.ll_rewards, "field 'll_rewards'", LinearLayout.class);
        viewRewards = view;
        // The listener passes the clicked view itself, so clicks can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'clicks'");
        target.ll_balance = Utils.castView(view, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
        viewBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite_code, "field 'll_invite_code' and method 'clicks'");
        target.ll_invite_code = Utils.castView(view, R.id.ll_invite_code, "field 'll_invite_code'", LinearLayout.class);
        viewInviteCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notification, "field 'rl_notification' and method 'clicks'");
        target.rl_notification = Utils.castView(view, R.id.rl_notification, "field 'rl_notification'", RelativeLayout.class);
        viewNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_getcoins, "field 'rl_getcoins' and method 'clicks'");
        target.rl_getcoins = Utils.castView(view, R.id.rl_getcoins, "field 'rl_getcoins'", RelativeLayout.class);
        viewGetCoins = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        // iv_off and tv_get are bound as fields only and get no click listener.
        target.iv_off = Utils.findRequiredViewAsType(source, R.id.iv_off, "field 'iv_off'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'clicks'");
        target.rl_logout = Utils.castView(view, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
        // The description names only the method, because this ID has no field on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_email, "method 'clicks'");
        viewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_paypal, "method 'clicks'");
        viewPaypal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rate_us, "method 'clicks'");
        viewRateUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'clicks'");
        viewContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_faq, "method 'clicks'");
        viewFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tos, "method 'clicks'");
        viewTos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because target is set to null at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the fragment from holding views of a hierarchy it no longer
        // uses.
        target.tv_email = null;
        target.tv_paypal = null;
        target.tv_version = null;
        target.tv_userid = null;
        target.ll_rewards = null;
        target.ll_balance = null;
        target.ll_invite_code = null;
        target.rl_notification = null;
        target.rl_getcoins = null;
        target.iv_off = null;
        target.rl_logout = null;
        target.tv_get = null;

        // Each listener holds the target, so removing it cuts the reference from the views back to
        // the fragment.
        viewRewards.setOnClickListener(null);
        viewRewards = null;
        viewBalance.setOnClickListener(null);
        viewBalance = null;
        viewInviteCode.setOnClickListener(null);
        viewInviteCode = null;
        viewNotification.setOnClickListener(null);
        viewNotification = null;
        viewGetCoins.setOnClickListener(null);
        viewGetCoins = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewEmail.setOnClickListener(null);
        viewEmail = null;
        viewPaypal.setOnClickListener(null);
        viewPaypal = null;
        viewRateUs.setOnClickListener(null);
        viewRateUs = null;
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
        viewFaq.setOnClickListener(null);
        viewFaq = null;
        viewTos.setOnClickListener(null);
        viewTos = null;

        // From here on, a further unbind call throws IllegalStateException.
        this.target = null;
    }
}
