/*
 * Shows the user's reward history as a list with pull-to-refresh and load-more. initViews builds
 * the list and its adapter, reads the session token and user id from UserInfoStore, asks for the
 * first page, and then attaches the refresh listeners. refreshCallback is used for the first load
 * and for pull-to-refresh, and it fills the list with setData. loadMoreCallback passes each
 * further page to addData. Both callbacks write the shared nextPageId and moreAvailable fields
 * only when a response carries data, and onLoadMore reads those fields to decide whether to
 * request another page.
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
import tr.norbelor.wallet.adapter.HistoryAdapter;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.HistoryBean;
import tr.norbelor.wallet.entities.RewardHistoryData;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.fragment.BaseFragment;
import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.params.RewardParams;
import tr.norbelor.wallet.http.responses.RawardHistoryResponse;
import tr.norbelor.walletnew.R;

public class RewardsPagerFragment extends BaseFragment {

    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_reward)
    TextView tv_no_reward;
    /**
     * Read from the stored app config in loadInitialHistory and sent with every reward history
     * request.
     */
    private Long userId;
    private HistoryAdapter adapter;
    /**
     * Taken from the stored user info once and reused by refresh and load-more without reloading
     * it.
     */
    private String sessionToken;
    /**
     * Cursor from the last page that had data; it is null until the first page arrives and is sent
     * with each load-more request.
     */
    private String nextPageId;
    /**
     * Starts false, so pulling up before any page has loaded only shows the "no more data" toast.
     */
    private boolean moreAvailable;

    @Override
    protected void initViews() {

        // The adapter is created before the first request, so the callbacks find it ready when a
        // response comes in.
        initRecycler();

        loadInitialHistory();
        setupRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.d(RewardsPagerFragment.class.getSimpleName(), "setUserVisibleHint: " + isVisibleToUser);

    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list stays hidden unless refreshCallback gets a data object back; errors and
                // empty answers leave it hidden.
                mRecyclerView.setVisibility(View.GONE);
                // The request holds only the current time in milliseconds as a string and no page
                // id, so the server returns the first page.
                ServerService.getInstance().getRewardHistory(userId, sessionToken,
                        new RewardParams(System.currentTimeMillis() + ""), refreshCallback);


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Holds the flag from the most recent page that had data; after the server reports
                // no more pages, only a refresh can turn it on again.
                if (moreAvailable) {
                    ServerService.getInstance().getRewardHistory(userId, sessionToken,
                            new RewardParams(System.currentTimeMillis() + "", nextPageId), loadMoreCallback);
                } else {
                    ToastHelper.showToast(getContext(), "no more data!");
                    // No request is made on this branch, so the footer has to be stopped here.
                    mSwipeRefreshLayout.finishLoadmore();

                }


            }
        });
    }

    private void loadInitialHistory() {
        UserInfo info = UserInfoStore.getInstance().loadUserInfo(getContext());
        sessionToken = info.getSessionToken();
        AppConfig appConfig = UserInfoStore.getInstance().loadAppConfig(getContext());
        userId = appConfig.getUserinfo().getUserId();
        // Goes through refreshCallback, so the first load replaces the list and sets the cursor
        // just as a pull-to-refresh does.
        ServerService.getInstance().getRewardHistory(userId, sessionToken,
                new RewardParams(System.currentTimeMillis() + ""), refreshCallback);


    }

    /**
     * Handles the first load and every pull-to-refresh. Each branch ends with finishRefreshing, so
     * the header stops on success, on an HTTP error, on an error flagged in the body, and on a
     * network failure.
     */
    private Callback<RawardHistoryResponse> refreshCallback = new Callback<RawardHistoryResponse>() {
        @Override
        public void onResponse(Call<RawardHistoryResponse> call, Response<RawardHistoryResponse> response) {
            if (response.isSuccessful()) {
                RawardHistoryResponse history = response.body();
                Log.d(RewardsPagerFragment.class.getSimpleName(), GsonProvider.getGson().toJson(history));
                if (history.isSuccess()) {
                    final RewardHistoryData data = history.getData();
                    if (data != null) {
                        ArrayList<HistoryBean> historyBeans = data.getHistory();

                        mRecyclerView.setVisibility(View.VISIBLE);
                        tv_no_reward.setVisibility(View.GONE);
                        // setData starts the list over, while the load-more path appends with
                        // addData.
                        adapter.setData(historyBeans);
                        mSwipeRefreshLayout.finishRefreshing();
                        // The cursor comes from this fresh first page, so the next load-more
                        // continues after it.
                        nextPageId = data.getNext_page_id();
                        moreAvailable = data.isMore_available();

                    } else {
                        // With no data object, the empty text is shown, the old rows stay in the
                        // adapter, and the paging fields are left as they were.
                        tv_no_reward.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.finishRefreshing();
                    }
                } else {
                    // The HTTP call worked, but the body says it failed, so the server's status
                    // message is shown.
                    ToastHelper.showToast(getContext(), history.getStatus().getStatusMsg());
                    mSwipeRefreshLayout.finishRefreshing();
                }
            } else {
                ToastHelper.showToast(getContext(), response.message());
                mSwipeRefreshLayout.finishRefreshing();
            }
        }

        @Override
        public void onFailure(Call<RawardHistoryResponse> call, Throwable t) {
            ToastHelper.showToast(getContext(), t.getLocalizedMessage());
            mSwipeRefreshLayout.finishRefreshing();

        }
    };
    /**
     * Handles the pages that onLoadMore requests. It appends them to the list, and each branch
     * ends with finishLoadmore so the footer spinner always stops.
     */
    private Callback<RawardHistoryResponse> loadMoreCallback = new Callback<RawardHistoryResponse>() {
        @Override
        public void onResponse(Call<RawardHistoryResponse> call, Response<RawardHistoryResponse> response) {
            if (response.isSuccessful()) {
                RawardHistoryResponse history = response.body();
                Log.d(RewardsPagerFragment.class.getSimpleName(), GsonProvider.getGson().toJson(history));
                if (history.isSuccess()) {
                    RewardHistoryData data = history.getData();
                    if (data != null) {
                        ArrayList<HistoryBean> historyBeans = data.getHistory();
                        // The page is appended after the rows already shown, and the cursor then
                        // moves on to the page this response names.
                        adapter.addData(historyBeans);
                        mSwipeRefreshLayout.finishLoadmore();
                        nextPageId = data.getNext_page_id();
                        moreAvailable = data.isMore_available();
                    } else {
                        // The empty text is shown only when nothing at all is in the list; earlier
                        // pages stay visible otherwise.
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
        public void onFailure(Call<RawardHistoryResponse> call, Throwable t) {

            ToastHelper.showToast(getContext(), t.getLocalizedMessage());
            mSwipeRefreshLayout.finishLoadmore();
        }
    };


    private void initRecycler() {
        // The ProgressLayout header is the spinner shown while a refresh is in progress.
        ProgressLayout headerView = new ProgressLayout(getContext());
        mSwipeRefreshLayout.setHeaderView(headerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each reward row uses the item_reward_history layout.
        adapter = new HistoryAdapter(getContext(),R.layout.item_reward_history);

        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reward_pager;
    }
}
