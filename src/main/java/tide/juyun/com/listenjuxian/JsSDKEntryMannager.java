/*
 * Logs a user into a remote SDK service by sending the stored user fields in a GET request to
 * NetApi.URL_SDK_LOGIN. start and startListenCenter first copy the caller's context and fields
 * into static state, then fire the request. The response callbacks read that same static context,
 * so a later call replaces it for any reply still pending. start also saves the back flag under
 * jushi_app_back and opens MainActivitySecond on a 200 status; startListenCenter only parses the
 * reply and shows errors. Two static listener fields are set through single-slot setters.
 */
package tide.juyun.com.listenjuxian;

import android.content.Context;
import android.content.Intent;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import tide.juyun.com.http.NetApi;
import tide.juyun.com.listenjuxian.model.Music;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.ui.activitys.MainActivitySecond;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

public class JsSDKEntryMannager {
    /**
     * Context used for toasts and navigation in the callbacks; as a static field it keeps the last
     * context passed in.
     */
    private static Context mContext;

    /**
     * Request parameters; they hold empty strings until start or startListenCenter sets them, so
     * calling loginService directly first sends empty values.
     */
    private static String mUserid = "";
    private static String mPhone = "";
    private static String mNick = "";
    private static String mFlag = "";
    private static String mAvatar = "";

    public static void start(Context context, String userid,String phone,String nick,String flag,String avatar,boolean isShowback) {
        mContext = context;
        mUserid = userid;
        mPhone = phone;
        mAvatar = avatar;
        mNick = nick;
        mFlag = flag;
        // Saved through the application context from Utils, not the passed one, and before the
        // request is sent.
        SharePreUtil.saveBoolean(Utils.getContext(), "jushi_app_back", isShowback);
        // Must follow the field assignments above, since the request reads the static fields at
        // call time.
        loginService();
    }
    public static void startListenCenter(Context context, String userid,String phone,String nick,String flag,String avatar) {
        mContext = context;
        mUserid = userid;
        mPhone = phone;
        mAvatar = avatar;
        mNick = nick;
        mFlag = flag;
        loginListenCenter();
    }
    // 播放器------------------------------------------------------------------------------------------

    private Music mMusic;



    // 登录------------------------------------------------------------------------------------------
    public static OnGotoLoginListener listener;

    public static void loginService() {
        // Sends the five stored fields as request parameters; the reply decides whether the main
        // screen opens.
        Utils
                .OkhttpGet()
                .url(NetApi.URL_SDK_LOGIN)
                .addParams("phone", mPhone)
                .addParams("nick", mNick)
                .addParams("userid", mUserid)
                .addParams("flag", mFlag)
                .addParams("avatar", mAvatar)
                .build()
                .execute(new StringCallback() {
                    // Any transport failure shows the same generic network error toast, and
                    // nothing is retried.
                    @Override
                    public void onError(Call call, Exception e) {
                        //记得添加网络判断

                        Utils.showToast(mContext, "网络异常");
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("入口","登陆返回的数据:"+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String message = jsonObject.getString("message");
                            int status = jsonObject.getInt("status");
                            // message and status are required; if either key is missing, getString
                            // or getInt throws JSONException, caught below, and no toast or
                            // navigation happens.
                            if (status == 200)
                            {
                                // All four result fields must be present, or the JSONException
                                // skips startActivity; their values are not used further here.
                                JSONObject result = jsonObject.getJSONObject("result");
                                String nick = result.getString("nick");
                                int uid = result.getInt("uid");
                                String phone = result.getString("phone");
                                int vip = result.getInt("vip");

                                //登陆成功,进入主界面
                                Intent intent =  new Intent(mContext, MainActivitySecond.class);
                                mContext.startActivity(intent);
                            }
                            else {
                                // A non-200 status shows the server's message text to the user.
                                Utils.showToast(mContext, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void loginListenCenter() {
        // Same request and parsing as loginService, but a 200 status leads to no navigation.
        Utils
                .OkhttpGet()
                .url(NetApi.URL_SDK_LOGIN)
                .addParams("phone", mPhone)
                .addParams("nick", mNick)
                .addParams("userid", mUserid)
                .addParams("flag", mFlag)
                .addParams("avatar", mAvatar)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        //记得添加网络判断

                        Utils.showToast(mContext, "网络异常");
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("入口","登陆返回的数据:"+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String message = jsonObject.getString("message");
                            int status = jsonObject.getInt("status");
                            if (status == 200)
                            {
                                JSONObject result = jsonObject.getJSONObject("result");
                                String nick = result.getString("nick");
                                int uid = result.getInt("uid");
                                String phone = result.getString("phone");
                                int vip = result.getInt("vip");
                            }
                            else {
                                Utils.showToast(mContext, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores one listener; a new call replaces the previous one rather than adding to it.
     */
    public static void setOnLoginListener(OnGotoLoginListener mListener) {
        listener = mListener;
    }

    // 添加播放暂停监听
    public static OnPlayerEventListener eventListener ;
    /**
     * Same single-slot rule: the latest listener replaces any earlier one.
     */
    public static void addSetPlayerLinsetnter(OnPlayerEventListener listener){
        eventListener = listener;
    }



}
