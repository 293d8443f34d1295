/*
 * Plain data holder for one advert; the fields are public and carry no logic, so callers read and
 * write them directly.
 */
package tide.juyun.com.bean;

import java.util.ArrayList;

import listen.juyun.com.bean.NewsBean;

/**
 * 列表中插入的广告: 显示位置 (listposition), 上下线时间, 投放栏目 (dropchannel_id) 和内容
 */
public class AdvertBean {
    public String id;
    public String Title;
    public String Photo;
    public String Photo1;
    public String Photo2;
    public String href;
    public String item_type;
    public String onlinetime;
    public String Revoketime;
    public String dropchannel_id;
    public String position;
    /**
     * The one numeric placement field; position beside it is kept as text.
     */
    public int listposition;
    public boolean advert;
    public boolean recommen;
    public boolean notice;
    /**
     * Both lists stay null unless something assigns them, so check before iterating.
     */
    public ArrayList<NewsBean> list;
    public ArrayList<NewsBean> noticelist;
}
