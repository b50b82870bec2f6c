/*
 * Shows the user's redeem history as a list with pull-to-refresh and load-more. initViews builds
 * the list and its adapter, reads the session token and user id from UserInfoStore, requests the
 * first page, and then attaches the refresh listeners. Two Retrofit callbacks share the adapter
 * and the paging fields. refreshCallback is used for the first load and for pull-to-refresh, and
 * it fills the list with setData. loadMoreCallback passes each further page to addData. nextPageId
 * and moreAvailable change only when a successful response carries data, and onLoadMore reads them
 * to decide whether to ask for another page.
 */
package tr.norbelor.wallet.fragment.pager;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tr.norbelor.wallet.adapter.RedeemAdapter;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.RedeemBean;
import tr.norbelor.wallet.entities.RedeemData;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.fragment.BaseFragment;
import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.params.RedeemParams;
import tr.norbelor.wallet.http.responses.RedeemHistoryResponse;
import tr.norbelor.walletnew.R;

public class BalancePagerFragment extends BaseFragment {

    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_reward)
    TextView tv_no_reward;
    /**
     * Read once from the stored app config in loadInitialHistory and sent with every history
     * request this fragment makes.
     */
    private Long userId;
    private RedeemAdapter adapter;
    /**
     * Taken from the stored user info in loadInitialHistory and sent with every request together
     * with userId.
     */
    private String sessionToken;
    /**
     * Paging cursor from the last page that arrived with data; onLoadMore sends it so the server
     * continues after that page. It stays null until the first such page arrives.
     */
    private String nextPageId;
    /**
     * Starts false, so a load-more gesture before the first page has arrived only shows the "no
     * more data" toast.
     */
    private boolean moreAvailable;

    @Override
    protected void initViews() {
        // The adapter is created here first, so it exists by the time either callback calls
        // setData or addData on it.
        initRecycler();
        loadInitialHistory();
        setupRefresh();
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // The list stays hidden until refreshCallback gets data. On an error or a null
                // data object it remains hidden, and the toast or empty text is all that shows.
                mRecyclerView.setVisibility(View.GONE);
                // The request carries the current time in milliseconds as a decimal string and no
                // page id, so the server returns the first page again.
                ServerService.getInstance().getRedeemHistory(userId, sessionToken,
                        new RedeemParams(System.currentTimeMillis() + ""), refreshCallback);


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                Log.d(BalancePagerFragment.class.getSimpleName(), "onLoadMore: " + nextPageId);
                // moreAvailable holds the flag from the most recent page that had data, so once
                // the server reports no more pages, no further requests go out until a refresh
                // resets it.
                if (moreAvailable) {
                    ServerService.getInstance().getRedeemHistory(userId, sessionToken,
                            new RedeemParams(System.currentTimeMillis() + "", nextPageId), loadMoreCallback);
                } else {

                    ToastHelper.showToast(getContext(), "no more data!");
                    // No request goes out on this branch, so the footer must be stopped here;
                    // nothing else would end the load-more animation.
                    mSwipeRefreshLayout.finishLoadmore();
                }


            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(BalancePagerFragment.class.getSimpleName(), "setUserVisibleHint: " + isVisibleToUser);
    }

    private void loadInitialHistory() {
        // Loads the session token and user id and keeps them in fields, because the refresh and
        // load-more handlers reuse them without reloading.
        UserInfo info = UserInfoStore.getInstance().loadUserInfo(getContext());
        sessionToken = info.getSessionToken();
        AppConfig appConfig = UserInfoStore.getInstance().loadAppConfig(getContext());
        userId = appConfig.getUserinfo().getUserId();
        // Uses refreshCallback, so the first load behaves exactly like a pull-to-refresh: the list
        // is replaced and the paging cursor is reset.
        ServerService.getInstance().getRedeemHistory(userId, sessionToken,
                new RedeemParams(System.currentTimeMillis() + ""), refreshCallback);


    }

    /**
     * Handles the first load and every pull-to-refresh. Each branch ends with finishRefreshing, so
     * the header spinner stops whether the call succeeds, fails at HTTP level or fails in the
     * body.
     */
    private Callback<RedeemHistoryResponse> refreshCallback = new Callback<RedeemHistoryResponse>() {
        @Override
        public void onResponse(Call<RedeemHistoryResponse> call, Response<RedeemHistoryResponse> response) {
            // Three checks in a row: the HTTP status, the body's own success flag, and whether the
            // data object is present.
            if (response.isSuccessful()) {
                RedeemHistoryResponse history = response.body();
                Log.d(BalancePagerFragment.class.getSimpleName(), GsonProvider.getGson().toJson(history));
                if (history.isSuccess()) {
                    final RedeemData data = history.getData();


                    if (data != null) {
                        ArrayList<RedeemBean> redeemBeans = data.getHistory();

                        mRecyclerView.setVisibility(View.VISIBLE);
                        tv_no_reward.setVisibility(View.GONE);
                        // On refresh the list gets setData, while load-more uses addData, so a
                        // refresh starts the list over from the first page.
                        adapter.setData(redeemBeans);
                        mSwipeRefreshLayout.finishRefreshing();


                        // The cursor is taken from this first page, so the next load-more
                        // continues from here rather than from an older page.
                        nextPageId = data.getNext_page_id();
                        moreAvailable = data.isMore_available();


                    } else {
                        // With no data object, the empty text is shown, the adapter keeps whatever
                        // rows it had, and nextPageId and moreAvailable stay unchanged.
                        tv_no_reward.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.finishRefreshing();
                    }
                } else {
                    // The server answered, but its success flag is false; its own status message
                    // is shown to the user.
                    ToastHelper.showToast(getContext(), history.getStatus().getStatusMsg());
                    mSwipeRefreshLayout.finishRefreshing();
                }
            } else {
                ToastHelper.showToast(getContext(), response.message());
                mSwipeRefreshLayout.finishRefreshing();
            }
        }

        @Override
        public void onFailure(Call<RedeemHistoryResponse> call, Throwable t) {
            ToastHelper.showToast(getContext(), t.getLocalizedMessage());
            mSwipeRefreshLayout.finishRefreshing();

        }
    };

    /**
     * Handles the load-more requests that onLoadMore starts. It appends pages instead of replacing
     * them, and each branch ends with finishLoadmore so the footer spinner stops.
     */
    private Callback<RedeemHistoryResponse> loadMoreCallback = new Callback<RedeemHistoryResponse>() {
        @Override
        public void onResponse(Call<RedeemHistoryResponse> call, Response<RedeemHistoryResponse> response) {
            if (response.isSuccessful()) {
                RedeemHistoryResponse history = response.body();
                Log.d(BalancePagerFragment.class.getSimpleName(), GsonProvider.getGson().toJson(history));
                if (history.isSuccess()) {
                    final RedeemData data = history.getData();
                    if (data != null) {
                        ArrayList<RedeemBean> redeemBeans = data.getHistory();
                        // The new page is appended after the rows already shown, and the cursor
                        // then moves forward to the page this response names.
                        adapter.addData(redeemBeans);
                        mSwipeRefreshLayout.finishLoadmore();
                        nextPageId = data.getNext_page_id();
                        moreAvailable = data.isMore_available();
                    } else {
                        // The empty text appears only if no rows are shown at all. If earlier
                        // pages are present, a page with no data just ends loading.
                        if (adapter.getItemCount() == 0) tv_no_reward.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.finishLoadmore();
                    }
                } else {
                    ToastHelper.showToast(getContext(), history.getStatus().getStatusMsg());
                    mSwipeRefreshLayout.finishLoadmore();
                }
            } else {
                ToastHelper.showToast(getContext(), response.message());
                mSwipeRefreshLayout.finishLoadmore();
            }
        }

        @Override
        public void onFailure(Call<RedeemHistoryResponse> call, Throwable t) {
            Log.d(BalancePagerFragment.class.getSimpleName(), "onFailure: " + t.getLocalizedMessage());
            if (t != null)
                ToastHelper.showToast(getContext(), t.getLocalizedMessage());

            mSwipeRefreshLayout.finishLoadmore();
        }
    };

    private void initRecycler() {
        // The ProgressLayout header is set as the spinner that shows while a pull-to-refresh is in
        // progress.
        ProgressLayout headerView = new ProgressLayout(getContext());
        mSwipeRefreshLayout.setHeaderView(headerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each history row uses the item_redeemd_history layout.
        adapter = new RedeemAdapter(getContext(), R.layout.item_redeemd_history);

        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(BalancePagerFragment.class.getSimpleName(), "onResume: ");
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the three views whose ids are bound to the fields above.
        return R.layout.fragment_balance;
    }
}
