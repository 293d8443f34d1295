/*
 * Shows a bottom pop-up share panel built from share_layout, and reports the chosen button to an
 * OnClickSharePlatform listener. Callers first store the title, content, image and URL with
 * setParams, then call shareWindow to save the window alpha and show the panel at the bottom of
 * the activity. Which platform buttons appear is read from three preferences when the panel is
 * built. onClick dismisses the panel and then either forwards the stored values with a SHARE_MEDIA
 * tag, copies the URL, or opens it in a browser. The context must be an Activity, because showing
 * the panel and restoring the alpha cast it.
 */
package tide.juyun.com.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import tide.juyun.com.http.NetApi;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ShareUtils {
    private static final String TAG = "ShareUtils";
    public static final String DESCRIPTOR = "com.umeng.share";

    private PopupWindow mShareWindow;
    private View mShareView;
    private LayoutInflater mInflater;
    /**
     * Window alpha recorded when the panel opens, and written back when it closes.
     */
    private float mAlpha;
    private Context mContext;

    @BindView(R.id.ll_share_top)
    LinearLayout ll_share_top;
    @BindView(R.id.ll_jump_browser)
    LinearLayout ll_jump_browser;
    @BindView(R.id.weixin_tv)
    TextView weixin_tv;
    @BindView(R.id.weixin_cicle_tv)
    TextView mCircleTv;
    @BindView(R.id.qzone_tv)
    TextView mQZoneTv;
    @BindView(R.id.sina_tv)
    TextView mSinaTv;
    @BindView(R.id.tencent_weibo_tv)
    TextView mTencentWeiboTv;
    @BindView(R.id.qq_tv)
    TextView mQQTv;
    @BindView(R.id.copy_tv)
    TextView mCopyTv;
    @BindView(R.id.textsize_tv)
    TextView textsize_tv;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.collection_tv)
    LinearLayout collection_tv;

    private IWXAPI api;

    private static final int THUMB_SIZE = 150;
    private boolean mIsShowTextsize = false;
    private boolean mIsShowJumpBrowser = false;

    /**
     * The three constructors differ only in the two flags. Any flag must be set before
     * initShareWindow, which reads them.
     */
    public ShareUtils(Context context) {
        mContext = context;
        mShareView = Utils.inflate(R.layout.share_layout);
        // Binding must come before initShareWindow, which sets visibility on the bound views.
        ButterKnife.bind(this, mShareView);
        initShareWindow();
    }

    public ShareUtils(Context context, boolean isShowTextsize) {
        mIsShowTextsize = isShowTextsize;
        mContext = context;
        mShareView = Utils.inflate(R.layout.share_layout);
        ButterKnife.bind(this, mShareView);
        initShareWindow();
    }

    public ShareUtils(Context context, boolean isShowTextsize,boolean isShowJumpBrowser) {
        mIsShowJumpBrowser = isShowJumpBrowser;
        mIsShowTextsize = isShowTextsize;
        mContext = context;
        mShareView = Utils.inflate(R.layout.share_layout);
        ButterKnife.bind(this, mShareView);
        initShareWindow();
    }

    /**
     * Last platform chosen in onClick. Copy, cancel, "other", text size and browser clicks leave
     * it unchanged.
     */
    private SHARE_MEDIA mShareMedia;

    private String mTitle;
    private String mContent;
    private String mImageUrl;
    private String mShareUrl;

    /**
     * Normalises the URL. A null or empty shareUrl becomes the home URL, and a URL with no "http"
     * anywhere gets the home URL prepended, e.g. "news/1.html" becomes home URL + "news/1.html".
     */
    public void setParams(String title, String content, String imageUrl, String shareUrl) {
        mTitle = title;
        mContent = content;
        mImageUrl = imageUrl;
        mShareUrl = shareUrl;
        if (TextUtils.isEmpty(shareUrl)) mShareUrl = NetApi.getHomeURL();
        if (!mShareUrl.contains("http")) mShareUrl = NetApi.getHomeURL() + mShareUrl;
        LogUtil.i(TAG, "mTitle,mContent,mImageUrl,mShareUrl->" + mTitle + "," + mContent + "," + mImageUrl + "," + mShareUrl);
    }

    /**
     * Replaces only the URL, with no normalisation. Title, content and image keep their values
     * from the last setParams, or stay null if it was never called.
     */
    public void setParams2(String shareUrl) {
        mShareUrl = shareUrl;
        LogUtil.i(TAG, "mTitle,mContent,mImageUrl,mShareUrl->" + mTitle + "," + mContent + "," + mImageUrl + "," + mShareUrl);
    }

    private void initShareWindow() {
        // A preference value of "0" means show. The top row appears when any of the three is "0",
        // e.g. QQ set to "0" with the others unset shows the row with only the QQ and QZone
        // buttons.
        if (SharePreUtil.getString(mContext, "is_qq_relative_show", "1").equals("0") ||
                SharePreUtil.getString(mContext, "is_wechat_relative_show", "1").equals("0") ||
                SharePreUtil.getString(mContext, "is_sina_relative_show", "1").equals("0")) {
            ll_share_top.setVisibility(View.VISIBLE);
        } else {
            ll_share_top.setVisibility(View.GONE);
        }

        if (SharePreUtil.getString(mContext, "is_qq_relative_show", "1").equals("0")) {
            mQQTv.setVisibility(View.VISIBLE);
            mQZoneTv.setVisibility(View.VISIBLE);
        } else {
            mQQTv.setVisibility(View.GONE);
            mQZoneTv.setVisibility(View.GONE);
        }
        if (SharePreUtil.getString(mContext, "is_wechat_relative_show", "1").equals("0")) {
            mCircleTv.setVisibility(View.VISIBLE);
            weixin_tv.setVisibility(View.VISIBLE);
        } else {
            mCircleTv.setVisibility(View.GONE);
            weixin_tv.setVisibility(View.GONE);
        }

        if (SharePreUtil.getString(mContext, "is_sina_relative_show", "1").equals("0")) {
            mSinaTv.setVisibility(View.VISIBLE);
        } else {
            mSinaTv.setVisibility(View.GONE);
        }
        if (mIsShowTextsize) {
            textsize_tv.setVisibility(View.VISIBLE);
        } else {
            textsize_tv.setVisibility(View.GONE);
        }
        if (mIsShowJumpBrowser) {
            ll_jump_browser.setVisibility(View.VISIBLE);
        } else {
            ll_jump_browser.setVisibility(View.GONE);
        }
        // Full width and only as tall as its content.
        mShareWindow = new PopupWindow(mShareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareWindow.setAnimationStyle(R.style.bottom_up_down_style);

        // A ColorDrawable takes ARGB, so 0x000000 is fully transparent. Setting a background lets
        // the focusable, outside-touchable pop-up close on an outside tap or back press.
        ColorDrawable cd = new ColorDrawable(0x000000);
        mShareWindow.setBackgroundDrawable(cd);

        mShareWindow.setFocusable(true);
        mShareWindow.setOutsideTouchable(true);
        mShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the alpha that shareWindow saved. The 0.0f is not read in this branch.
                setAlpha(false, 0.0f);
            }
        });
    }

    public void shareWindow() {
        setAlpha(true, 0.5f);
        // Anchored to the activity's decor view, so the panel slides up from the bottom of the
        // screen.
        mShareWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * With before true, it saves the current window alpha and writes the attributes back
     * unchanged. With before false, it writes the saved alpha back.
     */
    private void setAlpha(boolean before, float alpha) {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (before) {
            mAlpha = lp.alpha;
        } else {
            lp.alpha = mAlpha;
        }
        window.setAttributes(lp);
    }

    @OnClick({R.id.tencent_weibo_tv, R.id.weixin_cicle_tv, R.id.qzone_tv, R.id.sina_tv, R.id.qq_tv, R.id.copy_tv, listen.juyun.com.R.id.tv_cancle_share, listen.juyun.com.R.id.tv_other,R.id.weixin_tv,R.id.textsize_tv,R.id.ll_jump_browser,R.id.collection_tv})
    public void onClick(View v) {
        // The panel is dismissed first, whatever was tapped, which also triggers the alpha
        // restore.
        mShareWindow.dismiss();
        switch (v.getId()) {
            // Each platform case records the platform and forwards the stored values. With no
            // listener set, the tap only closes the panel.
            case R.id.weixin_tv:
                mShareMedia = SHARE_MEDIA.WEIXIN;
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(SHARE_MEDIA.WEIXIN, mImageUrl, mTitle, mContent, mShareUrl);
                }
                break;
            case R.id.qq_tv:
                mShareMedia = SHARE_MEDIA.QQ;
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(SHARE_MEDIA.QQ, mImageUrl, mTitle, mContent, mShareUrl);
                }
                break;
            // The panel is already dismissed above, so this branch and cancel have nothing left to
            // do.
            case listen.juyun.com.R.id.tv_other:
                if (mShareWindow != null && mShareWindow.isShowing()) {
                    mShareWindow.dismiss();
                }
                break;
            case R.id.weixin_cicle_tv:
                mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, mImageUrl, mTitle, mContent, mShareUrl);
                }
                break;
            case R.id.qzone_tv:
                mShareMedia = SHARE_MEDIA.QZONE;
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(SHARE_MEDIA.QZONE, mImageUrl, mTitle, mContent, mShareUrl);
                }
                break;
            case R.id.sina_tv:
                mShareMedia = SHARE_MEDIA.SINA;
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(SHARE_MEDIA.SINA, mImageUrl, mTitle, mContent, mShareUrl);
                }
                break;

            case R.id.copy_tv:
                doCopy();
                break;

            case R.id.tencent_weibo_tv:
                mShareMedia = SHARE_MEDIA.TENCENT;
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(SHARE_MEDIA.TENCENT, mImageUrl, mTitle, mContent, mShareUrl);
                }
                break;
            // The collect button is reported as SHARE_MEDIA.MORE, so the listener must treat MORE
            // as collect.
            case R.id.collection_tv:
                mShareMedia = SHARE_MEDIA.MORE;
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(SHARE_MEDIA.MORE, mImageUrl, mTitle, mContent, mShareUrl);
                }
                break;
            case listen.juyun.com.R.id.tv_cancle_share:
                if (mShareWindow != null && mShareWindow.isShowing()) {
                    mShareWindow.dismiss();
                }
                break;
            // Text size is reported as SHARE_MEDIA.DINGTALK, so the listener must treat DINGTALK
            // as a text-size request.
            case R.id.textsize_tv:
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(SHARE_MEDIA.DINGTALK, mImageUrl, mTitle, mContent, mShareUrl);
                }
                break;
            // Opens the stored share URL with a VIEW intent in the BROWSABLE category, so any
            // installed browser can handle it.
            case R.id.ll_jump_browser:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                Uri content_url = Uri.parse(mShareUrl);
                intent.setData(content_url);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Only swaps the icon inside the collect button. It does not change the button's visibility.
     */
    public void setCollectTrue(boolean collectTrue){
        if(collectTrue) {
            iv_collect.setImageResource(R.mipmap.ic_collected);
        } else {
            iv_collect.setImageResource(R.mipmap.collection_recover);
        }
    }

    public void setCollectVisible(boolean collectVisible){
        collection_tv.setVisibility(View.GONE);
    }

    /**
     * Receives the tapped platform plus the values stored by setParams or setParams2.
     */
    public interface OnClickSharePlatform {
        void onClickPlatform(SHARE_MEDIA mShareMedia, String shareImageUrl, String shareTitle, String shareContent, String shareUrl);
    }

    private OnClickSharePlatform mOnClickSharePlatform;

    public void setOnClickSharePlatform(OnClickSharePlatform onClickSharePlatform) {
        mOnClickSharePlatform = onClickSharePlatform;
    }


    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, or returns only the millis when
        // the type is null, e.g. "img" becomes "img" followed by the millis.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Copies only the share URL, not the title or content.
     */
    private void doCopy() {
        String copyText = mShareUrl;
        // HONEYCOMB and later use android.content.ClipboardManager. Older versions fall back to
        // the legacy android.text one. Both show the same toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copyText);
            Toast.makeText(mContext, R.string.copy_success, Toast.LENGTH_SHORT).show();
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copyText);
            Toast.makeText(mContext, R.string.copy_success, Toast.LENGTH_SHORT).show();
        }
    }

}
