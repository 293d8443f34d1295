/*
 * Shows the "我的" screen: it sets that title, shows the back icon, places a MyListenBookFragment
 * made with two empty arguments into fl_content, and makes the back row finish the activity.
 */
package listen.juyun.com.listen.activity;

import android.view.View;

import listen.juyun.com.R;
import listen.juyun.com.listen.base.BaseActivity;
import listen.juyun.com.listen.fragment.MyListenBookFragment;
import listen.juyun.com.utils.SharePreUtil;

public class ListenPersonActivity extends BaseActivity {
    private View headView;

    @Override
    public int getLayout() {
        return R.layout.jushi_activity_listen_person;
    }

    @Override
    public void initView() {
        SharePreUtil.getString(mContext, "session_id", "");
        iv_back.setVisibility(View.VISIBLE);
        mTitle.setText("我的");
        MyListenBookFragment myListenBookFragment = MyListenBookFragment.newInstance("", "");
        // replace puts this fragment in fl_content in place of any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                myListenBookFragment).commit();

        initListener();

    }

    public void initListener() {
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




}
