/*
 * Shows the user's coin balance and a two-tab pager with Balance and Rewards pages. The balance is
 * read once from the stored app config in onCreate. TabsPagerAdapter supplies a new fragment for
 * each tab. The pager starts on the Rewards tab when the launching intent's "tag" extra equals
 * "rewards", and the back area finishes the activity.
 */
package tr.norbelor.wallet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tr.norbelor.wallet.entities.AppUserInfo;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.fragment.pager.BalancePagerFragment;
import tr.norbelor.wallet.fragment.pager.RewardsPagerFragment;
import com.astuetz.PagerSlidingTabStrip;
import tr.norbelor.walletnew.R;

public class NewsActivity extends BaseActivity{

    @BindView(R.id.pager)   ViewPager pager;
    @BindView(R.id.tabs)    PagerSlidingTabStrip tabs;
    @BindView(R.id.tv_coin) TextView tv_coin;
    /**
     * Tab titles: their count is the page count, and each index matches a position handled in
     * getItem.
     */
    private static String TABS[] = { "Balance" , "Rewards"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCoinBalance();
        setupPager();
    }

    private void showCoinBalance(){
        AppUserInfo userinfo = UserInfoStore.getInstance().loadAppConfig(this).getUserinfo();

        tv_coin.setText(userinfo.getCoin());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    private void setupPager() {
        FragmentPagerAdapter adapter = new NewsActivity.TabsPagerAdapter(getSupportFragmentManager());
        String tag = getIntent().getStringExtra("tag");
        pager.setAdapter(adapter);
        pager.getAdapter().notifyDataSetChanged();
        tabs.setViewPager(pager);

        // The extra is dereferenced directly, so the launching intent is expected to supply it;
        // any value other than "rewards" leaves the pager on tab 0.
        if(tag.equals("rewards")){
            pager.setCurrentItem(1);
        }
        pager.setOffscreenPageLimit(0);

    }

    class TabsPagerAdapter extends FragmentPagerAdapter {

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 map to the two TABS entries; any other position returns null, but
            // getCount keeps such positions from being requested.
            if (position == 0) {
                return new BalancePagerFragment();
            } else if (position == 1) {
                return new RewardsPagerFragment();
            }
            return null;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TABS; positions 0 and 1 come back unchanged.
            return TABS[position % TABS.length];
        }

        @Override
        public int getCount() {
            return TABS.length;
        }
    }

    @OnClick(R.id.ll_back)
    void clickBack(View view) {
        finish();
    }


}
