package tide.juyun.com.ui.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import calberia.app.zstj.R;
import listen.juyun.com.adapter.PhotoGridAdapter;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.bean.event.PlateSelectEvent;
import listen.juyun.com.bean.event.PublishTopicEvent;
import listen.juyun.com.ui.view.MyGridView;
import listen.juyun.com.ui.view.flowlayout.FlowLayout;
import listen.juyun.com.ui.view.flowlayout.TagAdapter;
import listen.juyun.com.ui.view.flowlayout.TagFlowLayout;
import listen.juyun.com.utils.SharePreUtil;
import okhttp3.Call;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.utils.Utils;

/**
 * Writes a community post: the text, up to nine pictures, the plate and one of its topics (or the
 * company's own plate and topic when started from a company home, "start_type" 1), and the place
 * when the user adds it. Posting tells the community lists to reload.
 */
public class PuplishTopicActivity extends PhotoPostActivity implements PhotoGridAdapter.PathListener {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.tv_plate)
    TextView tv_plate;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout fl_topic_note;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.rl_plate)
    RelativeLayout rl_plate;
    @BindView(R.id.ll_common)
    LinearLayout ll_common;

    private TopicCategoryBean mPlates;
    /** The chosen topic, sent as the post's category; empty until one is chosen. */
    private String mCategory = "";
    private Location mLocation;

    @Override
    public int setLayoutId() {
        return R.layout.activity_puplishtopic;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        if (getIntent().getIntExtra("start_type", 0) == 1) {
            mCategory = "" + getIntent().getIntExtra("topiccategory", 0);
            rl_plate.setVisibility(View.GONE);
            ll_common.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        PhotoGridAdapter photoAdapter = new PhotoGridAdapter(mContext, mPathList);
        photoAdapter.setOnPathListener(this);
        gridview.setAdapter(photoAdapter);
        mPhotoAdapter = photoAdapter;
    }

    @Override
    public void initData() {
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_CATEGORY)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("site", "112")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            mPlates = Utils.fromJson(s, TopicCategoryBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.rl_plate, R.id.news_detail_back, R.id.news_detail_puplish, R.id.rl_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_detail_back:
                finish();
                break;
            case R.id.rl_plate:
                if (mPlates == null || mPlates.getResult() == null || mPlates.getResult().isEmpty()) {
                    showToast("暂无板块");
                } else {
                    startActivity(new Intent(mContext, PlateSelectActivity.class).putExtra("topicCategoryBean", mPlates));
                }
                break;
            case R.id.rl_location:
                locate();
                break;
            case R.id.news_detail_puplish:
                if (TextUtils.isEmpty(et_content.getText().toString().trim()) && mPathList.isEmpty()) {
                    showToast("请输入内容");
                } else if (TextUtils.isEmpty(mCategory)) {
                    showToast("请选择话题");
                } else {
                    post();
                }
                break;
        }
    }

    /** The last place the phone knew, when the app may read it. */
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    mLocation = location;
                    tv_location.setText(String.format(Locale.US, "%.4f, %.4f", location.getLatitude(), location.getLongitude()));
                    return;
                }
            }
        }
        showToast("无法获取位置");
    }

    /** A plate was chosen in PlateSelectActivity: its topics are offered, none chosen yet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlateSelected(PlateSelectEvent event) {
        TopicCategoryBean.TopicCategoryItemBean plate = mPlates.getResult().get(event.getPosition());
        tv_plate.setText(plate.getTitle());
        mCategory = "";
        final List<TopicCategoryBean.TopicCategoryItemBean.Child> topics =
                plate.getChild() == null ? new ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child>() : plate.getChild();
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        fl_topic_note.setAdapter(new TagAdapter<TopicCategoryBean.TopicCategoryItemBean.Child>(topics) {
            @Override
            public View getView(FlowLayout parent, int position, TopicCategoryBean.TopicCategoryItemBean.Child child) {
                TextView tag = (TextView) inflater.inflate(R.layout.item_publish_topic_tag, parent, false);
                tag.setText(child.getTitle());
                return tag;
            }
        });
        fl_topic_note.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setSelected(i == position);
                }
                mCategory = topics.get(position).getTopiccategory();
                return true;
            }
        });
    }

    @Override
    public void onAddPath(int pos) {
        pickPhoto();
    }

    @Override
    public void onPathDeleted(UploadEntity path, int pos) {
        removePhoto(path);
    }

    @Override
    protected void submit(List<String> photos) {
        send(postTo(NetApi.TOPIC_SUBMIT, photos)
                .addParams("content", et_content.getText().toString().trim())
                .addParams("category", mCategory)
                .addParams("latitude", mLocation == null ? "" : "" + mLocation.getLatitude())
                .addParams("longitude", mLocation == null ? "" : "" + mLocation.getLongitude()));
    }

    @Override
    protected void onPosted() {
        EventBus.getDefault().post(new PublishTopicEvent(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
