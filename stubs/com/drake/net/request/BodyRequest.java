// Stand-in for the com.drake.net library (not served): a request with a body (POST).
package com.drake.net.request;

import kotlin.Pair;
import okhttp3.FormBody;
import okhttp3.MediaType;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.RequestBody;

public class BodyRequest extends BaseRequest {
    private RequestBody body;

    public void setBody(RequestBody body) { this.body = body; }

    /** The body becomes a JSON object of these pairs. */
    @SafeVarargs
    public final void json(Pair<String, ?>... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (Pair<String, ?> pair : pairs) {
                json.put(pair.getFirst(), pair.getSecond() == null ? JSONObject.NULL : pair.getSecond());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        body = RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
    }

    @Override
    protected RequestBody body() {
        return body != null ? body : new FormBody.Builder().build();
    }
}
