// Stand-in for the Facebook SDK's GraphRequest: not the real SDK. Graph "me" answers, on the main
// thread, the requested "fields" (default id,name) of the profile that came with the token's login;
// with no token it answers Graph's OAuthException error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public final void setParameters(Bundle parameters) { this.parameters = parameters; }

    /**
     * Nothing reaches the network in this stub; the SDK fetches the answer from the Graph API in
     * the background.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = execute();
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null) return new GraphResponse(null, new FacebookRequestError("OAuthException",
                "An active access token must be used to query information about the current user."));
        String fields = parameters.getString("fields", "id,name");
        JSONObject json = new JSONObject();
        try {
            json.put("id", accessToken.me.opt("id"));
            for (String field : fields.split(",")) json.putOpt(field.trim(), accessToken.me.opt(field.trim()));
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return new GraphResponse(json, null);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
