/*
 * Shows one channel's list page, using the CategoryMore entry passed in through getInstance.
 * setUrl reads that entry back from the arguments and builds the absolute address to fetch.
 * onSubLoadFirst parses the fetched JSON text into the list and slide data and reports an empty,
 * success or error state for the loading page. The view setup methods are left empty.
 */
package listen.juyun.com.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

/**
 *  频道列表
 */
@SuppressLint("ValidFragment")
public class AudioCommonFragment extends NetworkBaseFragment {
    /**
     * Log tag used by every LogUtil call in this class.
     */
    private static final String TAG = "AudioCommonFragment";
    private CategoryMore categoryMore;
    /**
     * Directory part of the channel's list URL. It stays empty when the URL ends in none of the
     * known list file names.
     */
    private String prefix = "";
    private String mTitle = "";
    private boolean externalLink = false;
    private String mFirstUrl = "";
    /**
     * Main items from the last parsed response; replaced whole on each parse.
     */
    private List<NewsBean> list = new ArrayList<>();
    /**
     * Slide (carousel) items from the same response, kept apart from the main list.
     */
    private List<NewsBean> slide_list = new ArrayList<>();

    /**
     * Stores the entity under "category_more", the key setUrl reads back. The entity must
     * therefore be serializable.
     */
    public static AudioCommonFragment getInstance(CategoryMore entity) {
        AudioCommonFragment audioCommonFragment = new AudioCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", entity);
        audioCommonFragment.setArguments(bundle);
        return audioCommonFragment;
    }

    @Override
    public void isSubHideHead() {
        // Also clears the global ISHASHEAD flag, so this page affects any other code that reads
        // that constant.
        subHideHead(true);
        Constants.ISHASHEAD = false;
    }

    @Override
    public String setUrl() {
        //获取url
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        // With no entity in the arguments, the method returns the initial empty mFirstUrl.
        if (categoryMore != null) {
            String listUrl = categoryMore.getListUrl();
            // The order of the checks matters: "list_news.shtml" also ends with "news.shtml", so
            // the longer name has to be tried first. For example, "a/b/list.shtml" splits to
            // "a/b/".
            if (listUrl.endsWith("list.shtml")) {
                prefix = categoryMore.getListUrl().split("list.shtml")[0];
            } else if (listUrl.endsWith("list_news.shtml")) {
                prefix = categoryMore.getListUrl().split("list_news.shtml")[0];
            } else if (listUrl.endsWith("list_v1_7.shtml")) {
                prefix = categoryMore.getListUrl().split("list_v1_7.shtml")[0];
            } else if (listUrl.endsWith("list.json")) {
                prefix = categoryMore.getListUrl().split("list.json")[0];
            } else if (listUrl.endsWith("list_news_2_0.shtml")) {
                prefix = categoryMore.getListUrl().split("list_news_2_0.shtml")[0];
            } else if (listUrl.endsWith("list_2_0.shtml")) {
                prefix = categoryMore.getListUrl().split("list_2_0.shtml")[0];
            } else if (listUrl.endsWith("news.shtml")) {
                prefix = categoryMore.getListUrl().split("news.shtml")[0];
            } else if (listUrl.endsWith("list_new_3.shtml")) {
                prefix = categoryMore.getListUrl().split("list_new_3.shtml")[0];
            } else if (listUrl.endsWith("list_news_4_3.shtml")) {
                prefix = categoryMore.getListUrl().split("list_news_4_3.shtml")[0];
            } else if (listUrl.endsWith("list_1_0.shtml")) {
                prefix = categoryMore.getListUrl().split("list_1_0.shtml")[0];
            }
            //将url拼成正确格式
            if (listUrl.contains("http")) {
                mFirstUrl = listUrl;
            } else {
                mFirstUrl = NetApi.getHomeURL() + listUrl;
            }
            mTitle = categoryMore.getTitle();
            externalLink = categoryMore.isExternalLink();
            LogUtil.e(TAG, categoryMore.toString());
        }
        return mFirstUrl;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LogUtil.e(TAG, string);
        LoadingPage.ResultState resultState;
        try {
            RecyclerViewMoreBean homeCommonBean = Utils.fromJson(string, RecyclerViewMoreBean.class);
            list = homeCommonBean.getList();
            slide_list = homeCommonBean.getList_slide();
            // Only the case where both lists are missing counts as empty. A response with empty
            // but present arrays still reports success.
            if (list == null && slide_list == null) {
                this.setEmptyHintImage(R.mipmap.jushi_empty_homecommon_data);
                this.setEmptyHintText("分类栏目正在筹备中，请您先看其他栏目");
                resultState = LoadingPage.ResultState.STATE_EMPTY;
            } else {
                resultState = LoadingPage.ResultState.STATE_SUCCESSED;
            }
        }catch (Exception e){
            LogUtil.e(TAG,"解析异常");
            resultState = LoadingPage.ResultState.STATE_ERROR;
        }
        return resultState;
    }

    @Override
    public int setLayoutId() {
        // The layout here must supply the views the base class expects for a list page.
        return R.layout.jushi_fragment_recyclerviewmore;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
