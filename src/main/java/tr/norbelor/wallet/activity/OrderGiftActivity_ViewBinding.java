/*
 * Connects OrderGiftActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each required view by id, assigns it to the matching field, and gives the
 * back, order and terms views listeners that all call clickBack with the tapped view. unbind
 * reverses this: it clears the fields and listeners and drops the target.
 */
package tr.norbelor.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.norbelor.walletnew.R;

public class OrderGiftActivity_ViewBinding<T extends OrderGiftActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View backView;

  private View clickOrderView;

  private View tosView;

  public OrderGiftActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_coins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tv_coins'", TextView.class);
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    target.iv_coin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'iv_coin'", ImageView.class);
    target.tv_bigtitle = Utils.findRequiredViewAsType(source, R.id.tv_bigtitle, "field 'tv_bigtitle'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.email, "field 'et_email'", EditText.class);
    target.tv_paypal = Utils.findRequiredViewAsType(source, R.id.tv_paypal, "field 'tv_paypal'", TextView.class);
    // The description string names the method the view is for, and it appears in the error raised
    // when a required view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'clickBack'");
    backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has moved
    // past the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_order, "method 'clickBack'");
    clickOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tos, "method 'clickBack'");
    tosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_coin = null;
    target.tv_title = null;
    target.tv_coins = null;
    target.iv_category = null;
    target.iv_coin = null;
    target.tv_bigtitle = null;
    target.et_email = null;
    target.tv_paypal = null;

    backView.setOnClickListener(null);
    backView = null;
    clickOrderView.setOnClickListener(null);
    clickOrderView = null;
    tosView.setOnClickListener(null);
    tosView = null;

    this.target = null;
  }
}
