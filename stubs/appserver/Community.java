// Stand-in for the app's own server (not to be had): its community (plates, topics, posts, likes), company accounts and reader reports, served from data.json's "community", and what users post, kept in memory (posts, likes, follows, reports, uploaded pictures).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Post and report comments are the news comments (News) keyed by the post's or report's id.
 * Lists are newest first, a page of the data file's page size each.
 */
final class Community {

    private static final int LIKERS_SHOWN = 7;
    private static final int COMMENTS_SHOWN = 3;

    private final String base;
    private final int pageSize;
    private final News news;
    private final UserCentre users;
    private final JsonObject data;
    private final JsonObject reportColumn;
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, JsonObject> topics = new HashMap<>();
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    /** Who likes each post, in the order they liked it. */
    private final Map<String, Map<Integer, JsonObject>> likes = new HashMap<>();
    /** Who follows each company and topic (their ids differ). */
    private final Map<String, Set<Integer>> followers = new HashMap<>();
    private final Map<String, Integer> visits = new HashMap<>();
    /** Each uploaded picture under its address. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 14001;

    Community(String base, int pageSize, News news, UserCentre users, JsonObject data) {
        this.base = base;
        this.pageSize = pageSize;
        this.news = news;
        this.users = users;
        this.data = data;
        this.reportColumn = data.getAsJsonObject("reports");
        for (JsonElement plate : data.getAsJsonArray("plates")) {
            for (JsonElement topic : plate.getAsJsonObject().getAsJsonArray("child")) {
                topic.getAsJsonObject().add("plateid", plate.getAsJsonObject().get("plateid"));
                topics.put(topic.getAsJsonObject().get("topiccategory").getAsString(), topic.getAsJsonObject());
            }
        }
        for (JsonElement category : data.getAsJsonArray("companies")) {
            for (JsonElement company : category.getAsJsonObject().getAsJsonArray("child")) {
                companies.put(company.getAsJsonObject().get("companyid").getAsString(), company.getAsJsonObject());
            }
        }
        for (JsonElement post : data.getAsJsonArray("posts")) {
            posts.add(post.getAsJsonObject());
        }
        for (JsonElement report : reportColumn.getAsJsonArray("list")) {
            reports.add(report.getAsJsonObject());
        }
    }

    /** The answer to the call with this name, or null when it is none of these. */
    synchronized Object call(String name, Map<String, String> p, Accounts.User user, HttpExchange ex) throws IOException {
        String page = p.get("page");
        switch (name) {
            case "topic_home.php":
                return home(user);
            case "topic_hot_list.php":
                return AppServer.ok("获取成功", hotPosts(user, page));
            case "topic_hot_category.php":
                return AppServer.ok("获取成功", hotTopics(user));
            case "topic_list.php":
                return posts(user, page, AppServer.empty(p.get("plateid")) ? null : "plateid", Collections.singleton(p.get("plateid")), false);
            case "topic_platehome_list.php":
                for (JsonElement plate : plates(user)) {
                    if (plate.getAsJsonObject().get("plateid").getAsString().equals(p.get("plateid"))) {
                        JsonObject head = new JsonObject();
                        head.add("topicphoto", plate.getAsJsonObject().get("photo"));
                        head.add("relatetopic", plate.getAsJsonObject().get("child"));
                        return AppServer.ok("获取成功", head);
                    }
                }
                return AppServer.fail("版块不存在");
            case "topic_category_list.php":
                return posts(user, page, "topiccategory", Collections.singleton(p.get("topiccategory")), false);
            case "topic_other_list.php":
            case "topic_otherphoto_list.php":
                // that user's posts, their pictures grouped as for one's own below
                return posts(user, page, "userid", Collections.singleton(p.get("userid")), name.endsWith("photo_list.php"));
            case "topic_mine_list.php":
            case "topic_myphoto_list.php":
                // the user's posts; in the album, each post with pictures is a group of them (date, photos)
                return user == null ? AppServer.fail("用户未登录") : posts(user, page, "userid", Collections.singleton(String.valueOf(user.id)), name.endsWith("photo_list.php"));
            case "topic_friend_list.php":
                return posts(user, page, "userid", users.following(user), false);
            case "topic_list_watch.php":
                Set<String> watched = new HashSet<>();
                for (String topic : topics.keySet()) {
                    if (user != null && followers.containsKey(topic) && followers.get(topic).contains(user.id)) {
                        watched.add(topic);
                    }
                }
                return posts(user, page, "topiccategory", watched, false);
            case "topic_user_info.php":
                JsonObject post = News.find(posts, "contentid", p.get("contentid"));
                return post == null ? AppServer.fail("帖子不存在") : AppServer.ok("获取成功", users.author(postItem(post, user), user));
            case "topic_canwatch.php":
            case "topic_category.php":
                return AppServer.ok("获取成功", plates(user));
            case "topic_watch.php":
                return follow(user, p.get("topiccategory"), topics);
            case "topic_submit.php":
                return publish(user, p);
            case "topic_zan.php":
                return like(user, AppServer.first(p, "docid", "id"));
            case "topic_zan_list.php":
                return likers(p.get("docid"), page, p.get("pagesize"));
            case "topic_delete.php":
                return delete(user, p.get("contentid"));
            case "company_canwatch.php":
                return companyCategories(user);
            case "company_home_list.php":
                return companyHome(user, p.get("company"));
            case "company_watch.php":
                return follow(user, p.get("bewatchuserid"), companies);
            case "popularity.php":
                JsonObject popularity = new JsonObject();
                popularity.addProperty("status", 200);
                popularity.addProperty("number", String.valueOf(News.count(visits, p.get("uid"))));
                return popularity;
            case "baoliao_list.php":
                return reports(user, page, "0".equals(p.get("type")));
            case "get_baoliao_category.php":
                JsonArray categories = new JsonArray();
                for (JsonElement c : reportColumn.getAsJsonArray("categories")) {
                    JsonObject category = new JsonObject();
                    category.add("name", c);
                    categories.add(category);
                }
                return AppServer.ok("获取成功", categories);
            case "baoliao_submit.php":
                return report(user, p);
            case "file_upload.php":
                return upload(ex);
            default:
                return uploads.get(name);
        }
    }

    private JsonObject home(Accounts.User user) {
        JsonArray anchors = new JsonArray();
        for (JsonObject company : companies.values()) {
            JsonObject anchor = company.deepCopy();
            anchor.add("name", company.get("title"));
            anchors.add(anchor);
        }
        JsonObject result = new JsonObject();
        result.add("slide", data.get("slide"));
        result.add("plate", plates(user));
        result.add("hottopic", hotTopics(user));
        result.add("hotpost", hotPosts(user, "1"));
        result.add("compere_recomment", anchors);
        return AppServer.ok("获取成功", result);
    }

    /** A page of the posts, hottest first. */
    private JsonArray hotPosts(Accounts.User user, String page) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject post : posts) {
            hot.add(postItem(post, user));
        }
        hot.sort((a, b) -> heat(a) - heat(b)); // the page counts from the end: of equally hot posts, the newer first
        return News.page(hot, page, null, pageSize).getAsJsonArray("list");
    }

    /** The topics of all plates, those with the most posts first. */
    private JsonArray hotTopics(Accounts.User user) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement plate : plates(user)) {
            for (JsonElement topic : plate.getAsJsonObject().getAsJsonArray("child")) {
                hot.add(topic.getAsJsonObject());
            }
        }
        hot.sort((a, b) -> b.get("participate").getAsInt() - a.get("participate").getAsInt());
        JsonArray hottopics = new JsonArray();
        hot.forEach(hottopics::add);
        return hottopics;
    }

    private static int heat(JsonObject post) {
        return Integer.parseInt(post.get("zancount").getAsString()) + Integer.parseInt(post.get("commentcount").getAsString());
    }

    /** The plates with their topics, each topic with its posts and followers. */
    private JsonArray plates(Accounts.User user) {
        JsonArray plates = data.getAsJsonArray("plates").deepCopy();
        for (JsonElement plate : plates) {
            for (JsonElement t : plate.getAsJsonObject().getAsJsonArray("child")) {
                JsonObject topic = t.getAsJsonObject();
                int participate = 0;
                for (JsonObject post : posts) {
                    participate += post.get("topiccategory").equals(topic.get("topiccategory")) ? 1 : 0;
                }
                topic.add("topictitle", topic.get("title"));
                topic.addProperty("participate", participate);
                watch(topic, user, topic.get("topiccategory").getAsString());
            }
        }
        return plates;
    }

    /** A page of the posts, of all or of those whose key (a post's plate is its topic's) has one of these values; pictured: only those with pictures. */
    private JsonObject posts(Accounts.User user, String page, String key, Collection<String> values, boolean pictured) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject post : posts) {
            JsonObject of = "plateid".equals(key) ? topics.get(post.get("topiccategory").getAsString()) : post;
            if ((key == null || values.contains(of.get(key).getAsString())) && (!pictured || post.getAsJsonArray("photos").size() > 0)) {
                shown.add(postItem(post, user));
            }
        }
        return AppServer.ok("获取成功", News.page(shown, page, null, pageSize).get("list"));
    }

    /** A post as the lists show it: its likes and comments as they stand now. */
    private JsonObject postItem(JsonObject post, Accounts.User user) {
        String id = post.get("contentid").getAsString();
        JsonObject item = post.deepCopy();
        JsonObject topic = topics.get(post.get("topiccategory").getAsString());
        JsonArray topiclist = new JsonArray();
        if (topic != null) {
            JsonObject tag = topic.deepCopy();
            tag.add("topictitle", topic.get("title"));
            topiclist.add(tag);
        }
        Map<Integer, JsonObject> liked = likes.containsKey(id) ? likes.get(id) : new LinkedHashMap<Integer, JsonObject>();
        JsonArray zanlist = new JsonArray();
        List<JsonObject> likers = new ArrayList<>(liked.values());
        for (int i = likers.size() - 1; i >= 0 && zanlist.size() < LIKERS_SHOWN; i--) {
            zanlist.add(likers.get(i));
        }
        JsonObject comments = news.comments(user, null, id, "1").getAsJsonObject("result");
        JsonArray commentlist = new JsonArray();
        for (JsonElement c : comments.getAsJsonArray("list")) {
            if (commentlist.size() < COMMENTS_SHOWN) {
                commentlist.add(c);
            }
        }
        item.addProperty("title", post.get("content").getAsString());
        item.addProperty("contenturl", base + "community/content_" + id + ".shtml");
        item.addProperty("shareurl", base + "community/content_" + id + ".shtml");
        item.add("topiclist", topiclist);
        item.addProperty("zancount", String.valueOf(liked.size()));
        item.addProperty("canzan", user != null && liked.containsKey(user.id) ? 1 : 0);
        item.add("zanlist", zanlist);
        item.addProperty("commentcount", comments.get("total").getAsString());
        item.add("commentlist", commentlist);
        return item;
    }

    private JsonObject publish(Accounts.User user, Map<String, String> p) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        JsonArray photos = photos(p);
        if (AppServer.empty(p.get("content")) && photos.size() == 0) {
            return AppServer.fail("请输入内容");
        }
        if (!topics.containsKey(String.valueOf(p.get("category")))) {
            return AppServer.fail("请选择话题");
        }
        JsonObject post = byUser(user, "contentid");
        post.addProperty("topiccategory", p.get("category"));
        post.addProperty("date", News.now());
        post.addProperty("content", AppServer.empty(p.get("content")) ? "" : p.get("content").trim());
        post.add("photos", photos);
        posts.add(post);
        return AppServer.ok("发布成功", null);
    }

    /** A new post or report of the user's, its new id under this key. */
    private JsonObject byUser(Accounts.User user, String idKey) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, String.valueOf(nextId++));
        o.addProperty("userid", String.valueOf(user.id));
        o.addProperty("name", users.nick(user));
        o.addProperty("avatar", "");
        return o;
    }

    /** The uploaded pictures sent as photo[0], photo[1]..., each with its size. */
    private JsonArray photos(Map<String, String> p) {
        JsonArray photos = new JsonArray();
        for (int i = 0; p.containsKey("photo[" + i + "]"); i++) {
            String url = p.get("photo[" + i + "]");
            BufferedImage image = null;
            try {
                byte[] bytes = uploads.get(url.substring(url.lastIndexOf('/') + 1));
                image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("photo", url);
            photo.addProperty("width", String.valueOf(image == null ? 320 : image.getWidth()));
            photo.addProperty("height", String.valueOf(image == null ? 180 : image.getHeight()));
            photos.add(photo);
        }
        return photos;
    }

    /** Likes the post for the user, or takes the like back. */
    private JsonObject like(Accounts.User user, String id) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        if (News.find(posts, "contentid", id) == null) {
            return AppServer.fail("帖子不存在");
        }
        if (!likes.containsKey(id)) {
            likes.put(id, new LinkedHashMap<Integer, JsonObject>());
        }
        if (likes.get(id).remove(user.id) != null) {
            return AppServer.ok("取消点赞成功", null);
        }
        JsonObject liker = new JsonObject();
        liker.addProperty("userid", String.valueOf(user.id));
        liker.addProperty("name", users.nick(user));
        liker.addProperty("avatar", users.avatar(user));
        liker.addProperty("gender", 0);
        liker.addProperty("date", News.now());
        likes.get(id).put(user.id, liker);
        return AppServer.ok("点赞成功", null);
    }

    private JsonObject likers(String id, String page, String perNum) {
        List<JsonObject> liked = id != null && likes.containsKey(id) ? new ArrayList<>(likes.get(id).values()) : new ArrayList<JsonObject>();
        return AppServer.ok("获取成功", News.page(liked, page, perNum, pageSize).get("list"));
    }

    /** Deletes the post when it is the user's own. */
    private JsonObject delete(Accounts.User user, String id) {
        JsonObject post = News.find(posts, "contentid", id);
        if (user == null || post == null || !post.get("userid").getAsString().equals(String.valueOf(user.id))) {
            return AppServer.fail("只能删除自己的帖子");
        }
        posts.remove(post);
        return AppServer.ok("删除成功", null);
    }

    private JsonObject companyCategories(Accounts.User user) {
        JsonArray categories = data.getAsJsonArray("companies").deepCopy();
        for (JsonElement category : categories) {
            JsonArray child = new JsonArray();
            for (JsonElement company : category.getAsJsonObject().getAsJsonArray("child")) {
                child.add(company(user, company.getAsJsonObject().get("companyid").getAsString()));
            }
            category.getAsJsonObject().add("child", child);
        }
        return AppServer.ok("获取成功", categories);
    }

    private JsonObject company(Accounts.User user, String id) {
        JsonObject company = companies.get(id).deepCopy();
        watch(company, user, id);
        return company;
    }

    /** Adds how many follow the company or topic with this id, and whether the user does. */
    private void watch(JsonObject followed, Accounts.User user, String id) {
        Set<Integer> fans = followers.containsKey(id) ? followers.get(id) : new HashSet<Integer>();
        followed.addProperty("watchcount", fans.size());
        followed.addProperty("watchstatus", user != null && fans.contains(user.id) ? 1 : 0);
    }

    /** The company's home page, counted as a visit (its popularity). */
    private JsonObject companyHome(Accounts.User user, String id) {
        if (id == null || !companies.containsKey(id)) {
            return AppServer.fail("企业号不存在");
        }
        visits.put(id, News.count(visits, id) + 1);
        JsonObject home = company(user, id);
        home.addProperty("userid", Integer.parseInt(id));
        home.addProperty("juxian_userid", id);
        home.addProperty("option", "3");
        home.addProperty("popularity", 1);
        home.addProperty("personwatch", home.get("watchcount").getAsString());
        home.addProperty("watchstatus", home.get("watchstatus").getAsString());
        home.addProperty("shareurl", base + "html/company.html");
        return AppServer.ok("获取成功", home);
    }

    /** Follows the company or topic (one of these) for the user, or stops following it. */
    private JsonObject follow(Accounts.User user, String id, Map<String, JsonObject> followable) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        if (id == null || !followable.containsKey(id)) {
            return AppServer.fail("关注的对象不存在");
        }
        if (!followers.containsKey(id)) {
            followers.put(id, new HashSet<Integer>());
        }
        if (followers.get(id).remove(user.id)) {
            return AppServer.ok("取消关注成功", null);
        }
        followers.get(id).add(user.id);
        return AppServer.ok("关注成功", null);
    }

    /** A page of all reports, or of the user's own; with the report column's settings. */
    private JsonObject reports(Accounts.User user, String page, boolean own) {
        if (own && user == null) {
            return AppServer.fail("请先登录");
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject report : reports) {
            if (!own || String.valueOf(user.id).equals(report.has("userid") ? report.get("userid").getAsString() : null)) {
                JsonObject item = report.deepCopy();
                String id = report.get("contentID").getAsString();
                JsonObject comments = news.comments(user, null, id, "1").getAsJsonObject("result");
                item.addProperty("contentid", id);
                item.addProperty("itemid", id);
                item.addProperty("title", report.get("content").getAsString());
                item.addProperty("image", report.get("photo").getAsString());
                item.addProperty("baoliaostatus", report.has("userid") ? 0 : 1);
                item.addProperty("commentcount", comments.get("total").getAsString());
                item.add("commentlist", comments.getAsJsonArray("list"));
                shown.add(item);
            }
        }
        JsonObject o = AppServer.ok("获取成功", News.page(shown, page, null, pageSize).get("list"));
        o.addProperty("baoliao", true);
        o.addProperty("location", 0);
        o.add("photo", reportColumn.get("photo"));
        o.addProperty("doc_type", "0");
        o.add("serial", reportColumn.get("serial"));
        o.add("showcategory", reportColumn.get("showcategory"));
        return o;
    }

    private JsonObject report(Accounts.User user, Map<String, String> p) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        if (AppServer.empty(p.get("content"))) {
            return AppServer.fail("请输入内容");
        }
        JsonArray categories = reportColumn.getAsJsonArray("categories");
        if (reportColumn.get("showcategory").getAsInt() == 1 && !categories.contains(new JsonPrimitive(String.valueOf(p.get("category"))))) {
            return AppServer.fail("请选择分类");
        }
        JsonObject report = byUser(user, "contentID");
        report.addProperty("category", p.get("category"));
        report.addProperty("time", News.now());
        report.addProperty("user_location", "");
        report.addProperty("content", p.get("content").trim());
        JsonArray photos = photos(p);
        report.addProperty("photo", photos.size() > 0 ? photos.get(0).getAsJsonObject().get("photo").getAsString() : "");
        for (int i = 1; i < photos.size(); i++) {
            report.add("photo" + (i + 1), photos.get(i).getAsJsonObject().get("photo"));
        }
        reports.add(report);
        return AppServer.ok("爆料成功，请等待审核", null);
    }

    /** Keeps the picture of a multipart upload ("file") and answers its address. */
    private JsonObject upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return AppServer.fail("没有上传文件");
        }
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged
        String body = new String(AppServer.readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(at + 9).replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end > 0 && part.substring(0, end).contains("filename=") && part.endsWith("\r\n")) {
                String name = "upload_" + nextId++ + ".jpg";
                uploads.put(name, part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                JsonObject result = new JsonObject();
                result.addProperty("url", base + "uploads/" + name);
                return AppServer.ok("上传成功", result);
            }
        }
        return AppServer.fail("没有上传文件");
    }
}
