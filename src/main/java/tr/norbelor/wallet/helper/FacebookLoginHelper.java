/*
 * Wires a Facebook LoginButton to a login flow that ends with a saved UserInfo and a call back
 * into LoginActivity. setupLoginButton stores the activity in a static field and registers
 * facebookCallback. On success the access token goes to saveFacebookUser, which runs a Graph "me"
 * request through fetchFacebookUserInfo, builds a UserInfo from the reply, stores it through
 * UserInfoStore and calls loginUser. If the Graph step fails, the Facebook session is logged out
 * instead.
 */
package tr.norbelor.wallet.helper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.FaceBookUserInfo;
import tr.norbelor.wallet.entities.UserInfo;

public class FacebookLoginHelper {

    /**
     * Static, so every instance shares it, and it holds whichever activity last called
     * setupLoginButton. saveFacebookUser reads it after the asynchronous Graph reply, so
     * setupLoginButton must run before any login completes.
     */
    private static LoginActivity loginActivity;
    /**
     * Public and replaced on each registerLoginCallback call. The Facebook SDK delivers login
     * results only when the host forwards its activity results to the current value of this field.
     */
    public CallbackManager callbackManager;
    /**
     * Cancel and error are ignored, so in those cases the user simply stays where they were.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            if (loginResult != null) {
                Log.i("FacebookHelper", "token received");
                // Permissions are only logged and never checked. If email was not granted, that
                // shows up later as an empty string from getJsonString.
                for (String s : loginResult.getRecentlyGrantedPermissions()) {
                    Log.i("FacebookHelper", "permisstion::" + s);
                }
                saveFacebookUser(loginResult.getAccessToken().getToken());
            }
        }
    };
    private Runnable onClickRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("FacebookHelper", "click_tv");
        }
    };

    /**
     * Works asynchronously: the UserInfo is saved only once the Graph request completes. Each
     * login gets fresh random values for uuid, deviceId and imei, so these differ from one login
     * to the next.
     */
    private void saveFacebookUser(final String token) {
        FacebookLoginHelper.fetchFacebookUserInfo(new FacebookUserCallback() {
            @Override
            public void onSuccess(FaceBookUserInfo userInfo) {
                if (userInfo != null) {
                    UserInfo ui = new UserInfo();
                    ui.setType("facebook");
                    userInfo.setToken(token);
                    ui.setFaceBookUserInfo(userInfo);
                    ui.setUuid(UUID.randomUUID().toString());
                    ui.setDeviceId(UUID.randomUUID().toString());
                    ui.setImei(UUID.randomUUID().toString());
                    try {
                        ui.setSessionToken(TokenUtil.encode(ui.getFaceBookUserInfo().getEmail() + ";" + System.currentTimeMillis()));
                    } catch (Exception e1) {
                        ui.setSessionToken(String.valueOf(ui.getFaceBookUserInfo().getEmail().hashCode()));
                    }
                    // Saving comes before loginUser, so the activity can read the stored user as
                    // soon as it proceeds.
                    UserInfoStore.getInstance().saveUserInfo(loginActivity, ui);
                    loginActivity.loginUser();
                }
            }

            @Override
            public void onFailure(String reason) {
                Log.i("FacebookHelper", "facebook:" + reason);
                // Clearing the Facebook session here means the next tap starts a fresh login
                // rather than reusing a token.
                FacebookLoginHelper.logoutFacebook();
            }
        });
    }

    public void setupLoginButton(Activity activity, View clickView,
                                 LoginButton lbFacebook,
                                 Fragment fragment) {
        loginActivity = (LoginActivity) activity;
        registerLoginCallback(lbFacebook, fragment, facebookCallback);

        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logging out first makes the SDK ask for login again instead of reusing an
                    // existing token. The LoginButton is then clicked programmatically, so
                    // clickView acts as a second trigger for it.
                    FacebookLoginHelper.logoutFacebook();
                    if (onClickRunnable != null) {
                        onClickRunnable.run();
                    }
                    lbFacebook.callOnClick();
                }
            });
        }

    }

    public void registerLoginCallback(LoginButton lbFacebook, Fragment fragment, FacebookCallback<LoginResult> facebookCallback) {
        // These read permissions include email and birthday, which fetchFacebookUserInfo later
        // copies out of the Graph reply.
        lbFacebook.setReadPermissions("public_profile", "email", "user_birthday", "user_status", "user_friends");
        // If using in a fragment
        if (fragment != null) {
            lbFacebook.setFragment(fragment);
        }
        // Callback registration
        callbackManager = CallbackManager.Factory.create();
        lbFacebook.registerCallback(callbackManager, facebookCallback);
    }

    /**
     * Logs out only when a current token exists; any exception is caught and just logged.
     */
    public static void logoutFacebook() {
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
        } catch (Exception ex) {
            Log.i("FacebookHelper", "logout happen error");
        }
    }

    /**
     * Does nothing when callback is null. The request uses the current access token, so it must
     * run after a login has set one. A null response calls onFailure. A response without JSON
     * calls onFailure with the error type and message. Otherwise each field is copied through
     * getJsonString and onSuccess fires.
     */
    public static void fetchFacebookUserInfo(final FacebookUserCallback callback) {
        if (callback != null) {
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    if (response == null) {
                        callback.onFailure("no can baseuserinfo");
                    } else {
                        JSONObject responseJsonObject = response.getJSONObject();
                        Log.i("FacebookHelper", "response object" + responseJsonObject);
                        if (responseJsonObject == null) {
                            callback.onFailure("no getbaseuserinfo2" + response.getError().getErrorType() + "   " + response.getError().getErrorMessage());
                        } else {
                            FaceBookUserInfo userInfo = new FaceBookUserInfo();

                            userInfo.id = getJsonString(responseJsonObject, "id");
                            userInfo.firstName = getJsonString(responseJsonObject, "first_name");
                            userInfo.lastName = getJsonString(responseJsonObject, "last_name");
                            userInfo.userName = getJsonString(responseJsonObject, "name");
                            userInfo.birthday = getJsonString(responseJsonObject, "birthday");
                            userInfo.updateTime = getJsonString(responseJsonObject, "updated_time");
                            userInfo.email = getJsonString(responseJsonObject, "email");
                            userInfo.gender = getJsonString(responseJsonObject, "gender");

                            callback.onSuccess(userInfo);
                        }
                    }
                }

            });
            Bundle parameters = new Bundle();
            // Graph returns only the fields listed here. link, locale, timezone and verified are
            // requested but never copied into FaceBookUserInfo.
            parameters.putString("fields", "id,name,link,email,first_name,last_name,gender,birthday,locale,timezone,updated_time,verified");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    /**
     * Returns an empty string instead of throwing when the key is absent. For example, a reply
     * with no email gives email = "".
     */
    private static String getJsonString(JSONObject graphResponse, String flag) {
        String value = "";
        try {
            value = graphResponse.getString(flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("FacebookHelper", "getuserinfo flag=" + flag + "   result" + value);
        return value;
    }

    public interface FacebookUserCallback {

        void onSuccess(FaceBookUserInfo info);

        void onFailure(String reason);
    }
}
