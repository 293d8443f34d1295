/*
 * Logs a user into the listening service with an HTTP GET and then opens one of its screens. The
 * user fields, the screen code, the URL and title, and the Context are all static, so the instance
 * from getInstance is only a handle for chaining setters. setUserInfo, setStartState and
 * setMuSicUrl must run before start, because the login request and its callback read those fields.
 * The three login methods send the same parameters but differ in what they save to SharePreUtil
 * and which activity they open on reply. showInfo and startPlayList use a price or a URL to choose
 * between the player, the list and the VIP screen.
 */
package listen.juyun.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zhy.http.okhttp.callback.StringCallback;

import listen.juyun.com.app.JSMyApplication;
import tide.juyun.com.listenjuxian.model.Music;
import listen.juyun.com.fmlisten.service.OnPlayerEventListener;
import tide.juyun.com.listenjuxian.ToastUtils;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.ListenHomeActivity;
import listen.juyun.com.listen.activity.ListenPersonActivity;
import listen.juyun.com.listen.activity.LoginNewsActivity;
import listen.juyun.com.listen.activity.MusicListActivity;
import listen.juyun.com.listen.activity.MyVIPActivity;
import listen.juyun.com.listen.activity.PlayingActivity;
import listen.juyun.com.listen.bean.HistoryBean;
import listen.juyun.com.listen.bean.ListenHomeBean;
import listen.juyun.com.listen.bean.MusicTypeListBean;
import tide.juyun.com.listenjuxian.OnGotoLoginListener;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class JsSDKEntryMannager {
    /**
     * The single shared instance, created lazily in getInstance and returned by every chaining
     * setter.
     */
    private static JsSDKEntryMannager jsSDKEntryMannager;
    /**
     * Used to build and start every Intent and for SharePreUtil. getInstance, startPlayList,
     * start, startListenCenter and showInfo each replace it, so the Context from the most recent
     * of these calls is the one used.
     */
    private static Context mContext;
    /**
     * The login request parameters start as empty strings, so a request sent before setUserInfo or
     * start carries empty values.
     */
    private static String mUserid = "";
    private static String mPhone = "";
    private static String mNick = "";
    private static String mFlag = "";
    private static String mAvatar = "";
    /**
     * loginNewService passes this to PlayingActivity or MusicListActivity. loginvip and showInfo
     * also read it, and startPlayList overwrites it with the part before '#'.
     */
    private static String mUrl = "";
    private static String mTitle = "";
    /**
     * Read by loginNewService after a successful login. Any value outside 0 to 3 opens no screen.
     */
    private static int mState = 0;
    /**
     * Saved under jushi_app_back only when mState is 0.
     */
    private static boolean mIsShowback;
    /**
     * These four hold the values from the login reply's result object and are overwritten on every
     * status-200 response.
     */
    private static String nick;
    private static int uid;
    private static String phone;
    private static int vip;
    /**
     * Only loginService fills this, from result.avatar.
     */
    private static String avatar ="";
    private Music Mmusic;
    private static String TAG = "JsSDKEntryMannager";
    /**
     * Set through setOnLoginListener and exposed as a public static field.
     */
    public static OnGotoLoginListener listener;
    public static OnPlayerEventListener eventListener;

    /**
     * Double-checked creation under the class lock makes one instance. The Context is replaced on
     * every call, even when the instance already exists.
     */
    public static JsSDKEntryMannager  getInstance(Context context) {
        if (jsSDKEntryMannager == null) {
            synchronized (JsSDKEntryMannager.class) {
                if (jsSDKEntryMannager == null) {
                    jsSDKEntryMannager = new JsSDKEntryMannager();
                }
            }
        }
        mContext = context;
        return jsSDKEntryMannager;
    }

    /**
     * Writes only static fields, so the values last until they are overwritten. Returns the
     * singleton so calls can be chained.
     */
    public JsSDKEntryMannager setUserInfo(String userId, String phone, String nick, String flag, String avatar,boolean isShowback) {
        mUserid = userId;
        mPhone = phone;
        mAvatar = avatar;
        mNick = nick;
        mFlag = flag;
        mIsShowback = isShowback;
        return jsSDKEntryMannager;
    }

    /**
     * 设置状态
     * 0：  听力中心
     * 1：  个人中心
     * 2：  播放详情
     * 3：  列表
     */
    public JsSDKEntryMannager setStartState(int state) {
        mState = state;
        return jsSDKEntryMannager;
    }


    /**
     * For state 2 the url is passed to PlayingActivity under "url". For state 3 it is passed to
     * MusicListActivity under "category". The from flag is stored in mfrom.
     */
    public JsSDKEntryMannager setMuSicUrl(String url, String title, boolean from) {
        mUrl = url;
        mTitle = title;
        mfrom = from;
        return jsSDKEntryMannager;
    }


    /**
     * The request runs asynchronously and start returns at once. The callback reads mState, mUrl
     * and mTitle when the reply arrives, so changing them after start still changes which screen
     * opens and with what extras.
     */
    public JsSDKEntryMannager start() {
        loginNewService();
        return jsSDKEntryMannager;
    }


    /**
     * 登录
     */
    public static void loginNewService() {
        // The parameters are read from the static fields at the moment the request is built.
        Utils.OkhttpGet()
                .url(NetApi.URL_SDK_LOGIN)
                .addParams("phone", mPhone)
                .addParams("nick", mNick)
                .addParams("userid", mUserid)
                .addParams("flag", mFlag)
                .addParams("avatar", mAvatar)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast and opens no screen.
                        Utils.showToast(mContext, "网络异常");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG+"入口", "登陆返回的数据:" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s.toString());
                            // getString and getInt throw if message or status is missing, so
                            // control goes to the catch block and no screen opens.
                            String message = jsonObject.getString("message");
                            int isresult = jsonObject.getInt("status");
                            // Any status other than 200 shows the server's message instead of
                            // opening a screen.
                            if (isresult == 200) {
                                JSONObject result = jsonObject.getJSONObject("result");
                                nick = result.getString("nick");
                                uid = result.getInt("uid");
                                phone = result.getString("phone");
                                vip = result.getInt("vip");
                                // The user is saved under nick_name, uid, phone and vip. loginvip
                                // later reads vip with a default of -1.
                                SharePreUtil.saveString(mContext,"nick_name",nick);
                                SharePreUtil.saveInt(mContext,"uid",uid);
                                SharePreUtil.saveString(mContext,"phone",phone);
                                SharePreUtil.saveInt(mContext,"vip",vip);

                                // isNull is true when the key is absent or JSON null, and then
                                // nothing is saved. If the key holds an empty string or the text
                                // "null", the caller's avatar is saved instead.
                                if(!result.isNull("mAvatar")) {
                                    if(result.getString("mAvatar").isEmpty()||result.getString("mAvatar").equals("null")) {
                                        SharePreUtil.saveString(mContext, "mAvatar", mAvatar);
                                    } else {
                                        SharePreUtil.saveString(mContext, "mAvatar", result.getString("mAvatar"));
                                    }
                                }
                                // Example: after setStartState(2) and setMuSicUrl(u, t, false),
                                // PlayingActivity opens with url u, title t, the server uid as id
                                // and the caller's avatar as photo.
                                if (mState == 0) {//听力中心
                                    // Stored through the app-wide Context from Utils, not through
                                    // mContext.
                                    SharePreUtil.saveBoolean(Utils.getContext(), "jushi_app_back", mIsShowback);
                                    Intent intent = new Intent(mContext, ListenHomeActivity.class);
                                    mContext.startActivity(intent);
                                } else if (mState == 1) {//个人中心
                                    Intent intent = new Intent(mContext, ListenPersonActivity.class);
                                    mContext.startActivity(intent);

                                } else if (mState == 2) {//播放详情
                                    Intent intent = new Intent(mContext, PlayingActivity.class);
                                    intent.putExtra("url", mUrl);
                                    intent.putExtra("title", mTitle);
                                    intent.putExtra("id",uid);
                                    intent.putExtra("photo",mAvatar);
                                    mContext.startActivity(intent);
                                } else if (mState == 3) {//播放列表
                                    Intent intent = new Intent(mContext, MusicListActivity.class);
                                    // The list screen receives mUrl under the key category, not
                                    // url.
                                    intent.putExtra("category", mUrl);
                                    intent.putExtra("title", mTitle);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                Utils.showToast(mContext,message);
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed, and the user sees nothing.
                            e.printStackTrace();
                        }

                    }
                });

    }


    public static void startPlayMusic(Activity mContext, String url, String title, String id, String photo) {

    }


    private static boolean mfrom;

    /**
     * 播放列表
     *
     * @param context
     * @param url
     */
    public static void startPlayList(Context context, String url) {
        mContext = context;
        // Example: "abc#Rock" sets mUrl to "abc" and title to "Rock", then opens
        // MusicListActivity. For "abc" or "abc#", split drops trailing empty strings and returns
        // one part, so title stays null and nothing opens.
        String str[] = url.split("#");
        mUrl = str[0];
        String title = null;
        if (mUrl != null) {
            if (str.length > 1 && str[1] != null) {
                title = str[1];
            }

            if (title != null) {
                Intent intent = new Intent(mContext, MusicListActivity.class);
                intent.putExtra("url", mUrl);
                intent.putExtra("title", title);
                mContext.startActivity(intent);
            }

        } else {
           ToastUtils.show("地址有误！");
        }


    }

    /**
     * The login check comes first. Only a logged-in user whose stored vip is exactly 1 reaches
     * PlayingActivity with the shared mUrl. A missing vip reads as -1 and, like any other value,
     * leads to MyVIPActivity.
     */
    public static void loginvip() {
        if (!JSMyApplication.getLoginStatus()) {
            ToastUtils.show("请先登录");
            Intent intent = new Intent(mContext, LoginNewsActivity.class);
            mContext.startActivity(intent);
            return;
        }
        if (SharePreUtil.getInt(mContext, "vip", -1) == 1) {
            Intent intent1 = new Intent(mContext, PlayingActivity.class);
            intent1.putExtra("url", mUrl);
            mContext.startActivity(intent1);
        }else {
            ToastUtils.show("开通VIP，免费畅听！");
            Intent intent1 = new Intent(mContext, MyVIPActivity.class);
            mContext.startActivity(intent1);
        }
    }


    /**
     * Unlike the chained setters, this static variant saves isShowback immediately and calls
     * loginService, which uses its own preference keys.
     */
    public static void start(Context context, String userId, String phone, String nick, String flag, String avatar,boolean isShowback) {
        mContext = context;
        mUserid = userId;
        mPhone = phone;
        mAvatar = avatar;
        mNick = nick;
        mFlag = flag;
        SharePreUtil.saveBoolean(Utils.getContext(), "jushi_app_back",isShowback);
        loginService();

    }

    /**
     * 登录
     */
    public static void loginService() {
        Utils.OkhttpGet()
                .url(NetApi.URL_SDK_LOGIN)
                .addParams("phone", mPhone)
                .addParams("nick", mNick)
                .addParams("userid", mUserid)
                .addParams("flag", mFlag)
                .addParams("avatar", mAvatar)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the other two login methods, a network error still opens the home
                        // screen.
                        Utils.showToast(mContext, "网络异常");
                        Intent intent = new Intent(mContext, ListenHomeActivity.class);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG+"入口", "loginService登陆返回的数据:" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s.toString());
                            String message = jsonObject.getString("message");
                            int isresult = jsonObject.getInt("status");
                            if (isresult == 200) {
                                JSONObject result = jsonObject.getJSONObject("result");
                                nick = result.getString("nick");
                                uid = result.getInt("uid");
                                phone = result.getString("phone");
                                vip = result.getInt("vip");
                                avatar = result.getString("avatar");
                                // The user is saved under nick_name, username, userid (as text),
                                // userphone and vip. These keys differ from loginNewService's, and
                                // the user is also marked as logged in.
                                SharePreUtil.saveString(mContext,"nick_name",nick);
                                SharePreUtil.saveString(mContext,"username",nick);
                                SharePreUtil.saveString(mContext,"userid",uid+"");
                                SharePreUtil.saveString(mContext,"userphone",phone);
                                SharePreUtil.saveInt(mContext,"vip",vip);
                                // The avatar is saved only when it is non-empty. Otherwise the
                                // previously stored avatar is kept.
                                if (avatar != null && !avatar.isEmpty())
                                SharePreUtil.saveString(mContext,"avatar",avatar);
                                Utils.setLoginStatus(true);
                                // With flag "1", the home screen is also started inside the
                                // success branch.
                                if(mFlag.equals("1")) {
                                    Intent intent = new Intent(mContext, ListenHomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    mContext.startActivity(intent);
                                }
                            }
                            // This runs for every reply that parses without an exception, whatever
                            // its status. NEW_TASK allows starting from a non-Activity Context,
                            // and CLEAR_TASK removes the activities already in that task.
                            Intent intent = new Intent(mContext, ListenHomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Sends the same request as start but does not save isShowback.
     */
    public static void startListenCenter(Context context, String userId, String phone, String nick, String flag, String avatar){
        mContext = context;
        mUserid = userId;
        mPhone = phone;
        mAvatar = avatar;
        mNick = nick;
        mFlag = flag;

        loginListenCenter();
    }

    /**
     * 登录
     */
    public static void loginListenCenter() {
        Utils.OkhttpGet()
                .url(NetApi.URL_SDK_LOGIN)
                .addParams("phone", mPhone)
                .addParams("nick", mNick)
                .addParams("userid", mUserid)
                .addParams("flag", mFlag)
                .addParams("avatar", mAvatar)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "网络异常");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e("入口", "登陆返回的数据:" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s.toString());
                            String message = jsonObject.getString("message");
                            int isresult = jsonObject.getInt("status");
                            if (isresult == 200) {
                                JSONObject result = jsonObject.getJSONObject("result");
                                nick = result.getString("nick");
                                uid = result.getInt("uid");
                                phone = result.getString("phone");
                                vip = result.getInt("vip");
                                // Unlike the other two login methods, this one does not write the
                                // returned user to SharePreUtil.
                                Intent intentListen = new Intent(mContext, ListenPersonActivity.class);
                                mContext.startActivity(intentListen);
                            } else {
                                Utils.showToast(mContext,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }






    /**
     * A null object does nothing. For Music and MusicTypeListBean, a non-null price other than "0"
     * goes through loginvip. Otherwise PlayingActivity opens with the shared mUrl, not a URL from
     * the object.
     */
    public static void showInfo(Context context,Object object) {
        mContext = context;
        if (object != null) {
            if(object instanceof Music){
                Music music = (Music) object;
                // The price is compared as text. Example: "0" or null plays for free, but "0.00"
                // or "9.9" goes through the login and vip checks.
                if (music.getPrice()!= null && !music.getPrice().equals("0")) {
                    loginvip();
                } else {
                    ToastUtils.show("免费");
                    Intent intent = new Intent(mContext, PlayingActivity.class);
                    intent.putExtra("url", mUrl);
                    mContext.startActivity(intent);
                }
            }else if(object instanceof HistoryBean.ListBean){
                HistoryBean.ListBean  listBean= (HistoryBean.ListBean)object;
            }
            else if(object instanceof MusicTypeListBean){
                MusicTypeListBean  listBean=  (MusicTypeListBean) object;
                if (listBean.getPrice() != null && !listBean.getPrice().equals("0")) {
                    loginvip();
                } else {
                    ToastUtils.show("免费");
                    Intent intent = new Intent(mContext, PlayingActivity.class);
                    intent.putExtra("url", mUrl);
                    mContext.startActivity(intent);
                }
            }
            else if(object instanceof ListenHomeBean.CarouselBean){
                ListenHomeBean.CarouselBean  carouselBean=  (ListenHomeBean.CarouselBean) object;
            }else if(object instanceof ListenHomeBean.ListBean.TopBean){
                ListenHomeBean.ListBean.TopBean  topBean=  (ListenHomeBean.ListBean.TopBean) object;
            }


        }
    }



    /**
     * Replaces any earlier listener, so only one is held.
     */
    public static void setOnLoginListener(OnGotoLoginListener mListener) {
        listener = mListener;
    }
    /**
     * Replaces any earlier player listener, so only one is held.
     */
    public static void addSetPlayerLinsetnter(OnPlayerEventListener listener) {
        eventListener = listener;
    }


}
