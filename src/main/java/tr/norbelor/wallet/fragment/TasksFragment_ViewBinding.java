/*
 * Connects TasksFragment's layout to its fields and its click handling. The constructor looks up
 * each view by id, stores it in the fragment's matching field, and routes clicks on eleven views
 * (ten task rows plus the rate-us image) to target.toOfferwall with the clicked view. The
 * clickable views are also kept privately here, so unbind can detach their listeners after
 * clearing the fragment's fields. Construct one binding per inflated view and unbind it at most
 * once.
 */
package tr.norbelor.wallet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.norbelor.walletnew.R;

public class TasksFragment_ViewBinding<T extends TasksFragment> implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then finds it null and throws.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the other ten
   * private view fields below.
   */
  private View fyberView;

  private View superSonicView;

  private View adxmiView;

  private View personlyView;

  private View tapjoyView;

  private View nativexView;

  private View fbShareView;

  private View fbFollowView;

  private View igShareView;

  private View igFollowView;

  private View rateUsView;

  /**
   * source must be the inflated layout that contains every id below; a missing required view
   * aborts construction with an exception, leaving the fields assigned before it already set.
   */
  public TasksFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is first fetched without a type because it both fills a typed field and receives a
    // listener; the description names both uses for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_fyber, "field 'mFyberLayout' and method 'toOfferwall'");
    // castView throws if the found view is not a LinearLayout.
    target.mFyberLayout = Utils.castView(view, R.id.ll_fyber, "field 'mFyberLayout'", LinearLayout.class);
    fyberView = view;
    // The debouncing listener drops repeat clicks that arrive before its posted re-enable runs, so
    // a quick double tap calls toOfferwall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; all eleven listeners call this same method.
        target.toOfferwall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supersonic, "field 'mSuperSonicLayout' and method 'toOfferwall'");
    target.mSuperSonicLayout = Utils.castView(view, R.id.ll_supersonic, "field 'mSuperSonicLayout'", LinearLayout.class);
    superSonicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    // mTrialPayLayout is bound as a field but, unlike the rows around it, gets no click listener.
    target.mTrialPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_trialpay, "field 'mTrialPayLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_adxmi, "field 'mAdxmiLayout' and method 'toOfferwall'");
    target.mAdxmiLayout = Utils.castView(view, R.id.ll_adxmi, "field 'mAdxmiLayout'", LinearLayout.class);
    adxmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personly, "field 'mPersonlyLayout' and method 'toOfferwall'");
    target.mPersonlyLayout = Utils.castView(view, R.id.ll_personly, "field 'mPersonlyLayout'", LinearLayout.class);
    personlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tapjoy, "field 'mTapjoyLayout' and method 'toOfferwall'");
    target.mTapjoyLayout = Utils.castView(view, R.id.ll_tapjoy, "field 'mTapjoyLayout'", LinearLayout.class);
    tapjoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nativex, "field 'mNativexLayout' and method 'toOfferwall'");
    target.mNativexLayout = Utils.castView(view, R.id.ll_nativex, "field 'mNativexLayout'", LinearLayout.class);
    nativexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fb_share, "field 'mFBShareLayout' and method 'toOfferwall'");
    target.mFBShareLayout = Utils.castView(view, R.id.ll_fb_share, "field 'mFBShareLayout'", LinearLayout.class);
    fbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    // The coin text views, the offer text views and the coin containers are bound as plain fields
    // with no listener.
    target.mFBShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_fb_share_coin, "field 'mFBShareCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fb_follow, "field 'mFBFollowLayout' and method 'toOfferwall'");
    target.mFBFollowLayout = Utils.castView(view, R.id.ll_fb_follow, "field 'mFBFollowLayout'", LinearLayout.class);
    fbFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    target.mFBFollowCoin = Utils.findRequiredViewAsType(source, R.id.tv_fb_follow_coin, "field 'mFBFollowCoin'", TextView.class);
    target.tv_offers_fyber = Utils.findRequiredViewAsType(source, R.id.tv_offers_fyber, "field 'tv_offers_fyber'", TextView.class);
    target.tv_offers_ironsource = Utils.findRequiredViewAsType(source, R.id.tv_offers_ironsource, "field 'tv_offers_ironsource'", TextView.class);
    target.tv_offers_nativex = Utils.findRequiredViewAsType(source, R.id.tv_offers_nativex, "field 'tv_offers_nativex'", TextView.class);
    target.tv_offers_tapjoy = Utils.findRequiredViewAsType(source, R.id.tv_offers_tapjoy, "field 'tv_offers_tapjoy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ig_share, "field 'mIGShareLayout' and method 'toOfferwall'");
    target.mIGShareLayout = Utils.castView(view, R.id.ll_ig_share, "field 'mIGShareLayout'", LinearLayout.class);
    igShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    target.mIGShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_ig_share_coin, "field 'mIGShareCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ig_follow, "field 'mIGFollowLayout' and method 'toOfferwall'");
    target.mIGFollowLayout = Utils.castView(view, R.id.ll_ig_follow, "field 'mIGFollowLayout'", LinearLayout.class);
    igFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
    target.mIGFollowCoin = Utils.findRequiredViewAsType(source, R.id.tv_ig_follow_coin, "field 'mIGFollowCoin'", TextView.class);
    target.ll_fb_share_coin = Utils.findRequiredViewAsType(source, R.id.ll_fb_share_coin, "field 'll_fb_share_coin'", LinearLayout.class);
    target.ll_fb_follow_coin = Utils.findRequiredViewAsType(source, R.id.ll_fb_follow_coin, "field 'll_fb_follow_coin'", LinearLayout.class);
    target.ll_ig_share_coin = Utils.findRequiredViewAsType(source, R.id.ll_ig_share_coin, "field 'll_ig_share_coin'", LinearLayout.class);
    target.ll_ig_follow_coin = Utils.findRequiredViewAsType(source, R.id.ll_ig_follow_coin, "field 'll_ig_follow_coin'", LinearLayout.class);
    // The rate-us image fills no fragment field; it is looked up only to attach the click route,
    // so its description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_rate_us, "method 'toOfferwall'");
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOfferwall(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first, so the fragment stops holding views after unbind.
    target.mFyberLayout = null;
    target.mSuperSonicLayout = null;
    target.mTrialPayLayout = null;
    target.mAdxmiLayout = null;
    target.mPersonlyLayout = null;
    target.mTapjoyLayout = null;
    target.mNativexLayout = null;
    target.mFBShareLayout = null;
    target.mFBShareCoin = null;
    target.mFBFollowLayout = null;
    target.mFBFollowCoin = null;
    target.tv_offers_fyber = null;
    target.tv_offers_ironsource = null;
    target.tv_offers_nativex = null;
    target.tv_offers_tapjoy = null;
    target.mIGShareLayout = null;
    target.mIGShareCoin = null;
    target.mIGFollowLayout = null;
    target.mIGFollowCoin = null;
    target.ll_fb_share_coin = null;
    target.ll_fb_follow_coin = null;
    target.ll_ig_share_coin = null;
    target.ll_ig_follow_coin = null;

    // Each kept view loses its listener, which held a reference to target, and is then dropped;
    // the rate-us view appears only here because it has no fragment field.
    fyberView.setOnClickListener(null);
    fyberView = null;
    superSonicView.setOnClickListener(null);
    superSonicView = null;
    adxmiView.setOnClickListener(null);
    adxmiView = null;
    personlyView.setOnClickListener(null);
    personlyView = null;
    tapjoyView.setOnClickListener(null);
    tapjoyView = null;
    nativexView.setOnClickListener(null);
    nativexView = null;
    fbShareView.setOnClickListener(null);
    fbShareView = null;
    fbFollowView.setOnClickListener(null);
    fbFollowView = null;
    igShareView.setOnClickListener(null);
    igShareView = null;
    igFollowView.setOnClickListener(null);
    igFollowView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;

    // Clearing target last marks the binding as used up, so the guard above throws on a repeated
    // unbind.
    this.target = null;
  }
}
