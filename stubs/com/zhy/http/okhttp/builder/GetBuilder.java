// Stand-in for zhy's okhttputils (not served): a GET whose parameters go in the query string.
package com.zhy.http.okhttp.builder;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public Request request() throws IOException {
        HttpUrl.Builder url = httpUrl().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return request(url.build()).build();
    }
}
