/*
 * Tests the rewards catalogue and the gift-order screen against the server that AppTest's helpers
 * reach. The first test opens the rewards tab of MainActivity and checks the list's grouping and
 * column spans. It then pulls the list to refresh and taps a card, which starts OrderGiftActivity.
 * The other two tests build OrderGiftActivity directly through open(), which hands it one fixed
 * card: id 11, category GooglePlay, cost 200. Balances are read from UserInfoStore, which the
 * screens write and this test reads back.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.activity.OrderGiftActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.responses.CoinsResponse;
import tr.norbelor.walletnew.R;

public class RewardsTest extends AppTest {

    /**
     * JUnit builds a new instance for each test method, so this is read again for each test and is
     * the application Robolectric set up for that test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The grouped two-column catalogue, refreshed by a pull; a tapped card opens the order. */
    @Test
    public void catalogueOpensTappedCard() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches MainActivity to the rewards tab; idling the main looper lets the tab's work run
        // before the list is looked up.
        main.findViewById(R.id.item_rewards).performClick();
        idleMainLooper();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // The catalogue arrives from the server later, so the test waits until an adapter is set
        // and at least one row is laid out.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The total is 7 + 11 = 18 items, so the server's catalogue must hold exactly seven
        // categories and eleven cards.
        assertEquals(7 + 11, list.getAdapter().getItemCount()); // a header per category, a cell per card
        // The first row is a header, and any of the seven category names is accepted there.
        assertTrue(text(list.getChildAt(0), R.id.tv_header).matches("amazon|iTunes|GooglePlay|paypal|steam|xbox|Playstation"));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        View card = card(list);
        // A header spans both columns (span 2) and a card takes one, which gives two cards per
        // row.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(list.getChildAdapterPosition(card)));
        // The card's image depends on its category; getCreatedFromResId names the resource the
        // drawable was loaded from.
        assertEquals(R.mipmap.google_paly_gif_card,
                shadowOf(((ImageView) card.findViewById(R.id.iv_bg)).getDrawable()).getCreatedFromResId());
        // The coin label shows the card's cost of 200 in the colour kept for the GooglePlay
        // category.
        assertEquals("200", text(card, R.id.tv_coin));
        assertEquals(app.getResources().getColor(R.color.gp), ((TextView) card.findViewById(R.id.tv_coin)).getCurrentTextColor());

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // The refresh is detected by the list getting a new adapter instance, so the current one
        // is kept for comparison.
        Object before = list.getAdapter();
        list.scrollToPosition(0);
        // SwipeRefreshLayout only takes a drag when its child cannot scroll up. The test therefore
        // waits until the list is at its top and no refresh is running; otherwise the drag would
        // scroll the list instead.
        await(() -> !swipe.isRefreshing() && !list.canScrollVertically(-1));
        pull(swipe);
        // Releasing the drag only starts the spinner; onRefresh is not called until the spinner's
        // animation ends, which endSpinnerAnimation reports.
        assertTrue(swipe.isRefreshing());
        endSpinnerAnimation(swipe);
        // The reload is done once a new adapter is set, the spinner has stopped and the list is
        // visible.
        await(() -> list.getAdapter() != before && !swipe.isRefreshing() && list.getVisibility() == View.VISIBLE);

        // The card is found again because the refresh replaced the adapter and its views.
        card(list).performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderGiftActivity.class.getName(), order.getComponent().getClassName());
        // The tapped card's JSON travels in the "data" extra; its id, 11, is the same one that
        // open() uses.
        assertTrue(order.getStringExtra("data").contains("\"card_id\":11"));
    }

    /** With enough coins the redeem stores and shows the new balance; ToS link; back. */
    @Test
    public void redeemStoresNewBalance() {
        AppConfig cfg = signIn();
        // Coins are earned through the server, so the account really holds 300 before ordering.
        // onSuccess stores the returned balance, and onFail fails the test.
        ServerService.getInstance().getReward(cfg.getUserinfo().getUserId(),
                UserInfoStore.getInstance().loadUserInfo(app).getSessionToken(), 3, "rateus", "", "Rate us", "", "300", "",
                new BaseCallback<CoinsResponse>() {
                    protected void onSuccess(CoinsResponse r) {
                        UserInfoStore.getInstance().updateCoins(app, r.getData().getCoin());
                    }
                    protected void onFail(String msg) {
                        throw new AssertionError(msg);
                    }
                });
        // The callback runs asynchronously, so the test waits until the stored balance reads 300.
        await(() -> "300".equals(coins()));
        OrderGiftActivity order = open();
        View root = order.getWindow().getDecorView();
        // tv_coin shows the balance (300), tv_coins the card's cost (200) and tv_bigtitle the
        // card's title from the data extra.
        assertEquals("300 200 Google Play $1", text(root, R.id.tv_coin) + " " + text(root, R.id.tv_coins) + " " + text(root, R.id.tv_bigtitle));

        ((TextView) order.findViewById(R.id.email)).setText("me@example.org");
        // The order needs a valid email and enough coins; it succeeds here and leaves 300 − 200 =
        // 100 coins, both on screen and in the store.
        order.findViewById(R.id.tv_click_order).performClick();
        awaitToast(order.getString(R.string.reward_success));
        assertEquals("100", text(root, R.id.tv_coin));
        assertEquals("100", coins());

        order.findViewById(R.id.ll_tos).performClick();
        Intent tos = shadowOf(order).getNextStartedActivity();
        // The ToS link opens an ACTION_VIEW intent on the URL from the stored app config.
        assertEquals(Intent.ACTION_VIEW + " " + cfg.getAppinfo().getTosUrl(), tos.getAction() + " " + tos.getDataString());
        idleMainLooper();
        order.findViewById(R.id.ll_back).performClick();
        // The back row finishes the activity.
        assertTrue(order.isFinishing());
    }

    /** The redeem's stops: no signed-in user, empty email, bad email, too few coins, each without a request; the server's refusal. */
    @Test
    public void redeemRefusals() {
        OrderGiftActivity order = open(); // nobody signed in: the sign-in screen instead
        assertTrue(order.isFinishing());
        // A signed-out order screen finishes itself and starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        signIn();
        order = open();
        // The emails and expected messages are paired by index: "" gives etemail, "me@" gives
        // email_format, and a valid email with a fresh account's balance below the cost of 200
        // gives more_coins.
        String[] emails = {"", "me@", "me@example.org"};
        int[] stops = {R.string.etemail, R.string.email_format, R.string.more_coins};
        for (int i = 0; i < 3; i++) {
            ((TextView) order.findViewById(R.id.email)).setText(emails[i]);
            order.findViewById(R.id.tv_click_order).performClick();
            assertEquals(order.getString(stops[i]), ShadowToast.getTextOfLatestToast());
            // Idling between attempts lets each toast's posted work finish before the next click.
            idleMainLooper();
        }
        // No ProgressDialog was shown by any of the three refusals, so none of them sent a
        // request.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog));
        UserInfoStore.getInstance().updateCoins(app, "1000"); // a stale local balance passes the local check
        // The screen is opened again so that it reads the balance of 1000 now in the store.
        order = open();
        ((TextView) order.findViewById(R.id.email)).setText("me@example.org");
        order.findViewById(R.id.tv_click_order).performClick();
        // The local check passes (1000 ≥ 200), but the server, which holds the real balance,
        // refuses with its own message.
        awaitToast("Not enough coins");
        // A refusal leaves the displayed balance as it was.
        assertEquals("1000", text(order.getWindow().getDecorView(), R.id.tv_coin));
    }

    /**
     * Builds the order screen for one card: id 11, cost 200, title "Google Play $1". The other
     * tests' numbers rest on these values (200 shown as the cost, 300 − 200 = 100 left).
     */
    private OrderGiftActivity open() {
        Intent i = new Intent(app, OrderGiftActivity.class).putExtra("data",
                "{\"card_id\":11,\"category\":\"GooglePlay\",\"title\":\"Google Play $1\",\"price\":\"$1\",\"cost\":200}");
        return Robolectric.buildActivity(OrderGiftActivity.class, i).setup().get();
    }

    /**
     * Reads the balance stored in the app config, which is where updateCoins writes.
     */
    private String coins() {
        return UserInfoStore.getInstance().loadAppConfig(app).getUserinfo().getCoin();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Scrolls the catalogue to the "Google Play $1" card. */
    private View card(RecyclerView list) {
        // Positions are scrolled to one at a time, because only laid-out positions have a view
        // holder. Header rows have no tv_title and are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleMainLooper();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // The title is compared with a trailing space, exactly as the list shows it.
            if (h != null && h.itemView.findViewById(R.id.tv_title) != null
                    && text(h.itemView, R.id.tv_title).equals("Google Play $1 ")) return h.itemView;
        }
        // Throws if no position holds the card.
        throw new AssertionError("no card");
    }

    /** Robolectric steps the spinner's animation but never draws it, so the view's animation end,
     *  which a drawn frame reports and on which SwipeRefreshLayout calls onRefresh, is reported here. */
    private static void endSpinnerAnimation(SwipeRefreshLayout swipe) {
        try {
            // onAnimationEnd is a protected View method, so it is called by reflection with access
            // forced.
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            // The spinner is the ImageView child of the layout, at index 0 or 1 depending on the
            // order of the children.
            end.invoke(swipe.getChildAt(swipe.getChildAt(0) instanceof ImageView ? 0 : 1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger dragged down from the top of the list and lifted. */
    private static void pull(View v) {
        // All events share the down time t; each move's event time is t plus its y value, and the
        // lift comes at t + 700.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Ten moves (y = 150, 200, … 600) drag the finger 500 px down from where it touched at y =
        // 100.
        for (int y = 150; y <= 600; y += 50) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }
}
