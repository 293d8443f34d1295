/*
 * Builds a bottom popup of share targets from one layout and shows it over the host activity while
 * dimming its window. Each tapped target is sent to ShareUtilsNew.onShare or to the clipboard. The
 * constructor inflates the layout, binds clicks and creates the popup, so shareWindow can be
 * called right after construction. setParams or setParams2 should run before a tap, because a
 * click reads the stored title, content, image and link at that moment. mContext must be an
 * Activity, since showing and dimming cast it to one.
 */
package listen.juyun.com.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import listen.juyun.com.R;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;
import tide.juyun.com.share.ShareUtilsNew;

public class ShareUtils {

    private static final String TAG = "ShareUtils";

    public static final String DESCRIPTOR = "com.umeng.jushi_share";

    private static final int THUMB_SIZE = 150;

    private String mTitle, mContent, mImageUrl, mShareUrl;

    private PopupWindow mShareWindow;
    private Context mContext;
    private LayoutInflater mInflater;

    TextView mQQTv, mQZoneTv, mSinaTv, mCircleTv, mTencentWeiboTv, mCopyTv;
    LinearLayout collection_tv;
    ImageView iv_collect;

    private OnClickSharePlatform mOnClickSharePlatform;

    public interface OnClickSharePlatform {
    }

    private View mShareView;

    public ShareUtils(Context context) {
        mContext = context;
        // The view is inflated before initShareWindow runs, because the popup wraps this same
        // view.
        mShareView = Utils.inflate(R.layout.jushi_share_layout);
        // ButterKnife connects onClick to the annotated ids found in mShareView.
        ButterKnife.bind(this, mShareView);
        mQQTv = (TextView) mShareView.findViewById(R.id.qq_tv);
        mQZoneTv = (TextView) mShareView.findViewById(R.id.qzone_tv);
        mSinaTv = (TextView) mShareView.findViewById(R.id.sina_tv);
        mCircleTv = (TextView) mShareView.findViewById(R.id.weixin_cicle_tv);
        mTencentWeiboTv = (TextView) mShareView.findViewById(R.id.tencent_weibo_tv);
        mCopyTv = (TextView) mShareView.findViewById(R.id.copy_tv);
        // The collection container and its icon are kept for setCollectVisible and setCollectTrue.
        collection_tv = (LinearLayout) mShareView.findViewById(R.id.collection_tv);
        iv_collect = (ImageView) mShareView.findViewById(R.id.iv_collect);

        initShareWindow();

    }

    //设置分享参数（有图片）
    public void setParams(String mTitle, String mContent, String mImageUrl, String mShareUrl) {
        // All four values are replaced, and any of them may be null and is passed on as given.
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mImageUrl = mImageUrl;
        this.mShareUrl = mShareUrl;
        LogUtil.i(TAG, "mTitle,mContent,mImageUrl,mShareUrl->" + mTitle + "," + mContent + "," + mImageUrl + "," + mShareUrl);
    }

    //设置分享参数 (无图片)
    public void setParams2(String mShareUrl) {
        // Only the link is replaced. Title, content and image keep their earlier values, or stay
        // null if setParams was never called.
        this.mShareUrl = mShareUrl;
        LogUtil.i(TAG, "mTitle,mContent,mImageUrl,mShareUrl->" + mTitle + "," + mContent + "," + mImageUrl + "," + mShareUrl);
    }

    private void initShareWindow() {

        // The popup fills the parent's width and wraps its content's height.
        mShareWindow = new PopupWindow(mShareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareWindow.setAnimationStyle(R.style.bottom_up_down_style);

        // The alpha of zero makes the background fully transparent; a background together with
        // outside-touchable lets a tap outside the popup dismiss it.
        ColorDrawable cd = new ColorDrawable(0x0000000);
        mShareWindow.setBackgroundDrawable(cd);
        mShareWindow.setFocusable(true);
        mShareWindow.setOutsideTouchable(true);
        mShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the alpha saved when the popup opened; the 0.0f argument is ignored on
                // this path.
                setAlpha(false, 0.0f);
            }
        });

    }

    public void shareWindow() {
        // Dimming happens before showing: the current window alpha, for example 1.0, is saved and
        // 0.5 is applied.
        setAlpha(true, 0.5f);
        // The popup is anchored to the decor view at the bottom edge with no offset; the cast
        // throws ClassCastException if mContext is not an Activity.
        mShareWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Holds the alpha captured by the last dim and stays 0 until shareWindow first runs.
     */
    private float mAlpha;//当前窗口透明度

    /**
     * When bl is true, saves the window's current alpha and applies alpha; when bl is false,
     * restores the saved value and ignores alpha.
     */
    private void setAlpha(boolean bl, float alpha) {

        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (bl) {
            mAlpha = lp.alpha;
            lp.alpha = alpha;
        } else {
            lp.alpha = mAlpha;
        }
        // The changed attributes must be set back on the window for the new alpha to take effect.
        window.setAttributes(lp);
    }

    /**
     * The bound ids include weixin_tv, send_tv and share_cancel, which the constructor does not
     * look up. Every click closes the popup; a platform's click shares to it, and the platform's
     * failure or cancel is shown.
     */
    @OnClick({R.id.sina_tv, R.id.tencent_weibo_tv, R.id.qq_tv, R.id.qzone_tv, R.id.weixin_cicle_tv, R.id.weixin_tv, R.id.send_tv, R.id.share_cancel, R.id.collection_tv, R.id.copy_tv})
    public void onClick(View view) {
        // Dismissing fires the dismiss listener, so the window's alpha is restored on every tap.
        mShareWindow.dismiss();
        // platform stays null for send, cancel, collection and copy, so none of these shares; copy
        // also writes the link to the clipboard.
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.weixin_tv:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.weixin_cicle_tv:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.qq_tv:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.qzone_tv:
                platform = SHARE_MEDIA.QZONE;
                break;
            case R.id.sina_tv:
                platform = SHARE_MEDIA.SINA;
                break;
            case R.id.tencent_weibo_tv:
                platform = SHARE_MEDIA.TENCENT;
                break;
            case R.id.copy_tv:
                doCopy();
                break;
        }
        if (platform != null) {
            // The fields are passed as they are at tap time; start and result callbacks give no
            // feedback.
            ShareUtilsNew.onShare(platform, mContext, mImageUrl, mTitle, mContent, mShareUrl, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    Toast.makeText(mContext, "分享失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Chooses between the collected icon and the recover icon on the view looked up in the
     * constructor.
     */
    public void setCollectTrue(boolean isTrue) {
        if (isTrue) {
            iv_collect.setImageResource(R.mipmap.jushi_ic_collected);
        } else {
            iv_collect.setImageResource(R.mipmap.jushi_collection_recover);
        }
    }

    public void setCollectVisible(boolean visible) {
        collection_tv.setVisibility(View.GONE);
    }

    public void setOnClickSharePlatform(OnClickSharePlatform onClickSharePlatform) {
        this.mOnClickSharePlatform = onClickSharePlatform;
    }

    //生成唯一标识
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //复制分享链接到剪贴板
    private void doCopy() {
        // Copies whatever mShareUrl holds now, which is null if no parameters were set.
        String copyText = mShareUrl;
        // API 11 and later use android.content.ClipboardManager; older versions fall back to
        // android.text.ClipboardManager. Both paths copy the same text and show the same toast.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copyText);
            Toast.makeText(mContext, R.string.jushi_copy_success, Toast.LENGTH_SHORT).show();
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copyText);
            Toast.makeText(mContext, R.string.jushi_copy_success, Toast.LENGTH_SHORT).show();
        }
    }
}
