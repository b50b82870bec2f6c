// Stand-in for the Facebook SDK's LoginButton: not the real SDK; a click starts a login with the read
// permissions through LoginManager (for result, from the fragment if one is set, else the activity).
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = Arrays.asList();
    private Fragment fragment;

    /**
     * Unlike the SDK's button, this has no XML-inflation constructor.
     */
    public LoginButton(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always logs in here; the SDK's button offers log-out when logged in.
                if (fragment != null) LoginManager.getInstance().logInWithReadPermissions(fragment, permissions);
                else LoginManager.getInstance().logInWithReadPermissions((Activity) getContext(), permissions);
            }
        });
    }

    public void setReadPermissions(String... permissions) { this.permissions = Arrays.asList(permissions); }

    public void setFragment(Fragment fragment) { this.fragment = fragment; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }
}
