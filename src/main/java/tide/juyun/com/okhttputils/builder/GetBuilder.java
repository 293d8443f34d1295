/*
 * Overrides the chained setters only to return this subclass. A chain such as
 * url(...).addParams(...).build() therefore reaches this build(), which gives the app's
 * RequestCall and its execute taking the app's StringCallback.
 */
package tide.juyun.com.okhttputils.builder;

import java.util.Map;

import tide.juyun.com.okhttputils.request.RequestCall;

public class GetBuilder extends com.zhy.http.okhttp.builder.GetBuilder {

    @Override
    public GetBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        super.addParams(key, val);
        return this;
    }

    @Override
    public GetBuilder params(Map<String, ?> params) {
        super.params(params);
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(this);
    }
}
