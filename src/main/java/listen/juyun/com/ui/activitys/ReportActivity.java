package listen.juyun.com.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.view.BaoliaoCategorySelectPop;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;
import okhttp3.Call;

/**
 * Writes a reader report (爆料) and submits it. The column's list ("recyclerview_more") gives the
 * screen title; "serial" names the column the report goes to; "showcategory" 1 makes the user
 * pick one of the server's report categories first.
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {

	private EditText et_title;
	private EditText et_content;
	private TextView tv_category;
	private String serial;
	private boolean showCategory;
	private String category = "";
	private ArrayList<NewsBean> categories = new ArrayList<>();

	@Override
	public int setLayoutId() {
		return R.layout.jushi_activity_report;
	}

	@Override
	public void init() {
		serial = getIntent().getStringExtra("serial");
		showCategory = getIntent().getIntExtra("showcategory", 0) == 1;
		RecyclerViewMoreBean more = (RecyclerViewMoreBean) getIntent().getSerializableExtra("recyclerview_more");
		TextView title = (TextView) findViewById(R.id.title_name);
		title.setText(more != null && !TextUtils.isEmpty(more.getBaoliaotitle()) ? more.getBaoliaotitle() : "爆料");
		et_title = (EditText) findViewById(R.id.et_title);
		et_content = (EditText) findViewById(R.id.et_content);
		tv_category = (TextView) findViewById(R.id.tv_category);
		findViewById(R.id.rl_category).setVisibility(showCategory ? View.VISIBLE : View.GONE);
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		if (showCategory) {
			Utils.OkhttpGet().url(NetApi.GET_BAOLIAO_CATEGORY).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					showToast("获取爆料分类失败");
				}

				@Override
				public void onResponse(String response, int id) {
					try {
						JSONArray result = new JSONObject(response).getJSONArray("result");
						categories = new ArrayList<>(Arrays.asList(Utils.fromJson(result.toString(), NewsBean[].class)));
					} catch (Exception e) {
						showToast("获取爆料分类失败");
					}
				}
			});
		}
	}

	@Override
	public void initListener() {
		findViewById(R.id.rl_back).setOnClickListener(this);
		findViewById(R.id.rl_category).setOnClickListener(this);
		findViewById(R.id.tv_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_back) {
			finish();
		} else if (id == R.id.rl_category) {
			BaoliaoCategorySelectPop pop = new BaoliaoCategorySelectPop(this, category, categories);
			pop.setOnItemClickListener(new BaoliaoCategorySelectPop.ItemClickListener() {
				@Override
				public void OnItemClick(int position, NewsBean bean) {
					category = bean.getName();
					tv_category.setText(category);
				}
			});
			pop.showWindow();
		} else if (id == R.id.tv_submit) {
			submit();
		}
	}

	private void submit() {
		String content = et_content.getText().toString().trim();
		if (content.isEmpty()) {
			showToast("请输入爆料内容");
			return;
		}
		if (showCategory && category.isEmpty()) {
			showToast("请选择爆料分类");
			return;
		}
		HashMap<String, String> param = new HashMap<>();
		param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
		param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
		param.put("username", SharePreUtil.getString(mContext, "username", ""));
		param.put("title", et_title.getText().toString().trim());
		param.put("content", content);
		param.put("category", category);
		param.put("serial", serial == null ? "" : serial);
		param.put("site", "53");
		Utils.OkhttpPost().url(NetApi.URL_NEWTHINGS_WRITE).params(param).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				showToast("爆料提交失败");
			}

			@Override
			public void onResponse(String response, int id) {
				String message = Utils.getErrMsg(response);
				if (Utils.getErrcode(response) == 1) {
					showToast(TextUtils.isEmpty(message) ? "爆料已提交" : message);
					finish();
				} else {
					showToast(TextUtils.isEmpty(message) ? "爆料提交失败" : message);
				}
			}
		});
	}
}
