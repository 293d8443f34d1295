// Stand-in for zhy's okhttputils (not served): what the GET and POST builders share.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Unlike okhttputils, this stub has no id or tag setters, so nothing can mark a request.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T addParams(String key, String val) {
        params.put(key, val);
        return self();
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return self();
    }

    /** Adds every entry to the parameters already given; values are sent as their string form. */
    public T params(Map<String, ?> params) {
        // Entries are merged into the map already held, whereas the params(Map) of okhttputils
        // replaces that map outright.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            this.params.put(entry.getKey(), value == null ? null : String.valueOf(value));
        }
        return self();
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** The okhttp request these settings describe; a missing or malformed URL is an IOException. */
    public abstract Request request() throws IOException;

    /** A request builder for the URL with the headers given. */
    protected Request.Builder request(HttpUrl url) {
        return new Request.Builder().url(url).headers(Headers.of(headers));
    }

    protected HttpUrl httpUrl() throws IOException {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("unexpected url: " + url);
        }
        return parsed;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
