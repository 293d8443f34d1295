/*
 * Builds the report form from the intent extras and lets the user pick pictures into the base
 * class's list through the grid. On send it checks the form, then the base class uploads each
 * picture and calls submit. The category row fetches the column's categories on demand and keeps
 * the chosen name in mCategory. submit sends that name with serial and the trimmed text, and a
 * reply with status 1 runs onPosted and closes the screen.
 */
package tide.juyun.com.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import calberia.app.zstj.R;
import listen.juyun.com.adapter.PhotoGridBaoliaoAdapter;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.bean.event.BaoliaoEent;
import listen.juyun.com.ui.view.BaoliaoCategorySelectPop;
import listen.juyun.com.ui.view.MyGridView;
import okhttp3.Call;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.utils.Utils;

/**
 * Writes a reader report into the report column named by "serial": the text, pictures, and a
 * report category when the column asks for one ("showcategory" 1). Posting tells the report lists
 * to reload.
 */
public class FocusWriteNewActivity extends PhotoPostActivity implements PhotoGridBaoliaoAdapter.PathListener {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    @BindView(R.id.tv_category)
    TextView tv_category;

    /** The report column; empty when the caller named none. */
    private String mSerial;
    /**
     * Set from the "showcategory" extra: when true the category row shows and publishing is
     * refused until a category is chosen.
     */
    private boolean mShowCategory;
    /** The chosen report category's name; empty until one is chosen. */
    private String mCategory = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_focuswritenew;
    }

    @Override
    public void init() {
        mSerial = getIntent().getStringExtra("serial");
        // A missing extra becomes empty, so the category request and the post send an empty serial
        // rather than null.
        if (mSerial == null) {
            mSerial = "";
        }
        mShowCategory = getIntent().getIntExtra("showcategory", 0) == 1;
        rl_category.setVisibility(mShowCategory ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        PhotoGridBaoliaoAdapter photoAdapter = new PhotoGridBaoliaoAdapter(mContext, mPathList);
        photoAdapter.setOnPathListener(this);
        gridview.setAdapter(photoAdapter);
        // The base class redraws through mPhotoAdapter when a picture is added or removed, so it
        // has to point at this grid before an album result arrives.
        mPhotoAdapter = photoAdapter;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.news_detail_back, R.id.news_detail_puplish, R.id.iv_add_photo, R.id.rl_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_detail_back:
                finish();
                break;
            case R.id.iv_add_photo:
                // Nine pictures at most: with 9 in the list this button does nothing.
                if (mPathList.size() < 9) {
                    pickPhoto();
                }
                break;
            case R.id.rl_category:
                chooseCategory();
                break;
            case R.id.news_detail_puplish:
                // Checks run in order: empty text first, then a missing category, but only when
                // the column asks for one. post() uploads the pictures and then calls submit.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    showToast("请输入内容");
                } else if (mShowCategory && TextUtils.isEmpty(mCategory)) {
                    showToast("请选择分类");
                } else {
                    post();
                }
                break;
        }
    }

    private void chooseCategory() {
        // Fetched on each tap. A failed request, an unreadable reply or an empty result leaves
        // mCategory unchanged.
        Utils.OkhttpGet()
                .url(NetApi.GET_BAOLIAO_CATEGORY)
                .addParams("serial", mSerial)
                .addParams("site", "112")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取分类失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        RecyclerViewMoreBean categories = null;
                        try {
                            categories = Utils.fromJson(s, RecyclerViewMoreBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (categories == null || categories.getResult() == null || categories.getResult().isEmpty()) {
                            showToast("暂无分类");
                            return;
                        }
                        // The pop-up gets the current choice (empty at first), and a pick replaces
                        // both mCategory and the row's text.
                        BaoliaoCategorySelectPop pop = new BaoliaoCategorySelectPop(mContext, mCategory, categories.getResult());
                        pop.setOnItemClickListener(new BaoliaoCategorySelectPop.ItemClickListener() {
                            @Override
                            public void OnItemClick(int position, NewsBean bean) {
                                mCategory = bean.getName();
                                tv_category.setText(mCategory);
                            }
                        });
                        pop.showWindow();
                    }
                });
    }

    @Override
    public void onAddPath() {
        // The grid's add cell opens the same album picker as the add button.
        pickPhoto();
    }

    @Override
    public void onPathDeleted(UploadEntity path) {
        removePhoto(path);
    }

    @Override
    protected void onPosted() {
        // The base class's send calls this only on a status 1 reply, just before finish.
        EventBus.getDefault().post(new BaoliaoEent("success"));
    }

    @Override
    protected void submit(List<String> photos) {
        // postTo supplies session, site, each photo[i] and piccount; this adds the column, the
        // category (empty when the column has none) and the trimmed text. For example, two
        // pictures give photo[0], photo[1] and piccount 2.
        send(postTo(NetApi.URL_NEWTHINGS_WRITE, photos)
                .addParams("serial", mSerial)
                .addParams("category", mCategory)
                .addParams("content", et_content.getText().toString().trim()));
    }
}
