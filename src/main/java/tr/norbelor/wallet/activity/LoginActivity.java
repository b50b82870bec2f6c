/*
 * Drives the sign-in screen: it wires a Google sign-in button and a Facebook login button,
 * forwards activity results to both helpers, and keeps the Google client connected only between
 * onStart and onStop. loginUser reads the stored UserInfo and sends it to the server.
 * loginCallback then either saves the returned app config and replaces this screen with
 * MainActivity, or shows the server's message or the error as a toast. The loading indicator is
 * hidden on every outcome of the callback.
 */
package tr.norbelor.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;

import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.wallet.helper.FacebookLoginHelper;
import tr.norbelor.wallet.helper.GoogleSignInHelper;
import tr.norbelor.wallet.helper.GsonProvider;
import tr.norbelor.wallet.helper.ToastHelper;
import tr.norbelor.wallet.http.ServerService;
import tr.norbelor.wallet.http.responses.LoginResponse;
import tr.norbelor.walletnew.R;

public class LoginActivity extends BaseActivity{

    /**
     * Created together with the activity, so callbackManager can already be checked when a result
     * reaches onActivityResult.
     */
    private FacebookLoginHelper facebookHelper = new FacebookLoginHelper();
    private LoginButton facebookLoginButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initPlaceholder();
    }

    private void initViews() {
        // Must run before the button can be clicked, because the click listener asks
        // GoogleSignInHelper for its API client.
        GoogleSignInHelper.initGoogleSignIn(this);

        findViewById(R.id.sign_in_button).setOnClickListener(signInClickListener);

        setupFacebookLogin(findViewById(R.id.iv_facebook_login));
    }

    private void setupFacebookLogin(View facebookLoginButton) {
        // The helper receives both the layout view found by id and this LoginButton built in code,
        // which is not added to any layout here.
        this.facebookLoginButton = new LoginButton(this);
        facebookHelper.setupLoginButton(this, facebookLoginButton, this.facebookLoginButton, null);
    }

    View.OnClickListener signInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(GoogleSignInHelper.getApiClient());
            // 10001 is the request code that onActivityResult compares against to recognise the
            // Google result.
            startActivityForResult(signInIntent, 10001);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry no Intent are dropped entirely, so neither helper sees them.
        if (data != null) {
            Log.d("LoginActivity", "requestCode==" + requestCode + ",resultCode==" + resultCode + ",data==" + data);
            // This is not an else-branch: every result with data, the Google one included, is also
            // handed to the Facebook callback manager.
            if (requestCode == 10001) GoogleSignInHelper.handleSignInResult(data);
            if (facebookHelper != null && facebookHelper.callbackManager != null)
                facebookHelper.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initPlaceholder() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The connect here and the disconnect in onStop tie the Google client to the activity's
        // started state.
        GoogleSignInHelper.connectGoogle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleSignInHelper.disconnectGoogle();
    }

    public void loginUser() {
        // With no stored user info no request is sent and only the failure toast appears.
        UserInfo ui = UserInfoStore.getInstance().loadUserInfo(this);
        if (ui != null) {
            ServerService.getInstance().login(ui, loginCallback);
            // The request is already queued at this point; the spinner is skipped only when the
            // activity is finishing.
            if (!isFinishing()) {
                showLoading();
            }
        }else{
            ToastHelper.showToast(this, getString(R.string.login_fail));
        }
    }

    private Callback<LoginResponse> loginCallback = new Callback<LoginResponse>() {
        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
            // There are three outcomes: HTTP success with the success flag set, HTTP success with
            // the flag cleared (the server's status message is shown), or an HTTP error (the
            // response message is shown).
            if (response.isSuccessful()) {
                LoginResponse loginResponse = response.body();
                Log.e("LoginActivity", GsonProvider.getGson().toJson(loginResponse));

                if (loginResponse.isSuccess()) {

                    // The config is saved before MainActivity is started, because MainActivity's
                    // onCreate sends the user back here whenever loadAppConfig returns null.
                    UserInfoStore.getInstance().saveAppConfig(LoginActivity.this, loginResponse.getData());

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    hideLoading();
                }else{
                    ToastHelper.showToast(LoginActivity.this, loginResponse.getStatus().getStatusMsg());
                    hideLoading();
                }

            }else{
                ToastHelper.showToast(LoginActivity.this, response.message());
                hideLoading();
            }
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {
            // Network and conversion failures land here, and the throwable's localized message is
            // shown as it is.
            ToastHelper.showToast(LoginActivity.this, t.getLocalizedMessage());
            hideLoading();
        }
    };

}
