/*
 * Receives push-service callbacks and turns them into app navigation. Clicking a notification
 * parses a JSON extra into a NewsBean, then opens a login page, the home screen or a content
 * screen chosen by push_type, jumptype and doc_type. Any exception during that falls back to the
 * home screen. Arrivals, pass-through messages and command results record the topic, alias,
 * account, registration id or accept-time window in instance fields. Arrivals and command results
 * then send an empty Message to the application's shared handler.
 */
package tide.juyun.com.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import listen.juyun.com.R;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.app.MyApplication;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.startcontroller.StartSDKUtils;
import tide.juyun.com.ui.activitys.MainActivitySecond;
import listen.juyun.com.ui.activitys.NewLiveJMDActivity;
import tide.juyun.com.ui.activitys.NewsDetailX5WebActivity;
import tide.juyun.com.ui.activitys.NewsIndicatorActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import tide.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.StringUtil;

/**
 * 1. PushMessageReceiver是个抽象类，该类继承了BroadcastReceiver。<br>
 * 2. DemoMessageReceiver的onReceivePassThroughMessage方法用来接收服务器向客户端发送的透传消息。<br>
 * 3. DemoMessageReceiver的onNotificationMessageClicked方法用来接收服务器向客户端发送的通知栏消息。<br>
 * 4. DemoMessageReceiver的onNotificationMessageArrived方法用来接收服务器向客户端发送的通知栏消息。
 */

public class DemoMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "DemoMessageReceiver";
    /**
     * These fields hold the latest values reported by the push callbacks. Each successful callback
     * overwrites the previous value.
     */
    private String mRegId;
    private String mAlias;
    private String mTopic;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;
    private String urlFromJson;

    /**
     * Holds the extras of the last intent passed to peekService, which is the only method that
     * writes it.
     */
    private Bundle bundle;

    /**
     * Captures the service intent's extras, then keeps the default peekService behaviour.
     */
    @Override public IBinder peekService(Context myContext, Intent service) {
        bundle = service.getExtras();
        return super.peekService(myContext, service);
    }

    /**
     * Topic takes priority over alias. When a message carries both, only mTopic is updated.
     */
    @Override public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v(TAG, "onReceivePassThroughMessage is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        Message msg = Message.obtain();
    }

    @Override public void onNotificationMessageClicked(Context context, final MiPushMessage message) {
        // The whole route is driven by the JSON string stored under the key extra. A missing key
        // sends the user straight to the home screen.
        Map<String, String> extra = message.getExtra();
        String manual = extra.get("extra");
        LogUtil.e(TAG, "onNotificationMessageClicked====" + manual);

        if (manual == null) {
            Intent intent = new Intent(context, MainActivitySecond.class);
            // Every start in this class adds FLAG_ACTIVITY_NEW_TASK, because the context is a
            // receiver context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // 任何解析或跳转异常都回到首页
        try {
            // If parsing returns null, the outer else branch opens only the home screen.
            NewsBean pushh = (NewsBean) StringUtil.fromJson(manual, NewsBean.class);//新闻
            if (pushh != null) {
                // push_type 1 marks an account-related push. Types 1, 2, 3 and 4 each open
                // PublicUseFirstActivity with page_login 50, 70, 80 and 60 respectively. Any other
                // type, or a null type, opens nothing and the method returns.
                if (pushh.getPush_type() != null && pushh.getPush_type().equals("1")) {//跳到登录界面
                    if (pushh.getType() != null) {
                        switch (pushh.getType()) {
                            case "1":
                                Intent intent = new Intent(context, PublicUseFirstActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("page_login", 50);
                                context.startActivity(intent);
                                break;
                            case "2":
                                Intent intent2 = new Intent(context, PublicUseFirstActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.putExtra("page_login", 70);
                                context.startActivity(intent2);
                                break;
                            case "3":
                                Intent intent3 = new Intent(context, PublicUseFirstActivity.class);
                                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent3.putExtra("page_login", 80);
                                context.startActivity(intent3);
                                break;
                            case "4":
                                Intent intent4 =
                                        new Intent(context, PublicUseFirstActivity.class);
                                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent4.putExtra("page_login", 60);
                                context.startActivity(intent4);
                                break;
                        }
                    }
                    return;
                } else {//新闻
                    String newsType = pushh.getDoc_type();
                    String jumptype;
                    // Normalising jumptype to an empty string lets the equals check below run
                    // without a null test.
                    if (TextUtils.isEmpty(pushh.getJumptype())) {
                        jumptype = "";
                    } else {
                        jumptype = pushh.getJumptype();
                    }

                    int mediatype = pushh.getMediatype();
                    System.out.println("---------" + newsType + "-------" + pushh.getTitle());
                    // jumptype 1 hands the bean to EventBus subscribers and starts no screen from
                    // here.
                    if (jumptype.equals("1")) {
                        EventBus.getDefault().post(pushh);
                    } else {

                        // For every other jumptype, the home screen is started first and the
                        // content screen chosen by doc_type is started after it. doc_type 5 starts
                        // nothing beyond the home screen.
                        Intent pushIntent = new Intent(context, MainActivitySecond.class);
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pushIntent);
                        if (!CommonUtils.isNull(newsType) && "4".equals(newsType)) {// 直播
                            // doc_type 4 passes the whole bean to StartSDKUtils instead of
                            // building an intent here.
                            StartSDKUtils.startJxLiveManager(context, pushh);
                        } else if (!CommonUtils.isNull(newsType) && "5".equals(newsType)) {// 图文直播
                        } else if (!CommonUtils.isNull(newsType) && "3".equals(newsType)) {// 二级栏目
                            // doc_type 3 copies the bean's content ID, content URL, title,
                            // external-link flag and type into a CategoryMore for
                            // RecyclerViewMoreHeadAct.
                            CategoryMore categoryMore = new CategoryMore();
                            categoryMore.setChannelID(pushh.getContentID());
                            categoryMore.setListUrl(pushh.getContentUrl());
                            categoryMore.setTitle(pushh.getTitle());
                            categoryMore.setExlink(pushh.isExlink());
                            categoryMore.setLinkType(pushh.getType());
                            Intent intentLanmu = new Intent(context, RecyclerViewMoreHeadAct.class);
                            intentLanmu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentLanmu.putExtra("category_more", categoryMore);
                            context.startActivity(intentLanmu);
                        } else if (!CommonUtils.isNull(newsType) && "2".equals(newsType)) {// 组图
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("newsBean", pushh);
                            intent.putExtra("type", "news");
                            intent.putExtra("channelid", pushh.getContentID());
                            context.startActivity(intent);
                        } else if (!CommonUtils.isNull(newsType) && "1".equals(newsType)) {// 视频
                            // mediatype 0 opens the video player. Values 1 and 2 open the live
                            // screen, which gets no channelid extra. Any other value opens nothing
                            // beyond the home screen.
                            if (mediatype == 0) {
                                Intent intent = new Intent(context, VideoInfoIJKPlayerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("newsBean", pushh);
                                intent.putExtra("type", "news");
                                intent.putExtra("channelid", pushh.getContentID());
                                context.startActivity(intent);
                            } else if (mediatype == 1 || mediatype == 2) {
                                Intent intent = new Intent(context, NewLiveJMDActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("newsBean", pushh);
                                intent.putExtra("type", "news");
                                context.startActivity(intent);
                            }
                        } else if (!CommonUtils.isNull(newsType) && "9".equals(newsType)) {// 站点
                            String listurl = pushh.getContentUrl();
                            if (!listurl.startsWith("http://") && !listurl.startsWith("https://")) {
                                listurl = NetApi.getHomeURL() + listurl;
                            }
                            Intent intent0 = new Intent(context, NewsIndicatorActivity.class);
                            intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent0.putExtra("listUrl", listurl);
                            context.startActivity(intent0);
                        } else if (pushh.getContentUrl() != null && pushh.getContentUrl().contains("juxian")
                                || !TextUtils.isEmpty(pushh.getAllowcomment()) && pushh.getAllowcomment().equals(
                                "1")) {// 外链
                            // 跳转到适配界面
                            Intent intent0 = new Intent(context, NewsDetailX5WebActivity.class);
                            intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // This branch is reached when contentUrl contains juxian or
                            // allowcomment equals 1. Because && binds tighter than ||, either test
                            // alone is enough. The bean is flagged as an external link before it
                            // is passed to the web screen.
                            pushh.setExlink(true);
                            intent0.putExtra("newsBean", pushh);
                            context.startActivity(intent0);
                        } else {

                            // Any case not matched above ends on the scrolling article screen,
                            // which receives the bean, type news and the content ID.
                            Intent intent0 = new Intent(context, ScrollviewRecyclerActivity.class);
                            intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent0.putExtra("newsBean", pushh);
                            intent0.putExtra("type", "news");
                            intent0.putExtra("channelid", pushh.getContentID());
                            context.startActivity(intent0);
                        }
                    }
                }
            } else {
                // A JSON payload that parses to null opens only the home screen.
                Intent intent = new Intent(context, MainActivitySecond.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {

            Intent intent = new Intent(context, MainActivitySecond.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Logs the full message, then records its topic or alias using the same topic-first rule
        // as pass-through messages.
        Log.v(TAG, "onNotificationMessageClicked is called4444444444444444444444444444444. "
                + message.toString() + "444444444444444444444444444444444444444444");
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        Message msg = Message.obtain();
        // Message.obtain leaves what at 0 with no obj, so the application's handler receives a
        // bare signal that a notification arrived.
        MyApplication.getHandler().sendMessage(msg);
    }

    @Override public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onCommandResult is called. " + message.toString());
        Log.v(TAG, "onNotificationMessageClicked is called455555555555555554. " + message.toString()
                + "5555555555555555555555555555555555555");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The arguments are read defensively. A null or short list leaves the missing values null.
        // For example, a one-element list gives cmdArg1 its first element and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        // Each known command stores its first argument only when the result code is 0, and only
        // then uses the success string. A non-zero code leaves the stored field unchanged and
        // formats the failure reason instead.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.set_alias_success, mAlias);
            } else {
                log = context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, mAlias);
            } else {
                log = context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.set_account_success, mAccount);
            } else {
                log = context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.unset_account_success, mAccount);
            } else {
                log = context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // Unrecognised commands store no state and only take the reason text.
            log = message.getReason();
        }
        Message msg = Message.obtain();
        // As with arrivals, an empty Message goes to the shared handler after every command
        // result, whether it succeeded or failed.
        MyApplication.getHandler().sendMessage(msg);
    }

    /**
     * Handles only the registration result. A zero result code stores the first argument as
     * mRegId, and any other command only reads its reason.
     */
    @Override public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onReceiveRegisterResult is called. " + message.toString());
        Log.v(TAG, "onNotificationMessageClicked is called666666666666666666666. " + message.toString()
                + "666666666666666666666666666666666666");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else {
            log = message.getReason();
        }
        Message msg = Message.obtain();
    }

    /**
     * Formats the current time as month-day plus a 12-hour clock time with no AM/PM marker. For
     * example, 14:15:09 prints as 02:15:09.
     */
    @SuppressLint("SimpleDateFormat") private static String getSimpleDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd hh:mm:ss");
        return dateFormat.format(new Date());
    }
}
