/*
 * Static helpers that send a selected channel or live item to the right screen or SDK.
 * startTingShu passes the stored user profile and the channel's list URL to the JsSDKEntryMannager
 * singleton, or opens LoginNewActivity when no login is stored. BottomBarSelect sets the
 * status-bar text colour and picks the Fragment for a bottom-bar position, calling startTingShu
 * for type "1" channels. The two startJxLiveManager overloads read the same stored profile and
 * open JxLiveManager's live home for a numeric live id. All user data comes from SharePreUtil keys
 * such as login_state, userid, username and avatar.
 */
package tide.juyun.com.startcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.live.calberia.juxian.JxLiveManager;

import java.util.List;

import listen.juyun.com.JsSDKEntryMannager;

import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.fragment.CompanyHomeFragment;
import tide.juyun.com.ui.fragment.DefaultFragment;
import tide.juyun.com.ui.fragment.NewsFragmentIndicator;
import tide.juyun.com.ui.fragment.NewsFragmentIndicatorImg;
import tide.juyun.com.ui.fragment.NewsFragmentIndicatorOther;
import tide.juyun.com.ui.fragment.ReportFragment;
import tide.juyun.com.ui.fragment.WebviewFragment;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

public class StartSDKUtils {

    /**
     * Checks the stored login flag first. Only a stored true login_state pushes user info and the
     * channel into the SDK; otherwise the user is sent to log in and no SDK state is set.
     */
    public static void startTingShu(Activity mContext, CategoryMore categoryMore) {
        if (SharePreUtil.getBoolean(mContext, "login_state",
                false)) {
            // Chained setters on the shared SDK instance: user id, phone, name, the fixed value
            // "1", avatar and true, then the channel's list URL and title, then start state 3.
            // Missing preference values fall back to empty strings.
            JsSDKEntryMannager.getInstance(mContext)
                    .setUserInfo(SharePreUtil.getString(mContext,
                            "userid", ""),
                            SharePreUtil.getString(mContext,
                                    "userphone", ""),
                            SharePreUtil.getString(mContext,
                                    "username", ""),
                            "1",
                            SharePreUtil.getString(mContext, "avatar",
                                    ""), true)
                    .setMuSicUrl(categoryMore.getListUrl(),
                            categoryMore.getTitle(), false)
                    .setStartState(3);
            // Runs after the chain, so the service starts with the user and the music URL already
            // set on the instance.
            JsSDKEntryMannager.loginNewService();
        } else {
            //跳转到登录界面
            mContext.startActivity(new Intent(mContext, LoginNewActivity.class));
        }
    }

    /**
     * Returns null for a type "1" channel, because startTingShu handles it and no fragment is
     * made. The branch order decides ties: type "1" beats an http link, which beats company, which
     * beats report, and only then does type pick the news list variant.
     */
    public static Fragment BottomBarSelect(Activity mContext, int type, boolean is_topstyle_white, int position, List<CategoryMore> newsList, String mSecondcategory) {
        Fragment mfragment=null;
        if (is_topstyle_white) {//状态栏灰色
            Utils.setStatusTextColor(true, mContext);
        } else {
            Utils.setStatusTextColor(false, mContext);
        }
        // A null or empty list, or a position at or past its size, gives a DefaultFragment; for
        // example, position 3 with 3 channels falls here. Negative positions are not checked.
        if (newsList != null && newsList.size() > 0
                && position < newsList.size()) {
            CategoryMore categoryMore = newsList.get(position);
            if (categoryMore.getType() != null
                    && categoryMore.getType().equals("1")) {
                //有视频或听书跳转到听书那里去
                StartSDKUtils.startTingShu(mContext,
                        categoryMore);
            } else if (categoryMore != null
                    && !TextUtils.isEmpty(categoryMore
                    .getListUrl())
                    && categoryMore.getListUrl().startsWith(
                    "http")) {

                /*
                 * 外链使用WebviewFragment
                 */
                categoryMore.setExlink(true);
                // Any list URL starting with "http", so https as well, is shown in a
                // WebviewFragment after the channel is marked as an external link.
                mfragment=WebviewFragment.getInstance(categoryMore.getListUrl(), true);
            } else if (categoryMore.isCompany()) {
                mfragment = CompanyHomeFragment.getInstance(
                        position,
                        newsList.get(
                                position)
                                .getListUrl(),
                        true);
            }else if (categoryMore.isBaoliao()) {
                mfragment = ReportFragment.getInstance(
                        newsList.get(position)
                                .getListUrl(),
                        false,
                        true, newsList.get(position).getChannelID());
            } else {
                // Types 0 and 1 pass the channel count to their fragment. Any other type uses
                // NewsFragmentIndicatorOther, which takes mSecondcategory in place of the count.
                if (type == 0) {
                    mfragment = NewsFragmentIndicator.getInstance(
                            position,
                            newsList.get(
                                    position)
                                    .getListUrl(),
                            newsList.get(
                                    position)
                                    .isCompany(),
                            newsList.size());
                }else if (type == 1) {
                    mfragment = NewsFragmentIndicatorImg.getInstance(
                            position,
                            newsList.get(
                                    position)
                                    .getListUrl(),
                            newsList.get(
                                    position)
                                    .isCompany(),
                            newsList.size());
                } else {
                    mfragment = NewsFragmentIndicatorOther.getInstance(position, newsList.get(position).getListUrl(), newsList.get(position).isCompany(), mSecondcategory);
                }
            }
        }else {
            mfragment = new DefaultFragment();
        }
        return mfragment;
    }

    /*
       * 新闻直播
       */
    public static void startJxLiveManager(Context mContext, NewsBean mNewBean) {
        String avatar = SharePreUtil.getString(
                mContext, "avatar", "");
        // An empty avatar, or the literal text "null", is replaced with the placeholder "moren",
        // the same value used below as the username fallback.
        if (TextUtils.isEmpty(avatar) || avatar.equals("")
                || avatar.equals("null")) {
            avatar = "moren";
        }
        // The live id stays 0 when the bean's juxian id is empty. Otherwise it must parse as an
        // int, so "1024" gives 1024 and non-numeric text throws NumberFormatException.
        int actid = 0;
        if (!mNewBean.getJuxian_liveid().isEmpty()) {
            actid = Integer.parseInt(mNewBean
                    .getJuxian_liveid());
        }
        JxLiveManager manager=JxLiveManager.getInstance(mContext);
        // userid defaults to "0" when none is stored; the empty string and true are passed through
        // unchanged.
        manager.startLiveHome(mContext,actid,
                SharePreUtil.getString(mContext,
                        "username", "moren"),
                avatar,
                SharePreUtil.getString(mContext,
                        "userid", "0"),
                "", true);
    }

    /**
     * Works like the bean overload but parses id directly, so an empty or non-numeric id throws
     * NumberFormatException instead of defaulting to 0.
     */
    public static void startJxLiveManager(Context mContext, String id) {
        String avatar = SharePreUtil.getString(
                mContext, "avatar", "");
        if (TextUtils.isEmpty(avatar) || avatar.equals("")
                || avatar.equals("null")) {
            avatar = "moren";
        }
        JxLiveManager manager=JxLiveManager.getInstance(mContext);
        manager.startLiveHome(mContext,Integer.parseInt(id),
                SharePreUtil.getString(mContext,
                        "username", "moren"),
                avatar,
                SharePreUtil.getString(mContext,
                        "userid", "0"),
                "", true);
    }
}
