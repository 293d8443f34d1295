/*
 * Collects every server address the app uses as string constants, each built by appending a
 * relative path to one of two base URLs. Both bases come from the JVM system property
 * app.server.url and fall back to a built-in default when it is unset. The PHP base also adds a
 * fixed versioned segment. The top-level static fields are computed once, in declaration order,
 * when NetApi is initialized. Setting the property after that changes what getHomeURL and
 * getPHPURL return, but not the constants already built. Nested interfaces hold grouped addresses
 * whose fields are initialized separately, on first use of each interface.
 */
package tide.juyun.com.http;

/**
 * Holds no instance state, since every member is static or a nested interface. Callers read
 * addresses as NetApi.NAME or NetApi.Group.url and never need an instance.
 */
public class NetApi {

    /**
     * Reads the property on every call instead of caching it, so the result follows the current
     * value of app.server.url. Paths are joined to this base with no separator. A configured value
     * therefore needs a trailing slash for a path like aa/pic.json to land inside the intended
     * directory rather than being glued onto the host or last segment.
     */
    public static String getHomeURL() {
        // If a security manager forbids reading properties, System.getProperty throws
        // SecurityException. Because this call feeds the static field initializers, that would
        // surface as an ExceptionInInitializerError the first time NetApi is touched.
        return System.getProperty("app.server.url", "http://app.example/");
    }

    /**
     * Every PHP endpoint below is derived from this single method, so the versioned segment is
     * applied in one place and all those endpoints share it.
     */
    public static String getPHPURL() {
        // Appends the versioned segment straight onto the same base with no separator. For
        // example, a base B/ becomes B/apiv3.5.2/, and logout.php then resolves to
        // B/apiv3.5.2/logout.php.
        return System.getProperty("app.server.url", "http://app.example/") + "apiv3.5.2/";
    }

    /**
     * Reads the same property as getHomeURL, so the two return identical strings whenever
     * app.server.url is set. They differ only in the fallback used when the property is missing.
     */
    public static String getHomesURL() {
        // The fallback is a different default from the one in getHomeURL, so results diverge only
        // when the property is absent.
        return System.getProperty("app.server.url", "http://media.example/");
    }

    /**
     * 文章详情页地址
     */
    public static final String ARTICLE_DETAIL = System.getProperty("app.server.url", "http://203.0.113.10:32776/") + "a/a/a/content_36.shtml";
    /**
     * 评分页面相对地址
     */
    public static final String GRADE = "include/grade.shtml";

    /**
     * A compile-time constant, so javac copies its value into every class that reads it. Editing
     * it requires recompiling those classes, and reading it does not trigger NetApi's static
     * initialization.
     */
    public static final String INTERFACR_SUFFIX_JSP = ".jsp";
    /**
     * Holds only a file extension, not an address. The same compile-time inlining applies as for
     * the JSP suffix above.
     */
    public static final String INTERFACR_SUFFIX_PHP = ".php";

    /**
     * An absolute address fixed in the source and independent of app.server.url, so pointing the
     * app at another server leaves this one unchanged. As a literal, it is also inlined into
     * reading classes at compile time.
     */
    public static final String SHWAnalytics_UPLOAD_NEWS = "https://api.wts.xinwen.cn/newspaper/manual-up";

    /**
     * Interface fields are implicitly public static final. This one is not a compile-time
     * constant, so it is computed when IconUrl itself is first initialized rather than together
     * with NetApi's own fields.
     */
    public interface IconUrl {
        /**
         * Evaluated on the first access to IconUrl.ICON_URL. That access calls getHomeURL, which
         * also initializes NetApi if it has not been initialized yet, and captures the property
         * value current at that moment.
         */
        String ICON_URL = getHomeURL() + "aa/pic.json";
    }

    /**
     * 启动页广告点击链接地址
     */
    public static final String ADAVERT_JUMP_URL = getPHPURL() + "add_advert_click.php";

    /**
     * 直播间粉丝列表地址
     */
    public static final String LIVE_FANS = getHomeURL() + "share/fans.html";
    /**
     * 退出登陆
     */
    public static final String LOGOUT = getPHPURL() + "logout.php";
    /**
     * 上传正式图片
     */
    public static final String URL_UPLOAD_PHOTO = getPHPURL() + "file_upload.php";
    /**
     * 视频上传
     */
    public static final String URL_UPLOAD_VIDEO = getPHPURL() + "file_upload.php";
    /**
     * 通知用户设置修改信息，开启接口
     */
    public static final String NOTIFY_USERINFO = getPHPURL() + "userinfo_modify.php";
    /**
     * 第三方首次登录绑定手机号
     */
    public static final String URL_BINDING_PHONE_THIRD = getPHPURL() + "third_register.php";
    /**
     * 启动图接口
     */
    public static final String START_PIC_URL = getHomeURL() + "startpic//start_pic.json";

    /**
     * 统计软件启动接口
     */
    public static final String TONGJI_START = getPHPURL() + "app_statistics_tongji_login.php";
    /**
     * 统计软件退出接口
     */
    public static final String TONGJI_EXIT = getPHPURL() + "app_statistics_tongji_login.php";
    /**
     * 统计广播次数接口
     */
    public static final String TONGJI_BROADCAST = getPHPURL() + "tide_log_video.php";

    /**
     * 登录后用户信息获取
     */
    public static final String USER_IMFORMATION = getPHPURL() + "user_information.php";
    /**
     * 登录接口
     */
    public static final String USER_LOGIN = getPHPURL() + "login.php";
    /**
     * 用户注册接口
     */
    public static final String USER_REGISTER = getPHPURL() + "register.php";
    /**
     * 找回修改密码接口
     */
    public static final String USER_FINDPASSWORD = getPHPURL() + "user_update.php";
    /**
     * 登录后注销账户接口
     */
    public static final String URL_CANCLE = getPHPURL() + "logout.php";

    /**
     * 获取验证码地址
     */
    public static final String URL_GET_CODE = getPHPURL() + "code.php";
    /**
     * 获取主题列表的地址<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id 参数值：
     * 		  channel_id    频道ID参数名：channel_id    频道ID
     * 输出：  主题数据
     */
    public static final String TOPIC_LIST = getPHPURL() + "topic_list.php";
    /**
     * 第三方账号解绑
     */
    public static final String THIRD_UNBIND = getPHPURL() + "third_unbundling.php";

    /**
     * 搜索接口
     */
    public static final String SEARCH = getPHPURL() + "search_app.php";


    /**
     * URL_FAVOR_LIST为获取喜欢列表的地址 METHOD:POST 参数名：user_id 参数值：登录成功后格式化的JSON数据中的USER_ID
     */
    public static final String URL_FAVOR_LIST = getPHPURL() + "collect_list.php";

    /**
     * URL_FAVOR 是用户喜欢/取消喜欢的地址，根据id判断是喜欢还是取消喜欢 METHOD:POST 参数名：user_id id type
     * what user_id为登陆成功后格式化数据中的USER_ID
     */
    public static final String URL_FAVOR = getPHPURL() + "collect.php";
    /**
     * URL_COMMENT 是发送评论的请求 METHOD:POST 参数名：user_id content id
     */
    public static final String URL_COMMENT = getPHPURL() + "comment.php";

    /************************** 首页相关 ********************************/
    /**
     * 获取文章信息<br/>
     * 输入： 	登陆method：POST、 无会话method：GET 参数名：articleid 参数值：
     * 		  articleid    文章ID
     * 输出：  文章数据
     */
    public static final String GET_ARTICAL_INFO = getPHPURL() + "get_article_info.php";

    /**
     * 文章是否是被收藏的<br/>
     * 输入： 	method：POST 参数名：user_id id type
     *        user_id  是用户ID(未登录传0)
     * 		  id       文章ID
     * 		  type     1:文章
     * 输出：  0:未收藏；1:已收藏
     */
    public static final String ARTICAL_IS_COLLECTION = getPHPURL() + "is_collect.php";

    /************************** 浏览历史列表 ********************************/
    /**
     * 获取浏览历史列表 METHOD:POST 参数名（1）user_id,用户的ID，未登录则传""空 （2）每一页的名单，如每页10页
     * page_size 当前页数，如第2页 page_number 加载更多则显示下一页数据，应
     * page_number每次自增1，为了判断对应的频道列表或者浏览历史数据加载完毕
     *
     */
    public static String READ_HISTORY_LIST = getPHPURL() + "list_history.php";

    /** 删除收藏的地址 */
    public static final String DELETE_COLLECT_URL = getPHPURL() + "collect_del.php";

    /** 新闻界面升级地址 */
    public static final String URL_UPDATE = getHomeURL() + "app//app_update.json";

    /** 评论地址 */
    public static final String COMMENT_LIST = getPHPURL() + "comment_list.php";
    /**
     * 主题评论地址 主题:content ID:id type:type
     */
    public static final String TOPIC_COMMENT_LIST = getPHPURL() + "topiccomment_list.php";

    /** 用户反馈 */
    public static final String URL_FEEDBACK = getPHPURL() + "feedback.php";


    /**
     * Each channel group below exposes a single url field, resolved when its interface is first
     * used. Groups that are never touched therefore never read the property.
     */
    public interface HomeChannelList {
        /**
         * The home channel json resolves under a/a/. The sibling groups below differ only in the
         * second path segment, using b, c, d and e.
         */
        String url = getHomeURL() + "a/a//channel_list_1_0.json";
    }
    /**
     * Groups the main bottom-bar json address under its own interface, so it is initialized
     * independently of the top-level constants.
     */
    public interface MainChannelList {
        /**
         * Produces the same string as APP_BOTTOM_CLUMN further down. Because this one is evaluated
         * on first use of MainChannelList rather than with NetApi's fields, the two can differ if
         * the property changes in between.
         */
        String url = getHomeURL() + "f//appbot.json";
    }
    /**
     * 我的界面帮助中心页面地址
     */
    public static final String HELP = getHomeURL() + "user//help.html";

    /**
     * Same lazy initialization as the other channel groups, so it reflects the property value at
     * its own first access.
     */
    public interface AuditionChannellList {
        /**
         * Uses segment b of the home base for its channel list json.
         */
        String url = getHomeURL() + "a/b//channel_list_1_0.json";
    }


    /**
     * Another independently initialized channel group, following the same pattern as the ones
     * above.
     */
    public interface ServiceChannelList {
        /**
         * Uses segment c of the home base.
         */
        String url = getHomeURL() + "a/c//channel_list_1_0.json";
    }

    /**
     * Follows the same one-field pattern and lazy initialization as the other channel groups.
     */
    public interface LifeChannelList {
        /**
         * Uses segment d of the home base.
         */
        String url = getHomeURL() + "a/d//channel_list_1_0.json";
    }

    /**
     * The only group that mixes both bases. Its two fields are computed together when
     * CommunityChannelList is first initialized.
     */
    public interface CommunityChannelList {
        /**
         * Goes under the versioned PHP path, so it picks up the apiv3.5.2 segment, unlike the url
         * beside it.
         */
        String TOPIC_HOME = getPHPURL() + "topic_home.php";
        /**
         * Reads a static json from segment e of the home base, with no versioned segment.
         */
        String url = getHomeURL() + "a/e//channel_list_1_0.json";
    }

    /**
     * 关于我们
     */
    public static final String ABOUT_US = getHomeURL() + "/agreement/about//about.html";
    /**
     * 点赞评论
     */
    public static final String DIANZHAN = getPHPURL() + "zancomment.php";
    /**
     * 主题评论
     */
    public static final String TOPIC_COMMENT = getPHPURL() + "topiccomment.php";

    /************************** 主题版块 ********************************/
    /**
     * 主题发表接口的接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id uid content category piccount latitude longitude
     * 		  photo [ ] video
     * 		  id    				接口的id
     * 		  category    			主题类别
     * 		  uid    				用户id
     * 		  content    			内容
     * 		  photo[?] 				图片
     * 		  video?   				视频
     * 		  latitude?   			纬度
     * 		  longitude?   			经度
     * 输出： 主题ID
     */
    public static final String TOPIC_SUBMIT = getPHPURL() + "topic_submit.php";
    /**
     * 获取主题分类接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id category
     * 		  id    			接口的id
     * 		  category    		主题分类
     */
    public static final String TOPIC_CATEGORY = getPHPURL() + "topic_category.php";
    /**
     * 判断是否能添加关注列表接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id uid watch_uid
     * 		  id    				接口的id
     * 		  uid    				用户id
     * 		  watch_uid				需要关注的用户id
     * 输出： status(0-2) -1 没有全部注册或者验证成功不能关注
     * 					  0  自己已关注
     * 					  1  对方已关注
     * 					  2  全部未关注
     */
    public static final String TOPIC_CANWATCH = getPHPURL() + "topic_canwatch.php";
    /**
     * 获取主题点赞用户的列表接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id topic_id
     * 		  id    				接口的id
     * 		  topic_id    			主题id
     * 输出：  count    			主题点赞的个数
     * 	   	   zanlist    			主题点赞用户的头像地址
     */
    public static final String TOPIC_ZAN_LIST = getPHPURL() + "topic_zan_list.php";
    /**
     * 主题点赞接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id topic_id user_id  status
     * 		  id    			接口的id
     * 		  topic_id    		主题ID
     * 		  user_id    		用户ID
     * 		  status     1:点赞 0:取消
     */
    public static final String TOPIC_ZAN = getPHPURL() + "topic_zan.php";
    /**
     * 主题热门列表接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id topic_keywords
     * 		  id    				接口的id
     * 		  topic_keywords   		文字主题
     */
    public static final String TOPIC_HOT_LIST = getPHPURL() + "topic_hot_list.php";
    /**
     * 主题热门分类接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id
     * 		  id    				接口的id
     */
    public static final String TOPIC_HOT_CATEGORY = getPHPURL() + "topic_hot_category.php";
    /**
     * 主题列表分类接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id channel_id
     * 		  id    				接口的id
     * 		  channel_id   			频道ID
     */
    public static final String TOPIC_CATEGORY_LIST = getPHPURL() + "topic_category_list.php";
    /**
     * 所有版块列表接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id category
     * 		  id    				接口的id
     * 		  category   			版块名称
     */
    public static final String TOPIC_PLATEHOME = getPHPURL() + "topic_platehome.php";
    /**
     * 所有版块列表内的主题列表接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id category
     * 		  id    				接口的id
     * 		  category   			版块名称
     */
    public static final String TOPIC_PLATEHOME_LIST = getPHPURL() + "topic_platehome_list.php";
    /**
     * 关注列表接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id watch_uid status
     * 		  id    				接口的id
     * 		  user_id   			用户ID
     * 		  watch_uid   			关注或取消关注的用户ID
     * 		  status   				0:取消关注 1:关注
     */
    public static final String TOPIC_WATCH = getPHPURL() + "topic_watch.php";
    /**
     * 用户信息接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id myuid
     * 		  id    				接口的id
     * 		  user_id   			用户ID
     * 		  myuid   				当前用户ID
     */
    public static final String TOPIC_MINE_MSG = getPHPURL() + "topic_mine_info.php";
    /**
     * 用户信息接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id myuid
     * 		  id    				接口的id
     * 		  user_id   			用户ID
     * 		  myuid   				当前用户ID
     */
    public static final String TOPIC_OTHER_MSG = getPHPURL() + "topic_other_info.php";
    /**
     * 我的主题接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id category
     * 		  id    				接口的id
     * 		  user_id   			用户ID
     * 		  page_size + page_number
     */
    public static final String POST_MINE = getPHPURL() + "topic_mine_list.php";
    /**
     * 他人主题接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id category
     * 		  id    				接口的id
     * 		  user_id   			用户ID
     * 		  owner_uid   			owner_uid
     * 		  page_size + page_number
     */
    public static final String POST_OTHER = getPHPURL() + "topic_other_list.php";
    /**
     * 主题用户关注列表接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id type
     * 		  id    				接口的id
     * 		  user_id   			用户ID
     * 		  type   				0:我的粉丝 1:我的关注
     * 输出：  主题用户关注列表
     */
    public static final String TOPIC_FREIEND_WATCH = getPHPURL() + "topic_friend_watch.php";
    /**
     * 主题用户接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id uid status
     * 		  id    				接口的id
     * 		  uid   				用户ID
     * 		  status   				0:取消关注 1:关注
     * 输出：  主题用户最新的点赞、评论列表
     */
    public static final String TOPIC_USER_INFO = getPHPURL() + "topic_user_info.php";
    /**
     * 浏览过的评论<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id
     * 		  id    				接口的id
     * 		  user_id   			当前用户ID
     * 输出：  浏览過的評論
     */
    public static final String TOPIC_LIST_WATCH = getPHPURL() + "topic_list_watch.php";
    /**
     * 點贊列表<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id
     * 		  id    				接口的id
     * 		  user_id   			当前用户ID
     * 输出：  點贊列表
     */
    public static final String TOPIC_FRIEND_LIST = getPHPURL() + "topic_friend_list.php";
    /**
     * 存储用户浏览信息<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id post_id
     * 		  id    				接口的id
     * 		  user_id   			当前用户ID
     * 		  post_id   			浏览的帖子ID
     */
    public static final String TOPIC_WATCH_INFO = getPHPURL() + "topic_watch_info.php";
    /**
     * 主题用户我的相册<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id
     * 		  id    				接口的id
     * 		  user_id   			当前用户ID
     */
    public static final String TOPIC_MYPHOTO_LIST = getPHPURL() + "topic_myphoto_list.php";
    /**
     * 主题用户他人相册<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id
     * 		  id    				接口的id
     * 		  owner_uid   			当前用户ID
     */
    public static final String TOPIC_OTHERPHOTO_LIST = getPHPURL() + "topic_otherphoto_list.php";
    /**
     * 主题用户消息列表<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id
     * 		  id    				接口的id
     * 		  user_id   			当前用户ID
     */
    public static final String TOPIC_MSG_LIST = getPHPURL() + "topic_msg_list.php";
    /**
     * 主题用户我的评论<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id
     * 		  id    				接口的id
     * 		  user_id   			当前用户ID
     */
    public static final String TOPIC_MSGMYCOMMENT_LIST = getPHPURL() + "topic_msgmycomment_list.php";
    /**
     * 主题用户我的关注<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id
     * 		  id    				接口的id
     * 		  user_id   			当前用户ID
     */
    public static final String TOPIC_MSGMYMONEY_LIST = getPHPURL() + "topic_msgmymoney_list.php";
    /**
     * 主题用户点赞列表<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id user_id
     * 		  id    				接口的id
     * 		  user_id   			当前用户ID
     */
    public static final String TOPIC_MSGMYZAN_LIST = getPHPURL() + "topic_msgmyzan_list.php";
    /**
     * 主题删除接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id topic_id
     * 		  id    				接口的id
     * 		  topic_id   			主题ID
     */
    public static final String TOPIC_DELETE = getPHPURL() + "topic_delete.php";

    /**
     * 原有的判断用户喜好的地址 无会话method：GET 参数名：id user_id 
     * 		  id    				接口的id
     * 		  user_id   			用户ID
     */
    public static final String HISTORY = getPHPURL() + "history.php";

    /**
     * 相关新闻的地址 无会话method：GET 参数名：articleid user_id
     * articleid 文章ID user_id 用户ID(0表示未登录)
     */
    public static final String RELATIVE_NEWS = getPHPURL() + "relation_news.php";

    /** 获取最新的爆料事 METHOD:GET 参数名：user_id 父字段ID userid 用户ID(0表示未登录) 无需传值 parent_id */
    public static final String URL_NEWTHINGS = getPHPURL() + "baoliao_list.php";

    /**
     * 查看新鲜事内容的地址 KEY:METHOD POST 参数1：user_id 0：未登陆;中间状态：已登陆;
     * 参数2：baoliao_id 0:错误值；中间数:正确值
     */
    public static final String URL_NEWTHINGS_DETAIL = getPHPURL() + "baoliao_content.php";

    /**
     * 删除新鲜事的地址
     */
    public static final String DELETE_BAOLIAO_URL = getPHPURL() + "baoliao_delete.php";

    /** 提交新鲜事的地址 METHOD:GET 参数名：baoliao_id 爆料ID 无需传值 parent_id */
    public static final String URL_NEWTHINGS_WRITE = getPHPURL() + "baoliao_submit.php";

    /** 文章点赞状态查询 */
    public static final String ARTICAL_ZAN_STATUS = getPHPURL() + "zanstatus.php";
    /**
     * Shares the PHP base with the status query above it. Both are captured once, at NetApi's
     * initialization, from the same app.server.url value.
     */
    public static final String ARTICAL_ZAN_DOC = getPHPURL() + "zandoc.php";

    /** 企业范判断id地址 */
    public static final String COMPANY_CANWATCH = getPHPURL() + "company_canwatch.php";
    /** 企业范接口 */
    public static final String COMPANY_HOME_LIST = getPHPURL() + "company_home_list.php";
    /** 关注企业接口 */
    public static final String COMPANY_WATCH = getPHPURL() + "company_watch.php";
    /** 是否关注企业范接口 */
    public static final String COMPANY_WATC_STATUS = getPHPURL() + "company_watch_status.php";

    /** 热门关键字 */
    public static final String HOT_KEYWORDS = getHomeURL() + "selecthot/hot_keywords.json";

    /** 主题分享接口 	输入：	id      接口id 	参数1：			art_id      文章ID或帖子ID或专题ID*/
    public static final String TOPIC_SHARE = getPHPURL() + "topic_share.php";

    /**
     * EPG接口<br/>
     * 输入：  登陆method：POST、 无会话method：GET 参数名：id channel
     * 		  id    				接口的id
     * 		  channel=hlj1   		频道ID
     */
    public static final String EPG_LIST = getPHPURL() + "epg_list.php";

    /**
     * M3u8 直播地址
     */
    public static final String M3U8 = getPHPURL() + "/m3u8.php";

    /**
     *  栏目列表接口
     */
    public static final String COLUMN_LIST = getPHPURL() + "column_list.php";


    /**
     *  个人中心分类接口
     */
    public static final String PERSONAL_CATEGORY = getPHPURL() + "personal_category.php";

    /**
     *  个人中心分类保存接口
     */
    public static final String PERSONAL_CATEGORY_SUBMIT = getPHPURL() + "personal_category_submit.php";

    /**
     *  bdp 控制接口
     */
    public static final String APP_CONFIG = getHomeURL() + "config/appconfig.json";

    /**
     * 获取爆料分类接口
     */
    public static final String GET_BAOLIAO_CATEGORY = getPHPURL() + "get_baoliao_category.php";


    /**
     * 用户注册协议
     */
    public static final String USER_REGISTER_PROTOCAL = getHomeURL() + "/agreement/privacy//policy.html";


    /**
     * Built from the home base rather than the versioned PHP path, so the result does not include
     * the apiv3.5.2 segment. Its leading slash is concatenated as written, with nothing
     * normalizing the join.
     */
    public static final String SHARE_APP = getHomeURL() + "/agreement/share//sharecode.html";



    /** 企业范界面地址 */
    public static final String COMPANY_WATCH_LIST = getPHPURL() + "company_watch_list.php";
    /**
     * 手机号绑定
     */
    public static final String BIND_PHONE = getPHPURL() + "bind_phone.php";
    /**
     * 爆料详情，包括用户信息
     */
    public static final String BAOLIAO_INFO = getPHPURL() + "baoliao_info.php";

    /*删除浏览记录*/
    public static final String HISTORY_DEL = getPHPURL() + "history_del.php";

    /**
     * 获得个人消息列表
     */
    public static final String MY_MESSAGE = getPHPURL() + "my_message.php";

    /**
     * 推送列表
     */
    public static String PUSH_LIST = getPHPURL() + "push_list.php";

    /**
     * 推送删除
     * id,用户id
     * */
    public static final String PUSH_DEL = getPHPURL() + "push_del.php";


    /**
     * 绑定第三方
     */
    public static final String BIND_THIRD = getPHPURL() + "bind_third.php";

    /**
     * 金币细节
     */
    public static final String GOLD_DETAIL = getHomeURL() + "/html/mygold.html";

    /** 任务细节 */
    public static final String DAILY_TASK = getHomeURL() + "/html/dailytask.html";

    /**
     * 底部现实栏目json
     */
    public static final String APP_BOTTOM_CLUMN = getHomeURL() + "f//appbot.json";
    /**
     * sdk登录接口
     */
    public static final String URL_SDK_LOGIN = getPHPURL() + "login.jsp";
    /**
     * 我的界面菜单json
     */
    public static final String MY_MENU = getHomeURL() + "myinterface//my_menu.json";
    /**
     * 启动页广告
     */
    public static final String ADAVERT = getHomeURL() + "interaction/a//advert.shtml";

    /**
     * 文字检查接口
     */
    public static final String CHECK_WORD = getPHPURL() + "check_word.php";

    /**
     * 绑定手机页面地址
     */
    public static final String BINDING_PHONE = getHomeURL() + "html/bindingPhone.html";

    /**
     * 登录验证接口
     */
    public interface LoginVerify {
        /**
         * A compile-time constant. Reading LoginVerify.SESSION is inlined at the call site and
         * initializes neither this interface nor NetApi.
         */
        String SESSION = "session";
        /**
         * Also a compile-time literal inlined into callers, so changing it requires recompiling
         * the classes that use it.
         */
        String USER_NAME = "username";

        /**
         * Ends with a question mark, so callers append a query string directly onto it. Unlike the
         * two keys above, reading this field initializes LoginVerify and calls getPHPURL, which
         * also initializes NetApi if needed.
         */
        String LOGIN_VERIFY_URL = getPHPURL() + "login_verify.php?";
    }

}
