/*
 * Parses a JSON array of playback addresses into a list; each entry keeps just its url as text.
 */
package listen.juyun.com.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员影片的播放地址
 */
public class VIPmvBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public static List<VIPmvBean> arrayVIPmvBeanFromData(String str) {
        return new Gson().fromJson(str, new TypeToken<ArrayList<VIPmvBean>>() {
        }.getType());
    }
}
