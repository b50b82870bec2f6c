// Stand-in for the Facebook SDK's GraphResponse: not the real SDK; the answer's JSON, or an error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject json;
    private final FacebookRequestError error;

    GraphResponse(JSONObject json, FacebookRequestError error) {
        this.json = json;
        this.error = error;
    }

    public final JSONObject getJSONObject() { return json; }

    public final FacebookRequestError getError() { return error; }
}
