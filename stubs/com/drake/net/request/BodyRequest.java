// Stand-in for the com.drake.net library (not served): a request with a body (POST, DELETE).
package com.drake.net.request;

import java.util.Map;

import kotlin.Pair;
import okhttp3.FormBody;
import okhttp3.MediaType;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.RequestBody;

public class BodyRequest extends BaseRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private RequestBody body;
    private final FormBody.Builder form = new FormBody.Builder();

    public void setBody(RequestBody body) { this.body = body; }

    /** The body becomes a JSON object of these pairs. */
    @SafeVarargs
    public final void json(Pair<String, ?>... pairs) {
        JSONObject json = new JSONObject();
        for (Pair<String, ?> pair : pairs) put(json, pair.getFirst(), pair.getSecond());
        body = RequestBody.create(json.toString(), JSON);
    }

    /** The body becomes a JSON object of this map's entries. */
    public void json(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) put(json, entry.getKey(), entry.getValue());
        body = RequestBody.create(json.toString(), JSON);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A form field of the body (sent when no other body is set); a null value is left out. */
    public void param(String name, Object value) {
        if (value != null) form.add(name, value.toString());
    }

    @Override
    protected RequestBody body() {
        return body != null ? body : form.build();
    }
}
