/*
 * Tests NewsActivity's two history pages against the local server. Each test first builds history
 * through ServerService calls and counts successful replies in replies, then opens the activity on
 * a tab and checks the lists. drag and toEnd fake pull-to-refresh and load-more with touch events,
 * and list and emptyText find views inside the pager's fragments.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tr.norbelor.wallet.activity.NewsActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.fragment.pager.BalancePagerFragment;
import tr.norbelor.wallet.fragment.pager.RewardsPagerFragment;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.responses.BaseResponse;
import tr.norbelor.walletnew.R;

public class HistoryTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Counts successful replies within one test; JUnit makes a new instance for each test, so it
     * starts at 0 every time.
     */
    private int replies;

    /** Both histories, the balance, pull to refresh, the end of a list, back. */
    @Test
    public void balanceAndRewardHistories() {
        AppConfig cfg = signIn();
        UserInfo user = UserInfoStore.getInstance().loadUserInfo(app);
        claim(user, cfg, "rateus");
        // Each reply is awaited before the next step, because the calls return at once and replies
        // land only while the looper idles.
        await(() -> replies == 1);
        ServerService.getInstance().redeem(cfg.getUserinfo().getUserId(), "GooglePlay", user.getSessionToken(),
                "me@example.org", "11", counting());
        await(() -> replies == 2);
        // Sets the stored balance directly, so the header must show 100 whatever balance the
        // server holds.
        UserInfoStore.getInstance().updateCoins(app, "100");

        NewsActivity news = open("balance");
        assertEquals("100", ((TextView) news.findViewById(R.id.tv_coin)).getText().toString());
        ViewPager pager = news.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        RecyclerView balance = list(news, BalancePagerFragment.class);
        await(() -> balance.getChildCount() == 1);
        assertTrue(texts(balance), texts(balance).startsWith("GooglePlay $1\n") && texts(balance).contains("-200\n"));
        // Pulling down from y 100 to 600 starts a refresh. The list is hidden while it reloads and
        // then shown again with the same single row.
        drag(balance, 100, 600);
        assertEquals(View.GONE, balance.getVisibility());
        await(() -> balance.getVisibility() == View.VISIBLE && balance.getChildCount() == 1);
        // Pulling up asks for the next page. With a single redeem there is none, so the end toast
        // appears.
        drag(balance, 600, 100);
        assertEquals("no more data!", ShadowToast.getTextOfLatestToast());
        RecyclerView rewards = list(news, RewardsPagerFragment.class);
        await(() -> rewards.getChildCount() == 1);
        assertTrue(texts(rewards), texts(rewards).startsWith("rateus\n") && texts(rewards).endsWith("\n+300\n"));
        withServerDown(() -> { // a refresh that cannot reach the server says so
            drag(rewards, 100, 600);
            // The toast carries the connection error's text, which contains the server's host
            // address.
            await(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        });

        news.findViewById(R.id.ll_back).performClick();
        assertTrue(news.isFinishing());
    }

    /** Paging: a first page of 10, load more appends the 11th, then the end; no redeems: the empty text. */
    @Test
    public void rewardHistoryPagesAndEmptyBalance() {
        AppConfig cfg = signIn();
        UserInfo user = UserInfoStore.getInstance().loadUserInfo(app);
        for (String name : "dailylogin rateus facebookshare facebookfollow instagramshare instagramfollow lucky".split(" ")) {
            claim(user, cfg, name);
        }
        await(() -> replies == 7);
        for (int i = 8; i <= 11; i++) { // each friend who joins with the code adds an entry
            AppConfig friend = signIn();
            // Each friend is a fresh sign-in, so the store now holds the friend's session, and
            // that session submits the first user's invite code.
            ServerService.getInstance().submitCode(friend.getUserinfo().getUserId(),
                    UserInfoStore.getInstance().loadUserInfo(app).getSessionToken(),
                    cfg.getUserinfo().getInvite_code(), counting());
            int expected = i;
            await(() -> replies == expected);
        }
        // The friends' sign-ins overwrote the stored user and config, so the first user's are
        // saved back before the activity opens.
        UserInfoStore.getInstance().saveUserInfo(app, user);
        UserInfoStore.getInstance().saveAppConfig(app, cfg);

        NewsActivity news = open("rewards");
        assertEquals(1, ((ViewPager) news.findViewById(R.id.pager)).getCurrentItem());
        View empty = emptyText(list(news, BalancePagerFragment.class));
        RecyclerView rewards = list(news, RewardsPagerFragment.class);
        // With eleven entries on the server, ten rows shows that a first page holds 10. The
        // balance page shows its empty text because this user never redeemed.
        await(() -> rewards.getAdapter().getItemCount() == 10 && empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, emptyText(rewards).getVisibility());
        // Scrolls to the last row first, since a pull-up loads more only when the list cannot
        // scroll further.
        toEnd(rewards);
        drag(rewards, 600, 100);
        await(() -> rewards.getAdapter().getItemCount() == 11);
        toEnd(rewards);
        drag(rewards, 600, 100);
        assertEquals("no more data!", ShadowToast.getTextOfLatestToast());
    }

    private NewsActivity open(String tag) {
        Intent i = new Intent(app, NewsActivity.class).putExtra("tag", tag);
        // setup takes the activity through create, start and resume. The tag extra picks the
        // opening tab; here "rewards" opens index 1.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, i).setup().get();
        idleMainLooper();
        return news;
    }

    /** The list of a page (the pager keeps both). */
    private static RecyclerView list(NewsActivity news, Class<? extends Fragment> page) {
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no page " + page);
    }

    private static View emptyText(RecyclerView list) {
        // The empty text is looked up two parents above the list, next to the layout that holds
        // it.
        return ((View) list.getParent().getParent()).findViewById(R.id.tv_no_reward);
    }

    private void claim(UserInfo user, AppConfig cfg, String name) {
        // Claims the named reward with type 0; the name is passed twice and the remaining string
        // arguments are empty.
        ServerService.getInstance().getReward(cfg.getUserinfo().getUserId(), user.getSessionToken(), 0, name,
                "", name, "", "", "", counting());
    }

    /**
     * Generic so one helper fits any reply type. A failure throws AssertionError on the main
     * looper, so it surfaces from the await that idled it.
     */
    private <T extends BaseResponse> BaseCallback<T> counting() {
        return new BaseCallback<T>() {
            protected void onSuccess(T response) {
                replies++;
            }
            protected void onFail(String msg) {
                throw new AssertionError(msg);
            }
        };
    }

    private static void toEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The scroll settles only on a later layout pass, so this waits until the list cannot
        // scroll down any further.
        await(() -> !list.canScrollVertically(1));
    }

    /** A finger put down on the list's layout at y = from, moved to y = to and lifted. */
    private static void drag(View list, int from, int to) {
        // Events go to the list's parent, which handles the pull gestures, rather than to the list
        // itself.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth each: from 100 to 600, y runs 150, 200, up to 600, 10 ms apart,
            // and the finger lifts at 120 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
