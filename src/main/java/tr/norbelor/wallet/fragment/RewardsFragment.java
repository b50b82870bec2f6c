/*
 * Shows the user's redeemable rewards as a two-column grouped grid, with one group per key of the
 * server's map. When the view is created it reads the session token and user id from
 * UserInfoStore, requests the list once, and wires pull-to-refresh to repeat the same request
 * through redListCallback. Each successful reply builds a new adapter, and tapping an item opens
 * OrderGiftActivity with that item as JSON. The first load and later refreshes share userId,
 * sessionToken and groupKeys, so loadRedeemList must run before any refresh.
 */
package tr.norbelor.wallet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import tr.norbelor.wallet.activity.OrderGiftActivity;
import tr.norbelor.wallet.adapter.RedeemGroupAdapter;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.RedeemListBean;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.callback.BaseCallback;
import tr.norbelor.wallet.http.responses.BaseResponse;
import tr.norbelor.wallet.http.responses.RedeemListResponse;
import tr.norbelor.walletnew.R;

public class RewardsFragment extends BaseFragment {

    /**
     * Set by loadRedeemList and reused by every refresh; it is null until then.
     */
    private Long userId;
    private String sessionToken;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RedeemGroupAdapter adapter;
    /**
     * Used only for pull-to-refresh requests; the first load uses its own inline callback in
     * loadRedeemList.
     */
    private BaseCallback<RedeemListResponse> redListCallback = new BaseCallback() {
        @Override
        protected void onSuccess(BaseResponse response) {
            handleRedeemList((RedeemListResponse) response);
        }

        // On non-null data, groupKeys is refilled with the keys in HashMap iteration order, so group
        // order is not fixed. On null data only the spinner stops and the list is left as it was.
        protected void handleRedeemList(RedeemListResponse response) {
            HashMap<String, ArrayList<RedeemListBean>> data = response.getData();
            if (data != null) {
                groupKeys.clear();
                for (String key : data.keySet()) {
                    groupKeys.add(key);
                }
                showGroups(data, groupKeys);
                // The spinner is stopped only when running; a reply that comes before the
                // posted setRefreshing(true) keeps that post from starting it.
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
            } else {
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        protected void onFail(String msg) {
            ToastHelper.showToast(RewardsFragment.this.getContext(), msg);
            if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
        }
    };
    /**
     * Group keys in display order; the adapter and the click listener hold this same list, so
     * group positions index it directly.
     */
    private ArrayList<String> groupKeys = new ArrayList<>();

    @Override
    protected void initViews() {
        startRefreshing();
        // Order matters here: loadRedeemList stores the userId and sessionToken that the refresh
        // listener set up below reads.
        loadRedeemList();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is hidden while a refresh runs; showGroups shows it again when the
                // reply has data.
                rv_list.setVisibility(View.GONE);
                // The current time in milliseconds is sent as a string, so 1500000000000 becomes
                // "1500000000000".
                ServerService.getInstance().getRedList(userId, sessionToken, System.currentTimeMillis() + "","US", redListCallback);
            }
        });
    }

    private void startRefreshing() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        // post() defers the call to the view's message queue so that setRefreshing runs once the
        // view is attached; a non-null adapter means data is already shown, so the spinner is
        // skipped.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    private void bindItemClick(final HashMap<String, ArrayList<RedeemListBean>> data, final ArrayList<String> keyList) {
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {

            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(getContext(), OrderGiftActivity.class);
                // groupPosition picks the key and childPosition picks the item: with keys ["a",
                // "b"], a tap at group 1, child 0 sends data.get("b").get(0), serialized by Gson
                // under the "data" extra.
                intent.putExtra("data", GsonProvider.getGson().toJson(data.get(keyList.get(groupPosition)).get(childPosition)));
                startActivity(intent);
            }
        });
    }

    private void showGroups(final HashMap<String, ArrayList<RedeemListBean>> data, final ArrayList<String> groupKeys) {
        rv_list.setVisibility(View.VISIBLE);
        // A new adapter is built on every reply, so the click listener must be bound again
        // afterwards, which the last step does.
        adapter = new RedeemGroupAdapter(getContext(), data, groupKeys);
        // The layout manager is given 2 spans, which gives two items per row.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getContext(), 2, adapter);
        rv_list.setLayoutManager(gridLayoutManager);
        rv_list.setAdapter(adapter);
        bindItemClick(data, groupKeys);
    }

    private void loadRedeemList() {
        // The session token comes from UserInfo, while the user id comes from the user info inside
        // the app config.
        UserInfo userInfo = UserInfoStore.getInstance().loadUserInfo(getContext());
        sessionToken = userInfo.getSessionToken();
        AppConfig cfg = UserInfoStore.getInstance().loadAppConfig(getContext());
        userId = cfg.getUserinfo().getUserId();
        ServerService.getInstance().getRedList(userId, sessionToken, System.currentTimeMillis() + "","US", new BaseCallback() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleRedeemList((RedeemListResponse) response);
            }

            protected void handleRedeemList(RedeemListResponse response) {
                HashMap<String, ArrayList<RedeemListBean>> data = response.getData();
                if (data != null) {
                    // Unlike redListCallback, this appends keys without clearing groupKeys first,
                    // so it relies on the list being empty at first load.
                    for (String key : data.keySet()) {
                        groupKeys.add(key);
                    }
                    showGroups(data, groupKeys);
                    if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFail(String msg) {
                ToastHelper.showToast(RewardsFragment.this.getContext(), msg);
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rewards;
    }
}
