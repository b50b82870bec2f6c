/*
 * Shows the stored user's invite code and the list of people they invited. initViews reads the
 * session token, user id and invite code from the cached user info and app config, puts the code
 * in the text field, then requests the invited list from the server. Tapping the field copies the
 * code to the clipboard and shows a snackbar. When the server returns a non-empty list, an adapter
 * is built for it and the no-invite message is hidden; otherwise that message stays as the layout
 * set it.
 */
package tr.norbelor.wallet.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import tr.norbelor.wallet.adapter2.SimpleItemAdapter;
import tr.norbelor.wallet.adapter2.ViewHolder;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.InviteBean;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.http.ImageLoader;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.responses.BaseResponse;
import tr.norbelor.wallet.http.responses.InvitedListResponse;
import tr.norbelor.wallet.image.SnackbarWrapper;
import tr.norbelor.wallet.image.TimeFormatter;
import tr.norbelor.walletnew.R;

public class InviteFragment extends BaseFragment {


    @BindView(R.id.tv_no_invite)
    TextView tv_no_invite;
    @BindView(R.id.lv)
    ListView mListView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.et_text)
    EditText mEditText;

    /**
     * These four values are set in initViews and read later by the click listener and the server
     * request.
     */
    private String sessionToken;
    private Long   userId;
    private AppConfig appConfig;
    private SimpleItemAdapter<InviteBean> inviteAdapter;

    private String inviteCode;

    @Override
    protected void initViews() {
        UserInfo userInfo = UserInfoStore.getInstance().loadUserInfo(getContext());
        sessionToken = userInfo.getSessionToken();
        appConfig = UserInfoStore.getInstance().loadAppConfig(getContext());
        userId = appConfig.getUserinfo().getUserId();
        // The invite code comes from the app config's user info, not from the UserInfo loaded
        // above, which supplies only the session token.
        inviteCode = appConfig.getUserinfo().getInvite_code();
        initInviteCode();
        loadInvitedList();
    }

    private void initInviteCode() {
        mListView.setFocusable(false);
        mEditText.setText(inviteCode);
        mEditText.setOnClickListener(copyClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }


    /**
     * Copies the invite code to the clipboard, then shows a short message pinned to the bottom;
     * make already applies the orange background.
     */
    private View.OnClickListener copyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("invite code", inviteCode));
            SnackbarWrapper.make(view, "Your invite code is copied to clipboard.").
                    setGravity(Gravity.BOTTOM).
                    show();
        }
    };

    private void loadInvitedList() {
        // Sends the current time in milliseconds as a decimal string along with the user id and
        // token; the reply arrives later through the callback below.
        ServerService.getInstance().getInvitedList(userId,sessionToken, System.currentTimeMillis()+"",
                new BaseCallback() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Assumes the success response for this request is an InvitedListResponse;
                        // any other type throws ClassCastException here.
                        handleInvitedList((InvitedListResponse) response);
                    }

                    protected void handleInvitedList(InvitedListResponse response) {
                        Log.d("BaseCallback", "InvitedListResponse: "+ GsonProvider.getGson().toJson(response));
                        // Null or empty data leaves tv_no_invite visible and the list view without
                        // an adapter.
                        if (response.getData() != null && response.getData().size() > 0) {
                            showInvites(response.getData());
                            tv_no_invite.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Server or network errors only show a toast, so the no-invite message
                        // stays visible.
                        ToastHelper.showToast(InviteFragment.this.getContext(), msg);
                    }
                }
        );
    }

    private void showInvites(List<InviteBean> data) {
        // A new adapter is created on every call, replacing any earlier one on the list view.
        inviteAdapter = new SimpleItemAdapter<InviteBean>(getContext(),
                R.layout.item_invite_list, data) {

            @Override
            protected void bindViewHolder(ViewHolder helper, InviteBean item) {
                // Coins are shown with a plus sign in front, so a value of 15 is shown as "+15".
                helper.setText(R.id.tv_time, TimeFormatter.format(Long.valueOf(item.getCreate_time())))
                        .setText(R.id.tv_name, item.getInvited_username())
                        .setText(R.id.tv_num_coin, "+"+item.getCoins());
                ImageView imageView = helper.getView(R.id.iv);
                // TextUtils.isEmpty treats both null and an empty string as missing, and then the
                // ImageLoader overload without a URL is used for the avatar.
                if(!TextUtils.isEmpty(item.getInvited_avaterUrl()))
                    ImageLoader.load(imageView.getContext(), item.getInvited_avaterUrl(), imageView);
                else {
                    ImageLoader.load(imageView.getContext(), imageView);
                }
            }
        };
        mListView.setAdapter(inviteAdapter);
    }
}
