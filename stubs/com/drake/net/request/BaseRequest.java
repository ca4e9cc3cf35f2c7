// Stand-in for the com.drake.net library (not served): a request being built, over OkHttp.
package com.drake.net.request;

import com.drake.net.NetConfig;
import com.drake.net.convert.NetConverter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseRequest {
    private String url = "";
    private Method method = Method.GET;
    private Object group;
    private Object tag;
    private String downloadDir;
    private String downloadFileName;
    private boolean downloadTempFile;
    private final Request.Builder okHttpRequest = new Request.Builder();
    private OkHttpClient okHttpClient = NetConfig.INSTANCE.getOkHttpClient();
    private NetConverter converter = NetConfig.INSTANCE.getConverter();

    /** An absolute URL is taken as it is; a path is appended to NetConfig.host. */
    public void setPath(String path) {
        HttpUrl absolute = path == null ? null : HttpUrl.parse(path);
        if (absolute != null) {
            url = path;
        } else {
            String host = NetConfig.INSTANCE.getHost();
            if (host.endsWith("/") && path.startsWith("/")) path = path.substring(1);
            url = host + path;
        }
    }

    public String getUrl() { return url; }
    public String getPath() { return url; }
    public Method getMethod() { return method; }
    public void setMethod(Method method) { this.method = method; }
    public Object getGroup() { return group; }
    public void setGroup(Object group) { this.group = group; }
    public Object getTag() { return tag; }
    public void tag(Object tag) { this.tag = tag; }
    public Request.Builder getOkHttpRequest() { return okHttpRequest; }
    public OkHttpClient getOkHttpClient() { return okHttpClient; }
    public NetConverter getConverter() { return converter; }
    public void setConverter(NetConverter converter) { this.converter = converter; }
    public String getDownloadDir() { return downloadDir; }
    public void setDownloadDir(String dir) { this.downloadDir = dir; }
    public String getDownloadFileName() { return downloadFileName; }
    public void setDownloadFileName(String name) { this.downloadFileName = name; }
    public boolean getDownloadTempFile() { return downloadTempFile; }
    public void setDownloadTempFile(boolean temp) { this.downloadTempFile = temp; }

    protected abstract RequestBody body();

    public Request buildRequest() {
        okHttpRequest.url(url).tag(Object.class, tag);
        okHttpRequest.method(method.name(), method == Method.GET ? null : body());
        return okHttpRequest.build();
    }
}
