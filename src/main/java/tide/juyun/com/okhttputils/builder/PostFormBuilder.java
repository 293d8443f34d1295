/*
 * Does for form posts what the GET builder does: each setter returns this subclass, so the chain
 * ends in this build() and the app's RequestCall.
 */
package tide.juyun.com.okhttputils.builder;

import java.io.File;
import java.util.Map;

import tide.juyun.com.okhttputils.request.RequestCall;

public class PostFormBuilder extends com.zhy.http.okhttp.builder.PostFormBuilder {

    @Override
    public PostFormBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        super.addParams(key, val);
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, ?> params) {
        super.params(params);
        return this;
    }

    @Override
    public PostFormBuilder addFile(String name, String filename, File file) {
        super.addFile(name, filename, file);
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(this);
    }
}
