/*
 * Shows the stored account and routes taps on its rows. The values are read from shared
 * preferences on every onResume into views found in initView. The phone field's text is what later
 * tells the next page whether a phone is bound.
 */
package listen.juyun.com.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;
import tide.juyun.com.ui.activitys.PublicUseFirstActivity;

/**
 * The logged-in user's account: avatar, name and bound phone, with the ways to edit the profile,
 * bind or change the phone, and reset the password.
 */
public class AccountManageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView riv_usericon;
    private TextView tv_username;
    private TextView tv_phone;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_accountmanage;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        riv_usericon = findView(R.id.riv_usericon);
        tv_username = findView(R.id.tv_username);
        tv_phone = findView(R.id.tv_phone);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_userinfo).setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);
        findViewById(R.id.rl_password).setOnClickListener(this);
    }

    /** Shown again on each return, as the pages opened from here change the stored account. */
    @Override
    protected void onResume() {
        super.onResume();
        String avatar = SharePreUtil.getString(mContext, "avatar", "");
        // With no stored avatar the app logo is shown; otherwise the URL is loaded into the image.
        if (TextUtils.isEmpty(avatar)) {
            riv_usericon.setImageResource(R.mipmap.logo_jushi);
        } else {
            Utils.loadingImage(riv_usericon, avatar);
        }
        // Missing keys give empty strings, so the fields are cleared rather than keeping old text.
        tv_username.setText(SharePreUtil.getString(mContext, "username", ""));
        tv_phone.setText(SharePreUtil.getString(mContext, "userphone", ""));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.rl_userinfo) {
            Intent intent = new Intent(mContext, MyPostListActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (id == R.id.rl_phone || id == R.id.rl_password) {
            // The public page picks its content by the clicked row's id.
            Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
            intent.putExtra("page_login", id);
            // A non-empty phone field, filled from userphone in onResume, is passed on as an
            // already bound phone.
            intent.putExtra("hasbindphone", !TextUtils.isEmpty(tv_phone.getText()));
            startActivity(intent);
        }
    }
}
