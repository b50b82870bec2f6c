/*
 * Drives Google Sign-In through a GoogleApiClient held in static state. initGoogleSignIn must run
 * first: it records the LoginActivity and builds a client that requests email, id and an ID token,
 * with the connection managed by the activity's lifecycle. The activity then launches sign-in and
 * passes the returned Intent to handleSignInResult. That method turns the account into a UserInfo,
 * saves it through UserInfoStore and calls loginUser, or shows a toast on failure. connectGoogle
 * and disconnectGoogle do nothing before initialization.
 */
package tr.norbelor.wallet.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.UUID;

import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.GoogleUserInfo;
import tr.norbelor.wallet.entities.UserInfo;

public class GoogleSignInHelper {

    /**
     * Both static fields are replaced on every initGoogleSignIn call and read by the other static
     * methods.
     */
    private static GoogleApiClient apiClient;
    private static LoginActivity loginActivity;

    public static GoogleApiClient getApiClient() {
        return apiClient;
    }

    public static void initGoogleSignIn(Activity activity) {
        // Throws ClassCastException unless the activity is a LoginActivity; it is also cast to
        // FragmentActivity below for enableAutoManage.
        loginActivity = (LoginActivity) activity;

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestId()
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // enableAutoManage ties connect and disconnect to the FragmentActivity's lifecycle. The
        // same failure listener class serves both enableAutoManage and
        // addOnConnectionFailedListener, so connection failures are only logged.
        apiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(new GoogleConnectionCallbacks())
                .addOnConnectionFailedListener(new GoogleConnectionFailedListener())
                .enableAutoManage((FragmentActivity)activity, new GoogleConnectionFailedListener())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * A null result does nothing. A failed result shows its status in a long toast. A success with
     * no account shows a generic failure toast.
     */
    public static void handleSignInResult(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result != null) {

            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                if (acct != null) {
                    UserInfo ui = new UserInfo();
                    ui.setType("google");
                    GoogleUserInfo googleUserInfo = toGoogleUserInfo(acct);
                    ui.setGoogleUserInfo(googleUserInfo);
                    // The ids are random and generated anew on every sign-in, so they do not carry
                    // over between logins.
                    ui.setUuid(UUID.randomUUID().toString());
                    ui.setDeviceId(UUID.randomUUID().toString());
                    ui.setImei(UUID.randomUUID().toString());

                    try {
                        // The token is TokenUtil.encode of "email;currentMillis". If encoding
                        // throws, the email's hashCode as text is used instead.
                        ui.setSessionToken(TokenUtil.encode(ui.getGoogleUserInfo().getEmail() + ";" + System.currentTimeMillis()));
                    } catch (Exception e1) {
                        ui.setSessionToken(String.valueOf(ui.getGoogleUserInfo().getEmail().hashCode()));
                    }
                    UserInfoStore.getInstance().saveUserInfo(loginActivity, ui);
                    loginActivity.loginUser();
                } else {
                    Toast.makeText(loginActivity, "Google login failed", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(loginActivity, "Google login failed, result is :" + result.getStatus(), Toast.LENGTH_LONG).show();
            }

        }
    }

    private static GoogleUserInfo toGoogleUserInfo(GoogleSignInAccount acct) {
        GoogleUserInfo googleUserInfo = new GoogleUserInfo();
        googleUserInfo.setDisplayName(acct.getDisplayName());
        googleUserInfo.setEmail(acct.getEmail());
        googleUserInfo.setId(acct.getId());
        Log.d("GoogleHelper", "parseGoogleUserInfo: has id token " + (acct.getIdToken() != null));
        googleUserInfo.setIdToken(acct.getIdToken());
        googleUserInfo.setServerAuthCode(acct.getServerAuthCode());
        // The string concatenation turns a null photo URL into the text "null" rather than leaving
        // the field null.
        googleUserInfo.setAvater("" + acct.getPhotoUrl());
        return googleUserInfo;
    }

    /**
     * Does nothing until initGoogleSignIn has built the client.
     */
    public static void connectGoogle() {
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    public static void disconnectGoogle() {
        // Skips the call when the client is absent or not connected.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    private static class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            if (connectionResult != null) {
                Log.i("GoogleHelper", "googlelogin --> onConnectionFailed, connectionResult==" + connectionResult);
            }
        }
    }

    private static class GoogleConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
        @Override
        public void onConnected(Bundle bundle) {
            Log.i("GoogleHelper", "googlelogin --> onConnected,bundle==" + bundle);

        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.i("GoogleHelper", "googlelogin --> onConnectionSuspended,i==" + i);
        }
    }

}
