/*
 * Only constructors that forward to NewsAdapterHead, which does all the binding. There is a full
 * form with categories and slides, and a short form with just data and context.
 */
package listen.juyun.com.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.CategoryBean;
import listen.juyun.com.bean.NewsBean;

/**
 * The news list of a channel page: the rows of NewsAdapterHead (slide banner, category buttons,
 * news rows of every kind).
 */
public class NewsAdapter extends NewsAdapterHead {

    public NewsAdapter(ArrayList<NewsBean> list, Context context, List<CategoryBean> categoryList, ArrayList<NewsBean> list_slide) {
        super(list, context, categoryList, list_slide);
    }

    public NewsAdapter(List<NewsBean> data, Context context) {
        super(data, context);
    }
}
