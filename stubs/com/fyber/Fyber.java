// Stand-in for the Fyber SDK's entry point: not the real SDK; with(..).withSecurityToken(..)
// .withUserId(..).start() records the app id and user the offer wall is requested for.
package com.fyber;

import android.app.Activity;

public class Fyber {
    public static String appId, userId;
    private final String withAppId;
    private String withUserId;

    private Fyber(String appId) {
        withAppId = appId;
    }

    public static Fyber with(String appId, Activity activity) { return new Fyber(appId); }

    public Fyber withSecurityToken(String securityToken) { return this; }

    public Fyber withUserId(String userId) {
        withUserId = userId;
        return this;
    }

    public void start() {
        appId = withAppId;
        userId = withUserId;
    }
}
