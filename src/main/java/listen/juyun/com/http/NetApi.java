/*
 * Holds the HTTP endpoint addresses, each made by appending a path to one of a few base URLs. Most
 * bases read the system property app.server.url with a built-in default, so setting it redirects
 * all of those endpoints at once; the rest build on AutoPackageConstant.HOME_URL. The constants
 * are static final and computed once during class initialization, so the property must be set
 * before any of them is read. Later changes reach only fresh calls to the getters. Each nested
 * interface initializes separately, on first access to its own fields.
 */
package listen.juyun.com.http;

import listen.juyun.com.constants.AutoPackageConstant;

/**
 * @desc: http请求接口列表
 */

public class NetApi {

    //===============================    静态地址     ============================================\\
    public static String getHomeURL(){
        // Base for static JSON and HTML resources, and also the root that getJSPURL builds on.
        return AutoPackageConstant.HOME_URL;
    }
    public static String getPHPURL(){
        // Appends the versioned folder straight after the property value, so the value needs a
        // trailing slash: a base ending in / gives base + apiv3.4/login.php for USER_LOGIN.
        return System.getProperty("app.server.url", "http://service.example/") + "apiv3.4/";
    }
    /**
     * Reads the same property as getPHPURL but adds no versioned folder, for pages that sit at the
     * server root.
     */
    public static String getPHPURLNEW(){ return System.getProperty("app.server.url", "http://service.example/"); }
    /**
     * JSP endpoints live in an api/ folder under HOME_URL, so they ignore app.server.url entirely.
     */
    public static String getJSPURL(){ return AutoPackageConstant.HOME_URL+"api/"; }
    /**
     * Reads the same property as the other getters with its own default, so once the property is
     * set it returns the same string as getPHPURLNEW.
     */
    public static String getHomesURL(){return System.getProperty("app.server.url", "http://media.example/");}

    public static final String LOGOUT = getPHPURL() + "logout.php";
    public static final String URL_UPLOAD_PHOTO = getPHPURL() + "file_upload.php";
    /**
     * Photo and video uploads resolve to the same address, so any difference between them must
     * travel in the request itself.
     */
    public static final String URL_UPLOAD_VIDEO = getPHPURL() + "file_upload.php";

    public static final String NOTIFY_USERINFO = getPHPURL()+"userinfo_modify.php";
    public static final String URL_BINDING_PHONE_THIRD = getPHPURL()+ "third_register.php";
    /**
     * No base is prepended, so this is a relative path that the caller has to join to a base.
     */
    public static final String GRADE = "include/grade.shtml";

    /**
     * Paths are appended verbatim, double slash included; nothing in this class normalizes the
     * strings.
     */
    public static final String START_PIC_URL = getHomeURL()+"startpic//start_pic.json";

    /**
     * ====================    用户相关      =======================
     */
    public static  final  String TOKEN="YOUR_TOKEN";

    /**
     * A JSP endpoint, so its host follows HOME_URL rather than app.server.url.
     */
    public static final  String USER_IMFORMATION=getJSPURL()+"userinfo.jsp";//用户详细信息

    public static  final  String USER_REGISTER=getPHPURL()+"register.php";//注册页面

    public static final String USER_LOGIN = getPHPURL() + "login.php";//登录

    public static  final  String USER_FINDPASSWORD=getPHPURL()+"user_update.php";//找回密码

    /**
     * Resolves to exactly the same address as LOGOUT.
     */
    public static  final  String  URL_CANCLE=getPHPURL()+"logout.php"; //注销登录

    public static final String URL_GET_CODE = getPHPURL() + "code.php"; //获取验证码

    /**
     * Built from the property directly instead of getPHPURL, so it gets neither the versioned
     * folder nor the shared default host.
     */
    public static final String ARTICLE_DETAIL=System.getProperty("app.server.url", "http://203.0.113.10:32776/") + "a/a/a/content_36.shtml"; //文章详情


    public interface LoginVerify {
        /**
         * Ends in a question mark so callers can append a query string directly; USER_NAME and
         * SESSION are key strings kept beside it.
         */
        public static final String LOGIN_VERIFY_URL = getPHPURL()+"login_verify.php?";
        public static final String USER_NAME = "username";
        public static final String SESSION = "session";
    }

    /**
     * Shares only the login script name with USER_LOGIN: this one sits on the JSP base, USER_LOGIN
     * on the versioned PHP base.
     */
    public static final String URL_SDK_LOGIN = getJSPURL()+"login.jsp";
    public static final String TOPIC_LIST = getPHPURL()+"topic_list.php";
    public static final String THIRD_UNBIND = getPHPURL()+"third_unbundling.php";
    //search
    public static final String SEARCH = getJSPURL()+"search.jsp";
    //头条功能
    public static  final  String URL_FAVOR_LIST=getJSPURL()+"jiecheng_Collect_list.jsp";//收藏列表

    public static  final  String URL_FAVOR=getJSPURL()+"collect.jsp";//添加收藏
    public static final String URL_COMMENT=getJSPURL()+"comment.jsp";//发布评论

    public static final String GET_ARTICAL_INFO =getPHPURL()+"get_article_info.php"; //获取资讯详情
    public static final String ARTICAL_IS_COLLECTION =getJSPURL()+"has_collect.jsp"; //资讯文章是否被收藏
    public static final String DELETE_COLLECT_URL =getJSPURL()+"jicheng_deleteCollect.jsp";
    //收藏中历史资讯删除
    public static final String DELETE_HISTORY_URL =getJSPURL()+"del_history.jsp";
    //收藏中监听部分删除
    public static final String LISTEN_DELETE_COLLECT_URL =getJSPURL()+"del_collect.jsp";
    //浏览记录接口
    public static  String READ_HISTORY_LIST=getJSPURL()+"my_history.jsp";
    /**
     * Static JSON on HOME_URL, so the update check does not depend on app.server.url.
     */
    public static final String URL_UPDATE = getHomeURL()+"app//app_update.json";//升级

    public static final String COMMENT_LIST = getJSPURL()+"comment_list.jsp"; //获取评论列表

    public static final String SEARCH_LIST = getJSPURL()+"esVideo_api.jsp"; //正常搜索

    public static final String TOPIC_COMMENT_LIST = getPHPURL()+"topiccomment_list.php"; //话题评论列表

    public static final String URL_FEEDBACK = getPHPURL()+"feedback.php";
    public static final String HELP = getHomeURL()+"user//help.html";

    /**
     * Uses the unversioned base: with the property set to a base ending in /, this gives base +
     * product//about.html, with no apiv3.4 folder.
     */
    public static final String ABOUT_US= getPHPURLNEW()+"product//about.html";;

    public static final String DIANZHAN= getJSPURL()+"zancomment.jsp";;

    //帖子评论发布
    public static final String TOPIC_COMMENT= getPHPURL()+"topiccomment.php";;

    //帖子发布
    public static final String TOPIC_SUBMIT= getPHPURL()+"topic_submit.php";;

    //发帖的版块列表
    public static final String TOPIC_CATEGORY= getPHPURL()+"topic_category.php";;

    //可以关注的分类
    public static final String TOPIC_CANWATCH= getPHPURL()+"topic_canwatch.php";

    /**
     * The topic endpoints all share the versioned PHP base, so changing the folder in getPHPURL
     * moves every one of them together.
     */
    public static final String TOPIC_ZAN_LIST= getPHPURL()+"topic_zan_list.php";
    public static final String TOPIC_ZAN= getPHPURL()+"topic_zan.php";
    public static final String TOPIC_HOT_LIST= getPHPURL()+"topic_hot_list.php";
    public static final String TOPIC_HOT_CATEGORY= getPHPURL()+"topic_hot_category.php";
    public static final String TOPIC_CATEGORY_LIST= getPHPURL()+"topic_category_list.php";
    public static final String TOPIC_PLATEHOME= getPHPURL()+"topic_platehome.php";
    public static final String TOPIC_PLATEHOME_LIST= getPHPURL()+"topic_platehome_list.php";
    public static final String TOPIC_WATCH= getPHPURL()+"topic_watch.php";

    public static final String TOPIC_MINE_MSG= getPHPURL()+"topic_mine_info.php";
    public static final String TOPIC_OTHER_MSG= getPHPURL()+"topic_other_info.php";
    public static final String POST_MINE= getPHPURL()+"topic_mine_list.php";
    public static final String POST_OTHER= getPHPURL()+"topic_other_list.php";
    public static final String TOPIC_FREIEND_WATCH= getPHPURL()+"topic_friend_watch.php";
    public static final String TOPIC_USER_INFO= getPHPURL()+"topic_user_info.php";

    public static final String TOPIC_LIST_WATCH= getPHPURL()+"topic_list_watch.php";
    public static final String TOPIC_FRIEND_LIST= getPHPURL()+"topic_friend_list.php";

    //我的关注
    public static final String TOPIC_WATCH_INFO= getPHPURL()+"topic_watch_info.php";
    public static final String TOPIC_MYPHOTO_LIST= getPHPURL()+"topic_myphoto_list.php";
    public static final String TOPIC_OTHERPHOTO_LIST= getPHPURL()+"topic_otherphoto_list.php";//相册

    public static final String TOPIC_MSG_LIST= getPHPURL()+"topic_msg_list.php";
    public static final String TOPIC_MSGMYCOMMENT_LIST= getPHPURL()+"topic_msgmycomment_list.php";
    public static final String TOPIC_MSGMYMONEY_LIST= getPHPURL()+"topic_msgmymoney_list.php";
    public static final String TOPIC_MSGMYZAN_LIST= getPHPURL()+"topic_msgmyzan_list.php";

    public static final String TOPIC_DELETE= getPHPURL()+"topic_delete.php";

    public static final String HISTORY= getJSPURL()+"history.jsp";
    //相关推荐接口
    public static final String RELATIVE_NEWS= getPHPURL()+"relation_news.php";
    /**
     * The baoliao scripts here cover list, content, delete and submit, all on the same versioned
     * base.
     */
    public static final String URL_NEWTHINGS=getPHPURL()+"baoliao_list.php";

    public static final String URL_NEWTHINGS_DETAIL=getPHPURL()+"baoliao_content.php";
    //删除新鲜事
    public static final String DELETE_BAOLIAO_URL=getPHPURL()+"baoliao_delete.php";
    //我的消息接口
    public static final String MY_MESSAGE=getPHPURL()+"my_message.php";

    public static final String URL_NEWTHINGS_WRITE=getPHPURL()+"baoliao_submit.php";

    /**
     * Like status and like action are separate JSP scripts on the HOME_URL-derived base.
     */
    public static final String ARTICAL_ZAN_STATUS=getJSPURL()+"zanstatus.jsp";
    public static final String ARTICAL_ZAN_DOC=getJSPURL()+"zandoc.jsp";

    //关注
    public static final String COMPANY_CANWATCH=getPHPURL()+"company_canwatch.php";
    public static final String COMPANY_HOME_LIST=getPHPURL()+"company_home_list.php";
    public static final String COMPANY_WATCH=getPHPURL()+"company_watch.php";
    public static final String COMPANY_WATC_STATUS=getPHPURL()+"company_watch_status.php";


    /**
     * Static JSON on HOME_URL, fetched as a file rather than through a script.
     */
    public static final String HOT_KEYWORDS = getHomeURL()+"selecthot/hot_keywords.json";



    //====================================   分享接口   =====================================================
    public static final String TOPIC_SHARE = getPHPURL()+"topic_share.php";

    //====================================   直播部分   =====================================================

    public static final String EPG_LIST = getPHPURL()+"epg_list.php";
    /**
     * The leading slash is appended as it stands, giving apiv3.4//m3u8.php after the versioned
     * folder.
     */
    public static final String M3U8 = getPHPURL()+"/m3u8.php";

    public static final String COLUMN_LIST = getPHPURL()+"column_list.php";
    public static final String PERSONAL_CATEGORY = getPHPURL()+"personal_category.php";
    public static final String PERSONAL_CATEGORY_SUBMIT = getPHPURL()+"personal_category_submit.php";

    /**
     * App configuration is static JSON on HOME_URL and does not depend on app.server.url.
     */
    public static final String APP_CONFIG = getHomeURL()+"config/appconfig.json";
    public static final String GET_BAOLIAO_CATEGORY = getPHPURL()+"get_baoliao_category.php";

    /**
     * HOME_URL is followed by a leading slash, so the separator that results depends on whether
     * HOME_URL already ends in one.
     */
    public static final String USER_REGISTER_PROTOCAL = getHomeURL()+"/privacy//policy.html";



    /**
     * 支付接口
     */

    /** 播放权限 */
    public static  final  String USER_PLAY_PERMISSION = getJSPURL()+"video_play.jsp";
    //频道权限
    public static  final  String USER_TAB_COLUMN = getJSPURL()+"selectoption.jsp";

    /**  UserTabVipInfoModel  VIP */
    public static final  String USER_VIP_COLUMN = getJSPURL()+"ordercombo.jsp";

    public static final  String USER_ORDER = getJSPURL()+"wuxi_order_submit.jsp";

    public static final String USER_PAY_CALLBACK = getJSPURL()+"callback.jsp";

    public static final String USER_ORDER_LIST = getJSPURL()+"order_list.jsp";

    public static final String USER_PRESENTER = getJSPURL()+"present_list.jsp";

    public static final String USER_PAY_STATUS = getJSPURL()+"status.jsp";



    /**
     * 图标地址
     */
    public interface IconUrl {
        /**
         * As an interface field, this is initialized on first access to IconUrl, not when NetApi
         * itself initializes.
         */
        String ICON_URL = getHomeURL()+"aa/pic.json";
    }

    //====================================   首页   =====================================================

    /**
     * 获取主界面频道列表
     */
    public interface MainChannelList {
        /**
         * Initialized in the same way as IconUrl; the channel lists below differ only in the
         * folder under HOME_URL.
         */
        String url = getHomeURL()+"a//channel.json";
    }

    /**
     * 获取首页频道列表
     */
    public interface HomeChannelList {
        String url = getHomeURL()+"a/a//channel_list_1_0.json";
    }

    /**
     * 获取试听频道列表
     */
    public interface AuditionChannellList {
        String url = getHomeURL()+"a/b//channel_list_1_0.json";
    }

    /**
     * 获取便民频道列表
     */
    public interface ServiceChannelList {
        String url = getHomeURL()+"a/c//channel_list_1_0.json";
    }

    /**
     * 获取生活频道列表
     */
    public interface LifeChannelList {
        String url = getHomeURL()+"a/d//channel_list_1_0.json";
    }

    /**
     * 获取button频道列表
     */
    public interface ButtonChannelList {
        /**
         * Unlike its siblings, this path starts with a slash; apart from that it names the same
         * path as ServiceChannelList.
         */
        String url = getHomeURL()+"/a/c/channel_list_1_0.json";
    }

    /**
     * 获取社区频道列表
     */
    public interface CommunityChannelList {
        /**
         * Mixes bases: the channel list comes from HOME_URL while TOPIC_HOME comes from the
         * versioned PHP base, and both initialize with this interface.
         */
        String url = getHomeURL()+"a/e//channel_list_1_0.json";
        //获取话题首页接口
        String TOPIC_HOME = getPHPURL()+"topic_home.php";
    }


    /**
     * 主页
     */
    public static final String LISTEN_HOME = getHomeURL()+"f/channel.json";

    //下载记录
    public static final String LISTEN_LOAD_RECORD = getJSPURL()+"down.jsp";
    //下载记录列表
    public static final String LISTEN_LOAD_RECORD_LIST = getJSPURL()+"my_download.jsp";
    //下载记录的删除
    public static final String LISTEN_LOAD_RECORD_DELETE = getJSPURL()+"del_download.jsp";

    //兑换码
    public static final String LISTEN_CODE_EXCHANGE = getJSPURL()+"exchange.jsp";
    //获取收藏列表
    public static final String LISTEN_COLLECT_LIST = getJSPURL()+"collect_list.jsp";
}
