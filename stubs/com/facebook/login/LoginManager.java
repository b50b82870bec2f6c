// Stand-in for the Facebook SDK's LoginManager: not the real SDK. A login starts the host's login
// activity for result (request code 64206, requested permissions in extra "facebook_permissions");
// the result Intent's extras make the LoginResult: "facebook_token" (no token or not RESULT_OK: a
// cancel), "facebook_permissions" (granted, comma-separated) and the profile's Graph fields as
// "facebook_me_<field>" (e.g. facebook_me_id, facebook_me_email). logOut clears the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() { return instance; }

    /**
     * Only the token is cleared here; the SDK's logOut also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(permissions), CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(permissions), CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    private static Intent loginIntent(Collection<String> permissions) {
        return new Intent("com.facebook.LOGIN").putStringArrayListExtra("facebook_permissions", new ArrayList<>(permissions));
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                String token = data == null ? null : data.getStringExtra("facebook_token");
                // Any failure becomes a cancel here, so onError is never called; the SDK reports
                // login errors through onError.
                if (resultCode != Activity.RESULT_OK || token == null) {
                    callback.onCancel();
                    return true;
                }
                JSONObject me = new JSONObject();
                try {
                    for (String key : data.getExtras().keySet())
                        if (key.startsWith("facebook_me_")) me.put(key.substring(12), data.getExtras().get(key));
                } catch (JSONException e) {
                    throw new FacebookException(e.getMessage());
                }
                String granted = data.getStringExtra("facebook_permissions");
                Set<String> permissions = new HashSet<>(TextUtils.isEmpty(granted) ? new ArrayList<String>() : Arrays.asList(granted.split(",")));
                AccessToken accessToken = new AccessToken(token, me);
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken, permissions));
                return true;
            }
        });
    }
}
