// Stand-in for the com.drake.net library (not served): a request with a body (POST).
package com.drake.net.request;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class BodyRequest extends BaseRequest {
    private RequestBody body;

    public void setBody(RequestBody body) { this.body = body; }

    @Override
    protected RequestBody body() {
        return body != null ? body : new FormBody.Builder().build();
    }
}
