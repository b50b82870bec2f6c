/*
 * Hosts the five main tabs after login. onCreate loads the saved app config. Without one it starts
 * LoginActivity and finishes; otherwise it schedules a notification unless a per-user flag in
 * shared preferences is set. The bottom navigation, the fragment list and the navigation listener
 * are then set up in that order, and showFragment swaps the visible tab within a single
 * transaction. The header coin count is reloaded from the saved config on every resume and when a
 * reward callback reports type 1. Back presses are intercepted in dispatchKeyEvent to enforce a
 * press-twice-to-exit rule.
 */
package tr.norbelor.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import tr.norbelor.wallet.callback.RewardCallback;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppUserInfo;
import tr.norbelor.wallet.fragment.InviteFragment;
import tr.norbelor.wallet.fragment.LuckyFragment;
import tr.norbelor.wallet.fragment.ProfileFragment;
import tr.norbelor.wallet.fragment.RewardsFragment;
import tr.norbelor.wallet.fragment.TasksFragment;
import tr.norbelor.wallet.helper.BottomNavHelper;
import tr.norbelor.wallet.helper.SharedPrefsHelper;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.timer.NotificationTimer;
import tr.norbelor.walletnew.R;

public class MainActivity extends BaseActivity implements RewardCallback {

    /**
     * MainActivity_ViewBinding assigns these fields directly, which is why they are
     * package-visible rather than private.
     */
    @BindView(R.id.tv_title)    TextView tv_title;
    @BindView(R.id.tv_coin_num) TextView tv_coin_num;

    private BottomNavigationView bottomNavigation;

    private RewardsFragment rewardsFragment;
    private InviteFragment inviteFragment;
    private TasksFragment tasksFragment;
    private LuckyFragment luckyFragment;
    private ProfileFragment profileFragment;
    /**
     * Index order here is 0 rewards, 1 invite, 2 tasks, 3 luck and 4 profile; these are the
     * positions the navigation listener passes to showFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragments already added to fl_main, so that showFragment adds each fragment at most once.
     */
    List<Fragment> addedFragments = new ArrayList<>();

    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private AppUserInfo userInfo;
    /**
     * Holds the time of the first back press in the current exit attempt, or 0 when no attempt is
     * pending.
     */
    private long lastBackPressTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();

        // loadAppConfig returns the config that LoginActivity saved after a successful login.
        if (UserInfoStore.getInstance().loadAppConfig(this) != null){
            userInfo = UserInfoStore.getInstance().loadAppConfig(this).getUserinfo();
            // The preference file name is the user id as a string, so the flag is kept separately
            // for each user; the notification is scheduled only when the flag reads false.
            if(!SharedPrefsHelper.getBoolean(this, userInfo.getUserId() + "", "isNotification")){
                scheduleNotification();
            }
        }else{
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        // setSelectedItemId runs inside setupBottomNavigation before the listener is attached, so
        // that first selection does not reach the listener; initFragments shows tab 2 itself
        // instead.
        setupBottomNavigation();
        initFragments();
        setupNavigationListener();
    }

    private void scheduleNotification(){
        // Passes id 0, a time of 18:00:00.000, an empty message and repeat index 0 to
        // NotificationTimer.
        int id = 0; int hour = 18; int minute = 0; int second = 0; int millisecond = 0; String message = ""; int repeatIndex = 0;
        NotificationTimer.schedule(this, id, hour, minute, second, millisecond, message, repeatIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void setupBottomNavigation() {
        bottomNavigation = findViewById(R.id.bottom_navigation);
        BottomNavHelper.setup(bottomNavigation);

        // Menu index 2 matches position 2 in fragments, which is the tasks tab that initFragments
        // shows.
        bottomNavigation.setSelectedItemId(bottomNavigation.getMenu().getItem(2).getItemId());
    }

    private void initFragments() {
        rewardsFragment = new RewardsFragment();
        inviteFragment = new InviteFragment();
        tasksFragment = new TasksFragment();
        luckyFragment = new LuckyFragment();
        profileFragment = new ProfileFragment();

        fragments.add(rewardsFragment);
        fragments.add(inviteFragment);
        fragments.add(tasksFragment);
        fragments.add(luckyFragment);
        fragments.add(profileFragment);

        // The title and tab are set directly here because no navigation listener exists yet to do
        // it.
        tv_title.setText(getString(R.string.tasks));
        showFragment(2);
    }

    @Override
    public void onBackPressed() {
        onStateNotSaved();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("MainActivity", "onResume: ");
        // Rereading on each resume picks up any coin value saved to the app config while this
        // activity was paused.
        refreshCoinNum();
    }

    private void setupNavigationListener() {
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // An unknown item id falls to default and changes nothing, but the method still
                // returns true, so the item is displayed as selected.
                switch (item.getItemId()) {
                    case R.id.item_rewards:
                        Log.d("MainActivity", "click_selected: ");
                        tv_title.setText(getString(R.string.rewards));
                        showFragment(0);

                        break;

                    case R.id.item_invite:
                        tv_title.setText(getString(R.string.invite));
                        showFragment(1);
                        break;

                    case R.id.item_tasks:
                        tv_title.setText(getString(R.string.tasks));
                        showFragment(2);
                        break;

                    case R.id.item_luck:
                        tv_title.setText(getString(R.string.luck));
                        showFragment(3);
                        break;

                    case R.id.item_profile:
                        tv_title.setText(getString(R.string.profile));
                        showFragment(4);
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

    }

    /**
     * 显示fragment
     */
    public void showFragment(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is added to fl_main only once. addedFragments records which ones are
        // already in the container. All five are hidden and then the target is shown in the same
        // transaction, so only the target shows.
        hideAllFragments(fragmentTransaction);
        if(!addedFragments.contains(fragments.get(position))){
            fragmentTransaction.add(R.id.fl_main, fragments.get(position));
            addedFragments.add(fragments.get(position));
        }

        fragmentTransaction.show(fragments.get(position));
        // commit only schedules the transaction, so currentFragment is updated before the fragment
        // actually appears.
        fragmentTransaction.commit();

        // 赋值给当前Fragment
        currentFragment = fragments.get(position);
    }

    /**
     * 隐藏所有Fragment
     *
     * @param fragmentTransaction
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // The null checks cover any fragment field that initFragments has not yet assigned.
        if (rewardsFragment != null) {
            fragmentTransaction.hide(rewardsFragment);
        }
        if (inviteFragment != null) {
            fragmentTransaction.hide(inviteFragment);
        }
        if (tasksFragment != null) {
            fragmentTransaction.hide(tasksFragment);
        }
        if (luckyFragment != null) {
            fragmentTransaction.hide(luckyFragment);
        }
        if (profileFragment != null){
            fragmentTransaction.hide(profileFragment);
        }
    }

    /**
     * Sends the task to the back on KEYCODE_BACK instead of finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// keyboard back button
                //这里重写回退按钮
                moveTaskToBack(true);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Press the back key twice within two seconds to exit the app.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key-down events return here without reaching super.dispatchKeyEvent; every other
        // event takes the normal path.
        if(event.getAction()== KeyEvent.ACTION_DOWN && event.getKeyCode()== KeyEvent.KEYCODE_BACK){
            return handleBackExit();
        }

        return super.dispatchKeyEvent(event);
    }

    private boolean handleBackExit() {
        // Trace: the first press at time t stores t and shows the hint. A second press at t+1500
        // falls within 2000 ms and exits. A second press at t+3000 resets the time to 0 and
        // recurses once, which counts it as a new first press.
        if (lastBackPressTime == 0) {
            lastBackPressTime = System.currentTimeMillis();
            ToastHelper.showToast(this, getString(R.string.click_exit));
        }else if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            Intent autoIntent = new Intent(Intent.ACTION_MAIN);
            autoIntent.addCategory(Intent.CATEGORY_HOME);
            autoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(autoIntent);
            // The home intent is started first to bring the launcher forward, and then the process
            // is killed without finishing its activities.
            Process.killProcess(Process.myPid());
        }else{
            lastBackPressTime = 0;
            handleBackExit();
        }
        // The method always returns true, so the back key-down never gets default handling.
        return true;
    }

    @Override
    public void onResult(int type) {
        // Type 1 rereads the saved coin count, and type 2 schedules the notification again; any
        // other value is ignored.
        if (type == 1){
            AppUserInfo userinfo = UserInfoStore.getInstance().loadAppConfig(this).getUserinfo();
            tv_coin_num.setText(userinfo.getCoin());
        }else if (type == 2){
            scheduleNotification();
        }
    }
    public void refreshCoinNum(){
        // Reads from the same stored app config that onResult uses for type 1.
        AppUserInfo userInfo = UserInfoStore.getInstance().loadAppConfig(this).getUserinfo();
        tv_coin_num.setText(userInfo.getCoin());
    }
}
