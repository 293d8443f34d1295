/*
 * Holds a search reply's int code and its NewsBean list, which is null when absent.
 */
package listen.juyun.com.bean;

import java.util.List;

/**
 * 搜索结果: code 200 为成功, 条目在 data
 */
public class SearchBean {

    private int code;
    private List<NewsBean> data;

    public int getCode() {
        return code;
    }

    public List<NewsBean> getData() {
        return data;
    }
}
