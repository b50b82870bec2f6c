/*
 * Checks the Invite tab end to end with two accounts. The signed-in user's own invite code must
 * appear in the text field, and a tap must copy it to the clipboard and show a snackbar. The
 * friend list must start empty. A second account then submits that code through ServerService, and
 * the first account's stored user and config are written back. A freshly opened Invite tab must
 * then list exactly that friend. Each check builds a new MainActivity through openInvite, so it
 * reads whatever UserInfoStore holds at that moment.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.responses.SubmitCodeResponse;
import tr.norbelor.walletnew.R;

public class InviteTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Own code, copied with the snackbar on a tap, "no invite" at first, then the friend who joined. */
    @Test
    public void inviteCodeAndInvitedFriends() {
        AppConfig inviter = signIn();
        // Kept now because the second signIn below overwrites the stored user; it is written back
        // after the friend has joined.
        UserInfo inviterUser = UserInfoStore.getInstance().loadUserInfo(app);
        String code = inviter.getUserinfo().getInvite_code();

        MainActivity main = openInvite();
        EditText codeView = main.findViewById(R.id.et_text);
        assertEquals(code, codeView.getText().toString());
        codeView.performClick();
        // The snackbar is searched for in the whole decor view, since it is not part of the
        // fragment's own layout.
        await(() -> texts(main.getWindow().getDecorView()).contains("Your invite code is copied to clipboard."));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Waits for the BaseCallback log line of the invited-list reply, so the "no invite" checks
        // run only after the request has answered and not before it.
        await(() -> ShadowLog.getLogsForTag("BaseCallback").stream().anyMatch(l -> l.msg.startsWith("InvitedListResponse")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_invite).getVisibility());
        // An empty reply leaves the list without any adapter, rather than giving it an empty one.
        assertNull(((ListView) main.findViewById(R.id.lv)).getAdapter());

        // From here the store holds the friend's user and config, which is why the session token
        // just below is the friend's.
        AppConfig friend = signIn();
        String friendName = UserInfoStore.getInstance().loadUserInfo(app).getGoogleUserInfo().getDisplayName();
        // A one-element array lets the anonymous callback set a flag that the await lambda can
        // read.
        boolean[] joined = {false};
        ServerService.getInstance().submitCode(friend.getUserinfo().getUserId(),
                UserInfoStore.getInstance().loadUserInfo(app).getSessionToken(), code,
                new BaseCallback<SubmitCodeResponse>() {
                    protected void onSuccess(SubmitCodeResponse r) {
                        joined[0] = true;
                    }
                    protected void onFail(String msg) {
                        // A refused code becomes an AssertionError carrying the server's message.
                        throw new AssertionError(msg);
                    }
                });
        await(() -> joined[0]);
        // Restores the inviter so the next Invite tab requests the inviter's list and not the
        // friend's.
        UserInfoStore.getInstance().saveUserInfo(app, inviterUser);
        UserInfoStore.getInstance().saveAppConfig(app, inviter);

        MainActivity again = openInvite();
        ListView list = again.findViewById(R.id.lv);
        // The adapter is set only when the list reply arrives.
        await(() -> list.getAdapter() != null);
        assertEquals(View.GONE, again.findViewById(R.id.tv_no_invite).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate a fresh row, whose texts are then
        // read.
        View row = list.getAdapter().getView(0, null, list);
        String shown = texts(row);
        // The row's joined texts must begin with the friend's display name line and end with a
        // "+200" line.
        assertTrue(shown, shown.startsWith(friendName + "\n") && shown.endsWith("\n+200\n"));
        ImageView avatar = row.findViewById(R.id.iv);
        // The avatar image arrives later than the row, so the test waits for its drawable.
        await(() -> avatar.getDrawable() != null);
    }

    /**
     * Builds a new MainActivity and taps the Invite tab. It idles the main looper so the fragment
     * transaction commits before et_text is looked up.
     */
    private static MainActivity openInvite() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.et_text));
        return main;
    }
}
