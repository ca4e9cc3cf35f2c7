// Stand-in for the com.drake.net library (not served): a request without a body (GET).
package com.drake.net.request;

import okhttp3.RequestBody;

public class UrlRequest extends BaseRequest {
    @Override
    protected RequestBody body() {
        return null;
    }
}
