/*
 * A draggable floating dot that, when tapped, reopens whatever content the app last stored in
 * static fields of MyApplication. The constructor inflates the dot's layout into this view and
 * attaches a click handler to the ball. The handler checks floatNewsBean first and picks a detail
 * screen from its doc type, media type and comment flags. Only when no news item is stored does it
 * fall back to the stored audio item, starting the audio SDK and hiding the dot.
 */
package tide.juyun.com.floatutils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import listen.juyun.com.JsSDKEntryMannager;

import tide.juyun.com.app.MyApplication;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.ui.activitys.JMDCanSwitchActivity;
import tide.juyun.com.ui.activitys.NewsDetailX5WebActivity;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.SharePreUtil;

import calberia.app.zstj.R;

/**
 * 小圆点
 */
public class FloatBallView extends DragView {


    public FloatBallView(final Context context) {
        super(context);

        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this one and findViewById searches the inflated children for the ball.
        LayoutInflater.from(context).inflate(R.layout.float_small_drag_ball, this)
                .findViewById(R.id.ball)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NewsBean mNewsBean = MyApplication.floatNewsBean;
                            // The news item takes priority over the audio item; if both are null,
                            // the tap does nothing.
                            if (mNewsBean != null) {
                                //视频播放
                                if (!CommonUtils.isNull(mNewsBean.getDoc_type()) && "1".equals(mNewsBean.getDoc_type())) {
                                    // Media type 0 opens the player, 1 or 2 opens the switchable
                                    // screen, and any other value starts nothing.
                                    if (mNewsBean.getMediatype() == 0) {
                                        Intent intent = new Intent(context, VideoInfoIJKPlayerActivity.class);
                                        // The context need not be an Activity, and starting an
                                        // activity from a non-Activity context requires this flag.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("newsBean", mNewsBean);
                                        intent.putExtra("type", "news");
                                        context.startActivity(intent);

                                    } else if (mNewsBean.getMediatype() == 1 || mNewsBean.getMediatype() == 2) {
                                        Intent this_intent = new Intent(context, JMDCanSwitchActivity.class);
                                        this_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        this_intent.putExtra("newsBean", mNewsBean);
                                        this_intent.putExtra("totalurl", MyApplication.totalUrl);
                                        context.startActivity(this_intent);
                                    }

                                } else {
                                    //普通图文
                                    if (SharePreUtil.getString(context, "whole_allowcomment", "1").equals("0") && !TextUtils.isEmpty(mNewsBean.getAllowcomment()) && mNewsBean.getAllowcomment().equals("0")) {
                                        Intent intent = new Intent(context, ScrollviewRecyclerActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("newsBean", mNewsBean);
                                        intent.putExtra("type", "news");
                                        intent.putExtra("channelid", mNewsBean.getContentID());
                                        context.startActivity(intent);

                                    } else {

                                        if (mNewsBean.isAdvert()) {
                                            // Advert items have their content URL rewritten to the
                                            // jump URL before being sent. This changes the shared
                                            // stored bean itself, not a copy.
                                            mNewsBean.setContentUrl(NetApi.ADAVERT_JUMP_URL + "?id=" + mNewsBean.getContentID() + "&site=112");

                                        }

                                        Intent intent = new Intent(context, NewsDetailX5WebActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The exlink flag is set on the shared bean before it is
                                        // put into the intent.
                                        mNewsBean.setExlink(true);
                                        intent.putExtra("newsBean", mNewsBean);
                                        context.startActivity(intent);
                                    }

                                }
                            } else if(MyApplication.musicTingshu != null) {
                                MyApplication.jumpTsType = 1;
                                JsSDKEntryMannager.getInstance(context).setUserInfo(SharePreUtil.getString(getContext(),"userid",""),
                                        SharePreUtil.getString(getContext(),"userphone",""),
                                        SharePreUtil.getString(getContext(),"username",""),
                                        "1",
                                        SharePreUtil.getString(getContext(),"avatar","")
                                        ,true)
                                        .setStartState(2)
                                        .setMuSicUrl(MyApplication.musicTingshu.getNeturl(),MyApplication.musicTingshu.getTitle(),!MyApplication.isTsFirstPlay)
                                        .start();

                                // The dot is hidden through the static reference, which need not
                                // be this instance.
                                MyApplication.floatBallView.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {

                        }
                    }
                });

    }



}
