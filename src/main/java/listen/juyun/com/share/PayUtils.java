/*
 * Builds a bottom popup where the user picks WeChat or Alipay and confirms. The caller fills in
 * the product with setParams, registers the listener, then calls shareWindow. selectAction keeps
 * the chosen method in mAnction, and the confirm button hands it back together with the stored
 * parameters.
 */
package listen.juyun.com.share;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import listen.juyun.com.R;

/**
 * Bottom window to pick the payment method (4 WeChat, 5 Alipay) for one product; on confirm the
 * chosen method goes back to the caller with the product's parameters.
 */
public class PayUtils {

    /**
     * Codes passed back as the last callback argument; selectAction also compares against them to
     * show the matching check mark.
     */
    private static final String ACTION_WECHAT = "4";
    private static final String ACTION_ALIPAY = "5";

    public interface OnClickSharePlatform {
        void onClickPlatform(String mImage, String mTitle, String mContent, String url, String id, String anction);
    }

    private final Activity mActivity;
    private final boolean mShowInfo;
    private final PopupWindow mPayWindow;
    private final View mPayView;
    private final ImageView mWeixinCheck;
    private final ImageView mZhifubaoCheck;

    private String mTitle, mContent, mImage, mUrl, mId;
    /**
     * Stays empty until a method row is tapped, so confirming without a choice hands back an empty
     * action.
     */
    private String mAnction = "";
    private OnClickSharePlatform mOnClickSharePlatform;

    /**
     * @param showInfo also show the product (title, date, cover, price) above the methods
     */
    public PayUtils(Activity activity, boolean showInfo) {
        mActivity = activity;
        mShowInfo = showInfo;
        // Inflated without a parent; the window created below sizes it to full width and to the
        // height of its content.
        mPayView = LayoutInflater.from(activity).inflate(R.layout.jushi_pay_window, null);
        mPayView.findViewById(R.id.ll_pay_info).setVisibility(showInfo ? View.VISIBLE : View.GONE);
        mWeixinCheck = (ImageView) mPayView.findViewById(R.id.iv_weixin_check);
        mZhifubaoCheck = (ImageView) mPayView.findViewById(R.id.iv_zhifubao_check);

        mPayWindow = new PopupWindow(mPayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with focusable and outside-touchable, lets a tap
        // outside the window close it.
        mPayWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPayWindow.setFocusable(true);
        mPayWindow.setOutsideTouchable(true);

        mPayView.findViewById(R.id.ll_pay_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAction(ACTION_WECHAT);
            }
        });
        mPayView.findViewById(R.id.ll_pay_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAction(ACTION_ALIPAY);
            }
        });
        mPayView.findViewById(R.id.tv_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayWindow.dismiss();
            }
        });
        mPayView.findViewById(R.id.tv_pay_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports; nothing is reported when no listener is set.
                mPayWindow.dismiss();
                if (mOnClickSharePlatform != null) {
                    mOnClickSharePlatform.onClickPlatform(mImage, mTitle, mContent, mUrl, mId, mAnction);
                }
            }
        });
    }

    public void setParams(String title, String content, String image, String url, String price, String id) {
        mTitle = title;
        mContent = content;
        mImage = image;
        mUrl = url;
        mId = id;
        // The product views are filled only when the info block is shown; otherwise the values are
        // just kept for the callback. A null price shows nothing instead of a bare ¥.
        if (mShowInfo) {
            ((TextView) mPayView.findViewById(R.id.tv_pay_title)).setText(mTitle);
            ((TextView) mPayView.findViewById(R.id.tv_pay_date)).setText(mContent);
            ((TextView) mPayView.findViewById(R.id.tv_pay_price)).setText(price == null ? "" : "¥" + price);
            Glide.with(mActivity).load(mImage).into((ImageView) mPayView.findViewById(R.id.iv_pay_cover));
        }
    }

    public void shareWindow() {
        // Shown full width against the activity's root view, at the bottom edge.
        mPayWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setOnClickSharePlatform(OnClickSharePlatform onClickSharePlatform) {
        mOnClickSharePlatform = onClickSharePlatform;
    }

    private void selectAction(String anction) {
        mAnction = anction;
        // Only the picked method's check mark shows; INVISIBLE rather than GONE keeps both rows
        // laid out the same.
        mWeixinCheck.setVisibility(ACTION_WECHAT.equals(anction) ? View.VISIBLE : View.INVISIBLE);
        mZhifubaoCheck.setVisibility(ACTION_ALIPAY.equals(anction) ? View.VISIBLE : View.INVISIBLE);
    }
}
