/*
 * Decides at launch whether the user can go straight to MainActivity. onCreate closes the screen
 * if it is not the root of its task; otherwise it creates a launcher shortcut once and schedules
 * startRunnable for one second later. The runnable logs in again with the stored user info through
 * loginCallback, or opens LoginActivity when nothing usable is stored. Every path of the callback
 * ends by opening MainActivity or LoginActivity and finishing the splash.
 */
package tr.norbelor.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.responses.LoginResponse;
import tr.norbelor.wallet.image.PreferenceUtils;
import tr.norbelor.wallet.image.ShortcutUtils;
import tr.norbelor.walletnew.R;

public class SplashActivity extends BaseActivity {

    /**
     * The Handler is created while the activity is built, so the delayed runnable runs on that
     * same thread.
     */
    private Handler handler = new Handler();

    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            UserInfo userInfo = UserInfoStore.getInstance().loadUserInfo(SplashActivity.this);
            // A stored user whose type is empty counts as not logged in and goes to LoginActivity.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getType())) {
                ServerService.getInstance().login(userInfo, loginCallback);
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }
    };
    private Callback<LoginResponse> loginCallback = new Callback<LoginResponse>() {
        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
            Log.d("SplashActivity", "loginCallback");
            if (response.isSuccessful()) {
                LoginResponse loginResponse = response.body();
                // A successful HTTP response can still carry a failed status. Only when the status
                // is also a success is the returned login data saved and MainActivity opened. Otherwise
                // the status message is shown and LoginActivity opened.
                if (loginResponse.isSuccess()) {
                    UserInfoStore.getInstance().saveAppConfig(SplashActivity.this, loginResponse.getData());
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastHelper.showToast(SplashActivity.this, loginResponse.getStatus().getStatusMsg());
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            } else {
                // An HTTP error shows the response's status message before falling back to
                // LoginActivity.
                ToastHelper.showToast(SplashActivity.this, response.message());
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {
            // A network or conversion failure shows the exception's message and also falls back to
            // LoginActivity.
            ToastHelper.showToast(SplashActivity.this, t.getLocalizedMessage());
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A splash that is not the task root is closed at once, without the shortcut step or the
        // login.
        if (!isTaskRoot()) {
            finish();
        } else {
            boolean hasShortcut = PreferenceUtils.readFlag(this, "hasShortcut");
            // The stored "hasShortcut" flag makes shortcut creation happen only once, until the
            // preference is cleared. The flag is saved right after the shortcut is created.
            if (!hasShortcut) {
                ShortcutUtils.createShortcut(this, R.mipmap.wallet_logo);
                PreferenceUtils.saveFlag(this, "hasShortcut", true);
            }
            handler.postDelayed(startRunnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps a closed splash from starting a login or opening
        // another screen.
        handler.removeCallbacks(startRunnable);
    }
}
