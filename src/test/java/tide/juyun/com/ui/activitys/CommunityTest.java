/*
 * Exercises the 本地 tab's community, company account and reader report channels, the user's own
 * pages and their state on AppServer. Navigation helpers build on each other. localTab opens 本地
 * and a channel by name. channel() finds that channel's visible fragment inside the fragment
 * tagged "1". list() goes one level deeper to the community's post list. next(Class) skips started
 * intents until one of the wanted class, then builds that activity with Robolectric, because a
 * started activity is only recorded and never runs on its own. signIn() with no argument makes a
 * new user on each call, so follows and likes start empty; a fixed phone number is used where a
 * known member is needed.
 */
package tide.juyun.com.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import appserver.AppServer;
import calberia.app.zstj.R;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.ui.activitys.CommunityPostDetailActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.fragment.CommunityListFragment;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.AppHost;
import tide.juyun.com.LauncherTest;
import tide.juyun.com.ui.fragment.CoordCommunityFragment;
import tide.juyun.com.ui.fragment.UserCentreTest;

/** Community, company accounts and reader reports from the launcher, against the server stand-in. */
@Config(qualifiers = "w360dp-h1400dp")
public class CommunityTest extends LauncherTest {

    /**
     * Static, so the count carries on across all tests in the JVM. signIn() increments it before
     * formatting, so the first phone ends in 0001. %04d keeps the number at 11 digits up to 9999.
     */
    private static int users;

    @Test
    public void theCommunityTabShowsPlatesHotTopicsHotPostsAndThePostLists() throws Exception {
        // Each label here must be somewhere in the community tab's view tree, looked up by text.
        View community = localTab("社区");
        for (String text : new String[] {"城市生活", "身边好去处", "市交通局", "吃货老张", "新鲜事", "好友动态", "关注话题"}) {
            assertNotNull(text, AppHost.find(community, text));
        }
        // The default post list shows this post. After switching to 好友动态, the same post must be
        // missing from the list now shown.
        assertNotNull(AppHost.find(list(), "滨河公园新修的步道很适合晨跑，推荐大家去走走。"));
        AppHost.click(AppHost.find(community, "好友动态"));
        AppHost.idle();
        assertNull(AppHost.find(list(), "滨河公园新修的步道很适合晨跑，推荐大家去走走。"));

        AppHost.tap((RecyclerView) community.findViewById(R.id.rv_hottopic), AppHost.find(community, "交通出行"));
        // Tapping a hot topic opens a topic screen that lists only that topic's posts: the subway
        // post is there, the noodle shop post is not.
        Activity topic = next(PublicUseFirstActivity.class);
        assertNotNull(shown(topic, "交通出行"));
        assertNotNull(shown(topic, "地铁三号线试运营期间，首班车六点发车，末班车二十二点发车。"));
        assertNull(shown(topic, "老街口新开的面馆，牛肉面分量足。"));

        AppHost.tap((RecyclerView) community.findViewById(R.id.rv_plate), AppHost.find(community, "城市生活"));
        Activity plate = next(listen.juyun.com.ui.activitys.PlateDetailActivity.class);
        assertNotNull(shown(plate, "美食推荐"));
        assertNotNull(shown(plate, "老街口新开的面馆，牛肉面分量足。"));
        assertNull(shown(plate, "地铁三号线试运营期间，首班车六点发车，末班车二十二点发车。"));
        // row() climbs to the list row, and a visible iv_pic_big there means the post is shown
        // with its big picture.
        assertTrue(row(shown(plate, "滨河公园新修的步道很适合晨跑，推荐大家去走走。")).findViewById(R.id.iv_pic_big).isShown());
        RecyclerView plates = community.findViewById(R.id.rv_plate);
        // The list is scrolled so the second plate, 民生热线, has a view to tap.
        plates.scrollToPosition(1);
        AppHost.idle();
        // a finger's second tap on the same spot: later than a double tap's, which the list takes for no click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
        AppHost.tap(plates, AppHost.find(plates, "民生热线"));
        plate = next(listen.juyun.com.ui.activitys.PlateDetailActivity.class);
        assertTrue(row(shown(plate, "地铁三号线试运营期间，首班车六点发车，末班车二十二点发车。")).findViewById(R.id.iv_pic_big).isShown());

        // 热门话题 lists the topics, most posts first (3, 2, 1); 热帖推荐 the hot posts
        AppHost.click(community.findViewById(R.id.ll_hottopic));
        // The hot topic list is read by its second child, which must be the topic with the most
        // posts.
        RecyclerView hot = next(PublicUseFirstActivity.class).findViewById(R.id.recyclerview);
        assertNotNull(AppHost.find(hot.getChildAt(1), "交通出行"));
        AppHost.click(community.findViewById(R.id.ll_hotpost));
        assertNotNull(shown(next(PublicUseFirstActivity.class), "老街口新开的面馆，牛肉面分量足。"));
    }

    @Test
    public void topicsAreBrowsedFollowedAndOpened() throws Exception {
        signIn();
        localTab("社区");
        AppHost.click(shown(home, "热门话题"));
        Activity topics = next(InterstingTopicActivity.class);
        // The topic screen has two lists. Tapping a category in rv_province fills rv_school with
        // that category's topics, whose 关注 button turns into 已关注.
        AppHost.tap((RecyclerView) topics.findViewById(R.id.rv_province), shown(topics, "民生热线"));
        RecyclerView rows = topics.findViewById(R.id.rv_school);
        AppHost.tap(rows, shown(topics, "关注"));
        AppHost.idle();
        assertNotNull(shown(topics, "已关注"));

        AppHost.tap(rows, shown(topics, "交通出行"));
        assertNotNull(shown(next(PublicUseFirstActivity.class), "地铁三号线试运营期间，首班车六点发车，末班车二十二点发车。"));
        // After following the topic, reloading the 关注话题 list must bring in that topic's post.
        assertNotNull(followed("关注话题", "地铁三号线试运营期间，首班车六点发车，末班车二十二点发车。"));

        // a reload that the server answers with an error page says so and keeps the list
        CommunityListFragment followedTopics = (CommunityListFragment) shown(channel().getChildFragmentManager());
        // busy.html answers with an HTML page instead of a list. The fragment's private url is
        // pointed at it by reflection, so only this one reload gets the error answer.
        AppServer server = AppServer.start();
        server.serve("busy.html", "<html>busy</html>");
        try {
            ReflectionHelpers.setField(followedTopics, "url", server.url() + "busy.html");
            followedTopics.onRefresh();
            AppHost.idle();
        } finally {
            // The finally step resets the busy.html route even when the reload throws.
            server.serve("busy.html", null);
        }
        assertEquals("刷新失败", ShadowToast.getTextOfLatestToast());
        // The failed reload leaves the rows already shown in place.
        assertNotNull(AppHost.find(list(), "地铁三号线试运营期间，首班车六点发车，末班车二十二点发车。"));
    }

    @Test
    public void aPostOpensWithItsCommentsTakesACommentAndALikeAndListsWhoLiked() throws Exception {
        signIn();
        // openPost opens this post from the hot posts list, so the comment box is the detail
        // screen's own box.
        CommunityPostDetailActivity post = openPost("老街口新开的面馆，牛肉面分量足。");
        EditText comment = post.findViewById(R.id.et_comment);
        comment.setText("去吃过，确实不错");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.idle();
        assertNotNull(shown(post, "去吃过，确实不错"));
        comment.setText("营业时间:早七点"); // a colon, with no reply under way: the text is kept whole
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.idle();
        assertNotNull(shown(post, "营业时间:早七点"));
        AppHost.click(post.findViewById(R.id.rL_message_counnt));
        Activity all = next(listen.juyun.com.ui.activitys.PublicUseFirstActivity.class);
        assertNotNull(shown(all, "去吃过，确实不错"));
        RecyclerView comments = all.findViewById(R.id.recyclerview);
        for (String likes : new String[] {"1", "0"}) { // 全部评论: a comment's like, then taken back
            // The same like icon is tapped twice, and the count shown in the list goes 1, then
            // back to 0.
            AppHost.tap(comments, comments.findViewById(R.id.iv_video_zan));
            assertNotNull(likes, AppHost.find(comments, likes));
        }

        // In the post detail, iv_collect is the like button, so the label "1个赞" appears. Tapping
        // that label opens the list of users who liked the post.
        post.findViewById(R.id.iv_collect).performClick();
        AppHost.idle();
        AppHost.click(shown(post, "1个赞"));
        // user() gives the name the server shows for the signed-in user, with the middle of the
        // phone masked.
        assertNotNull(shown(next(listen.juyun.com.ui.activitys.PublicUseFirstActivity.class), user()));
        post.findViewById(R.id.iv_icon).performClick(); // its author's 相册 has no row for this post, which has no picture
        MyPostListActivity author = next(MyPostListActivity.class);
        assertEquals(0, albumRows(author));
    }

    @Test
    public void aPostIsPublishedWithAPictureAPlateAndATopicAndListed() throws Exception {
        signIn("13800000100"); // a member: 城市新闻编辑部
        View community = localTab("社区");
        AppHost.click(shown(home, "发布"));
        PuplishTopicActivity publish = next(PuplishTopicActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("周末去了新开的图书馆");
        AppHost.click(publish.findViewById(R.id.publish_add_photo_iv));
        // A 64x48 PNG is written to a temp file. It is returned as the result of the picker
        // activity that the add photo button started for a result, as if the user had picked it.
        File picture = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        AppHost.click(publish.findViewById(R.id.rl_plate));
        // Picking a plate must close the plate screen. The topic is then chosen by tapping its
        // label on the writing screen.
        Activity plates = next(PlateSelectActivity.class);
        AppHost.tap((RecyclerView) plates.findViewById(R.id.rv_plate), shown(plates, "城市生活"));
        assertTrue(plates.isFinishing());
        AppHost.click(shown(publish, "身边好去处"));
        publish.findViewById(R.id.news_detail_puplish).performClick();
        AppHost.idle();
        // The writing screen finishing shows the post was accepted. The reloaded list row must
        // carry the picture and the member's name.
        assertTrue(publish.isFinishing());
        View row = refreshedRow("周末去了新开的图书馆");
        assertTrue(row.findViewById(R.id.iv_pic_big).isShown());
        assertNotNull(AppHost.find(row, "城市新闻编辑部"));

        // 我的主页 lists it too; it takes a like and a comment there, and shows their kept counts
        row = row(shown(myPage(), "周末去了新开的图书馆"));
        AppHost.tap((RecyclerView) row.getParent(), AppHost.find(row, "0人点赞"));
        // sent before the main thread runs: the comment box lays itself out anew on every layout
        AppHost.touch((RecyclerView) row.getParent(), AppHost.find(row, "0人评论"));
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.et_content)).setText("开到几点");
        box.findViewById(R.id.send_tv).performClick(); // no frame for the finger's check: the box would lay itself out without end
        AppHost.idle();
        // 我的主页 is opened again, so the counts come from a fresh load rather than from the row that
        // was tapped.
        row = row(shown(myPage(), "周末去了新开的图书馆"));
        assertNotNull(AppHost.find(row, "1人点赞"));
        assertNotNull(AppHost.find(row, "1人评论"));

        // its author deletes it: it is gone from 我的主页 and from the community's lists
        AppHost.tap(AppHost.find(row, "周末去了新开的图书馆"));
        CommunityPostDetailActivity post = next(CommunityPostDetailActivity.class);
        // The comment's row, the parent of its text, must name the member who wrote it.
        assertNotNull(AppHost.find((View) shown(post, "开到几点").getParent(), "城市新闻编辑部")); // the member's comment and like, by name
        AppHost.click(shown(post, "1个赞"));
        assertNotNull(shown(next(listen.juyun.com.ui.activitys.PublicUseFirstActivity.class), "城市新闻编辑部"));
        AppHost.click(post.findViewById(R.id.rl_delete));
        // Deleting asks for confirmation. The dialog's positive button confirms, and the detail
        // screen must then close.
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(post.isFinishing());
        assertNull(shown(myPage(), "周末去了新开的图书馆"));
        localTab("社区");
        ((CoordCommunityFragment) channel()).onRefresh();
        // The community list is reloaded, so the deleted post's absence is read from the server's
        // current answer.
        AppHost.idle();
        assertNull(shown(home, "周末去了新开的图书馆"));
    }

    @Test
    public void companyAccountsAreListedByCategoryFollowedAndOpened() throws Exception {
        signIn();
        Activity list = companies();
        assertNotNull(shown(list, "市气象台"));
        // Tapping a category in rv_province filters rv_school: 市气象台 is gone under 媒体 and back
        // under 政务. The first visible row's 关注 must then turn into 已关注.
        AppHost.tap((RecyclerView) list.findViewById(R.id.rv_province), shown(list, "媒体"));
        assertNull(shown(list, "市气象台"));
        AppHost.tap((RecyclerView) list.findViewById(R.id.rv_province), shown(list, "政务"));
        RecyclerView rows = list.findViewById(R.id.rv_school);
        AppHost.tap(rows, AppHost.find(rows.getChildAt(0), "关注"));
        AppHost.idle();
        assertNotNull(AppHost.find(rows.getChildAt(0), "已关注"));

        AppHost.tap(rows, shown(list, "市交通局"));
        Activity company = next(CompanyHomeActivity.class);
        assertEquals("市交通局", text(company, R.id.tv_username));
        assertEquals("已关注", text(company, R.id.tv_edit));
        // The counts are only checked as at least 1, because other tests may also follow this
        // account on the same server.
        assertTrue(Integer.parseInt(text(company, R.id.tv_fans)) >= 1);
        assertTrue(Integer.parseInt(text(company, R.id.tv_popularity)) >= 1);
        assertNotNull(shown(company, "地铁三号线试运营期间，首班车六点发车，末班车二十二点发车。"));
    }

    @Test
    public void readerReportsAreWrittenWithACategoryListedOpenedCommentedAndLiked() throws Exception {
        signIn();
        localTab("爆料");
        // The report channel's view is kept, so the list can be checked after writing without
        // looking it up again.
        View reports = channel().getView();
        writeReport(reports, "路况", "解放路有井盖松动");
        assertNotNull(AppHost.find(reports, "解放路有井盖松动"));
        // The user's own report list shows the new report as 审核中 and does not show the other
        // user's report.
        Activity mine = myReports();
        assertNotNull(shown(mine, "解放路有井盖松动"));
        assertNotNull(shown(mine, "审核中"));
        assertNull(shown(mine, "建设路路灯不亮已有一周，晚上出行不便。"));

        localTab("爆料");
        AppHost.tap((RecyclerView) reports.findViewById(R.id.recyclerview), AppHost.find(reports, "建设路路灯不亮已有一周，晚上出行不便。"));
        ReportInfoActivity report = next(ReportInfoActivity.class);
        // On the report screen, rl_search pops up the comment box that send() fills and sends.
        AppHost.click(report.findViewById(R.id.rl_search));
        send("已经报修");
        assertNotNull(shown(report, "已经报修"));
        RecyclerView comments = report.findViewById(R.id.rv_comment);
        // The first comment's like icon is tapped, and the comment's like count must read 1.
        AppHost.tap(comments, comments.findViewById(R.id.iv_video_zan));
        AppHost.idle();
        assertEquals("1", text(report, R.id.tv_zan_count));

        localTab("爆料");
        // The share icon of a row in the report list must open the share panel.
        AppHost.tap((RecyclerView) reports.findViewById(R.id.recyclerview), reports.findViewById(R.id.iv_share));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void anEmptyPostOrReportIsRefused() throws Exception {
        signIn();
        localTab("社区");
        AppHost.click(shown(home, "发布"));
        // A post without a topic and a report without a category are each refused. The report
        // writer is reached from the user's own report list.
        refused(next(PuplishTopicActivity.class), "没有选话题的帖子", "请选择话题");
        myReports().findViewById(R.id.report_img).performClick();
        refused(next(FocusWriteNewActivity.class), "没有选分类的爆料", "请选择分类");
    }

    /** Sends the writing screen empty, then with only this text: it stays, refusing both. */
    private static void refused(Activity writer, String text, String refusal) {
        // The first press sends an empty screen and must give 请输入内容. Text is then set, so the
        // second press must fail only on the missing topic or category.
        for (String why : new String[] {"请输入内容", refusal}) {
            writer.findViewById(R.id.news_detail_puplish).performClick();
            AppHost.idle();
            assertEquals(why, ShadowToast.getTextOfLatestToast());
            ((EditText) writer.findViewById(R.id.et_content)).setText(text);
        }
        // After both refusals the writing screen is still open.
        assertFalse(writer.isFinishing());
    }

    @Test
    public void followingACompanyTogglesAndCountsItsFans() throws Exception {
        signIn();
        Activity list = companies();
        AppHost.tap((RecyclerView) list.findViewById(R.id.rv_school), shown(list, "市气象台"));
        CompanyHomeActivity company = next(CompanyHomeActivity.class);
        // The fan count is read before following. The new count is read from a second
        // CompanyHomeActivity built from the same intent, which loads the page again.
        int fans = Integer.parseInt(text(company, R.id.tv_fans));
        company.findViewById(R.id.tv_edit).performClick();
        AppHost.idle();
        assertEquals("已关注", text(company, R.id.tv_edit));
        assertEquals(fans + 1, Integer.parseInt(text(Robolectric.buildActivity(CompanyHomeActivity.class, company.getIntent()).setup().get(), R.id.tv_fans)));
        company.findViewById(R.id.tv_edit).performClick();
        AppHost.idle();
        // A second click on the follow button takes the follow back, and the label returns to 关注.
        assertEquals("关注", text(company, R.id.tv_edit));
    }

    @Test
    public void aLikeCountsOnceAndASecondTapTakesItBack() throws Exception {
        signIn();
        String content = "滨河公园新修的步道很适合晨跑，推荐大家去走走。";
        CommunityPostDetailActivity post = openPost(content);
        // The detail like is clicked three times. Each time the detail's "1个赞" label must be there
        // exactly when the expected count starts with "1", and the reloaded list row must show the
        // expected count.
        for (String likes : new String[] {"1人点赞", "0人点赞", "1人点赞"}) {
            post.findViewById(R.id.iv_collect).performClick();
            AppHost.idle();
            assertEquals(likes.startsWith("1"), shown(post, "1个赞") != null);
            assertNotNull(likes, AppHost.find(refreshedRow(content), likes));
        }
        View row = refreshedRow(content);
        // The like can also be taken back from the list row's own 点赞 label.
        AppHost.tap((RecyclerView) row.getParent(), AppHost.find(row, "1人点赞"));
        assertNotNull(AppHost.find(refreshedRow(content), "0人点赞"));

        // its author is followed from the post, shows in 好友动态, and is unfollowed on their page
        AppHost.click(post.findViewById(R.id.tv_focus));
        assertEquals("已关注", text(post, R.id.tv_focus));
        // Following the author from the post brings this post into 好友动态. Unfollowing on the
        // author's page must take it out again.
        assertNotNull(followed("好友动态", content));
        post.findViewById(R.id.iv_icon).performClick();
        MyPostListActivity author = next(MyPostListActivity.class);
        assertEquals("市民小李", text(author, R.id.tv_my_username));
        assertEquals("已关注", text(author, R.id.tv_focus));
        assertEquals(1, albumRows(author));
        AppHost.click(author.findViewById(R.id.tv_focus));
        assertEquals("+关注", text(author, R.id.tv_focus));
        assertNull(followed("好友动态", content));

        // another user's page lists their posts past the first page
        signIn();
        // The poster's user id and session are read now, because the next signIn replaces them
        // with another user's.
        String poster = SharePreUtil.getString(home, "userid", "");
        String session = SharePreUtil.getString(home, "session_id", "");
        for (int i = 1; i <= 6; i++) { // a page of five, and one more
            // Six posts go to category 155 through the server's API with this user's session, one
            // more than a page of five.
            UserCentreTest.post("topic_submit.php", "session", session, "category", "155", "content", "第" + i + "帖");
        }
        try {
            signIn();
            CommunityListItemBean of = new CommunityListItemBean();
            of.setUserid(poster);
            // The author's page is built directly, with type 1 and a bean that carries only the
            // poster's user id.
            Activity page = Robolectric.buildActivity(MyPostListActivity.class, new Intent(home, MyPostListActivity.class)
                    .putExtra("type", 1).putExtra("communityListItemBean", of)).setup().get();
            AppHost.idle();
            RecyclerView posts = page.findViewById(R.id.recyclerview);
            // Scrolling to the last row is what loads the next page. The adapter's data must then
            // hold all six posts, newest first.
            posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
            AppHost.idle();
            List<String> shown = new ArrayList<>();
            for (Object listed : ((BaseQuickAdapter) posts.getAdapter()).getData()) {
                shown.add(((CommunityListItemBean) listed).getContent());
            }
            assertEquals(Arrays.asList("第6帖", "第5帖", "第4帖", "第3帖", "第2帖", "第1帖"), shown);
        } finally {
            // The finally step deletes the poster's posts, asking for the list again until its
            // result array comes back empty.
            JsonArray mine;
            while ((mine = new JsonParser().parse(UserCentreTest.post("topic_mine_list.php", "session", session)).getAsJsonObject().getAsJsonArray("result")).size() > 0) {
                for (JsonElement own : mine) {
                    UserCentreTest.post("topic_delete.php", "session", session, "contentid", own.getAsJsonObject().get("contentid").getAsString());
                }
            }
        }
    }

    /** The post with this text in the community's list of this name, pulled down to reload; null when it is not there. */
    private TextView followed(String list, String content) {
        // The named list tab is opened in the community, then the visible list fragment is
        // reloaded. AppHost.find returns null when the post is absent.
        AppHost.click(AppHost.find(localTab("社区"), list));
        ((CommunityListFragment) shown(channel().getChildFragmentManager())).onRefresh();
        AppHost.idle();
        return AppHost.find(list(), content);
    }

    /** The rows of the user's 相册, opened from their page. */
    private static int albumRows(MyPostListActivity author) {
        AppHost.click(shown(author, "相册"));
        RecyclerView photos = author.findViewById(R.id.swipeLayout).findViewById(R.id.recyclerview);
        // The count comes from the adapter's data, not from views, so rows that are not laid out
        // are counted too.
        return ((BaseQuickAdapter) photos.getAdapter()).getData().size();
    }

    /** The row of the post list, pulled down to reload, that shows this post. */
    private View refreshedRow(String content) {
        ((CoordCommunityFragment) channel()).onRefresh();
        AppHost.idle();
        // The community fragment's onRefresh reloads the list, so the row reflects counts as the
        // server now has them.
        return row(AppHost.find(list(), content));
    }

    /** The list row that shows this view. */
    private static View row(View inRow) {
        // The loop climbs parents until one is a RecyclerView. A view outside any RecyclerView
        // ends in an exception instead of a result.
        while (!(inRow.getParent() instanceof RecyclerView)) {
            inRow = (View) inRow.getParent();
        }
        return inRow;
    }

    /** 本地, then its channel tab with this name. */
    private View localTab(String name) {
        // btn_goods is the 本地 tab button. The decor view is returned so callers can search the
        // whole screen.
        AppHost.click(home.findViewById(R.id.btn_goods));
        AppHost.idle();
        AppHost.click(shown(home, name));
        AppHost.idle();
        return home.getWindow().getDecorView();
    }

    /** The fragment of the 本地 tab's channel (or of the community's post list) shown now. */
    private static Fragment shown(FragmentManager fragments) {
        // getUserVisibleHint picks the fragment that is showing among the manager's fragments. The
        // first one with that hint wins, and an AssertionError is thrown when none has it.
        for (Fragment f : fragments.getFragments()) {
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("nothing shown");
    }

    private Fragment channel() {
        // The fragment tagged "1" hosts the 本地 channels, and its child manager holds one fragment
        // per channel.
        return shown(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("1").getChildFragmentManager());
    }

    /** The post list the community tab shows. */
    private View list() {
        return shown(channel().getChildFragmentManager()).getView();
    }

    private CommunityPostDetailActivity openPost(String content) {
        View community = localTab("社区");
        // The post is searched for only inside rv_hotpost, so the same text elsewhere on the
        // screen is not the one tapped.
        AppHost.tap((RecyclerView) community.findViewById(R.id.rv_hotpost), AppHost.find(community.findViewById(R.id.rv_hotpost), content));
        return next(CommunityPostDetailActivity.class);
    }

    /** The company list that the 企业号 tab's page opens through the app's JS bridge. */
    private Activity companies() throws Exception {
        localTab("企业号");
        // The channel's WebView exposes the app's bridge as "TideApp". androidCompanyList is
        // called with an empty string, as a page script would call it. setAccessible lets the
        // public method be invoked even when its class is not public.
        Object bridge = shadowOf(HomeScreenTest.webView(channel().getView())).getJavascriptInterface("TideApp");
        Method link = bridge.getClass().getMethod("androidCompanyList", String.class);
        link.setAccessible(true);
        link.invoke(bridge, "");
        return next(PublicUseFirstActivity.class);
    }

    /** 我的, then its menu's 我的主页. */
    private Activity myPage() {
        AppHost.click(home.findViewById(R.id.btn_user));
        AppHost.tap(shown(home, "我的主页"));
        return next(MyPostListActivity.class);
    }

    /** 我的, then its menu's 爆料: the user's own reports. */
    private Activity myReports() {
        AppHost.click(home.findViewById(R.id.btn_user));
        AppHost.tap(shown(home, "爆料"));
        return next(PublicUseFirstActivity.class);
    }

    /** Writes a report from the report list's button, with this category. */
    private void writeReport(View list, String category, String content) {
        list.findViewById(R.id.report_img).performClick();
        Activity write = next(FocusWriteNewActivity.class);
        AppHost.click(write.findViewById(R.id.rl_category));
        AppHost.idle();
        // The category choices are NewsBean items in the latest popup's list. The item whose name
        // matches is clicked, and its position is also passed as the id.
        ListView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_baoliaocategory);
        for (int i = 0; i < categories.getCount(); i++) {
            if (category.equals(((listen.juyun.com.bean.NewsBean) categories.getItemAtPosition(i)).getName())) {
                categories.performItemClick(categories.getChildAt(i), i, i);
            }
        }
        ((EditText) write.findViewById(R.id.et_content)).setText(content);
        write.findViewById(R.id.news_detail_puplish).performClick();
        AppHost.idle();
        // The writing screen finishing shows the report was accepted.
        assertTrue(write.isFinishing());
    }

    /** Types the text into the comment box that popped up and sends it. */
    private static void send(String text) {
        // The popup's content view holds the text box as its first child and the send button as
        // its second.
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) ((ViewGroup) box.getContentView()).getChildAt(0)).setText(text);
        ((ViewGroup) box.getContentView()).getChildAt(1).performClick();
        AppHost.idle();
    }

    /** Signs a new user in on the login screen, with the code the server sends to the phone. */
    private void signIn() throws ClassNotFoundException {
        // Phones are 1391400 followed by the counter in four digits, so each call signs in a user
        // never seen before.
        signIn(String.format("1391400%04d", ++users));
    }

    /** The same, for this phone's user. */
    private void signIn(String phone) throws ClassNotFoundException {
        // The login screen is started from home. AppHost.signIn completes it, and it finishing
        // shows the sign-in succeeded.
        home.startActivity(new Intent(home, LoginNewActivity.class));
        assertTrue(AppHost.signIn(phone).isFinishing());
    }

    /** The name the server shows for the signed-in user. */
    private static String user() {
        // The name keeps the first three digits and everything from index 7, with **** between
        // them. For example, 13914000001 becomes 139****0001. A stored value shorter than seven
        // characters throws.
        String phone = SharePreUtil.getString(RuntimeEnvironment.getApplication(), "username", "");
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The activity the app last started, built as the system would start it. */
    private <T extends Activity> T next(Class<T> expected) {
        // Intents without a component, or for another class, are taken off the queue and dropped
        // until the expected class turns up. The assert fails if the queue runs out first.
        Intent intent = shadowOf(home.getApplication()).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName()))) {
            intent = shadowOf(home.getApplication()).getNextStartedActivity();
        }
        assertNotNull(expected.getName() + " started", intent);
        // setup() takes the built activity through create, start and resume and makes it visible,
        // using the started intent so the activity gets its extras.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        AppHost.idle();
        return activity;
    }

    private static TextView shown(Activity activity, String text) {
        // The text is searched for in the activity's whole window. The result is null when nothing
        // shows it.
        return AppHost.find(activity.getWindow().getDecorView(), text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
