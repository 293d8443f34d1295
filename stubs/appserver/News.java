// Stand-in for the app's own server (not to be had): its news, served from data.json (files, list pages, articles) and what the app posts about them, kept in memory (comments, collections, reading history, reads).
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class News {

    private static final Pattern LIST_PAGE = Pattern.compile("(.*/)?list(?:_(\\d+))?\\.json");
    private static final Pattern ARTICLE_PAGE = Pattern.compile(".*content_(\\w+)\\.shtml");
    private static final Pattern PICTURE = Pattern.compile("images/[\\w-]+\\.png");
    private static final int COMMENTS_PER_PAGE = 10;
    private static final Gson LINES = new GsonBuilder().setPrettyPrinting().create();

    private final String base;
    private final int pageSize;
    private final JsonObject files;
    private final JsonObject lists;
    /** The words the sensitive-word check finds in a comment. */
    private final JsonArray sensitiveWords;
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** The list page each article is reached from, which its address starts with. */
    private final Map<String, String> articleList = new HashMap<>();
    /** Comments on each article, in the order posted; replies sit in their comment's "reply". */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, Integer> commentCounts = new HashMap<>();
    private final Map<String, JsonObject> commentsById = new HashMap<>();
    /** The readers who like each comment. */
    private final Map<String, Set<String>> commentLikes = new HashMap<>();
    /** The readers who like each article (a video, a TV channel...). */
    private final Map<String, Set<String>> itemLikes = new HashMap<>();
    private final Map<Integer, List<JsonObject>> collections = new HashMap<>();
    /** Reading history of each user ("u" + id) or, logged out, of each device ("d" + device id). */
    private final Map<String, List<JsonObject>> histories = new HashMap<>();
    private final Map<String, Integer> reads = new HashMap<>();
    private int nextId = 1;
    /** The user centre, which names users as their pages show them. */
    UserCentre users;

    News(String base, JsonObject data) {
        this.base = base;
        this.pageSize = data.get("pagesize").getAsInt();
        this.files = data.getAsJsonObject("files");
        this.lists = data.getAsJsonObject("lists");
        this.sensitiveWords = data.getAsJsonArray("sensitivewords");
        for (JsonElement a : data.getAsJsonArray("articles")) {
            articles.put(a.getAsJsonObject().get("id").getAsString(), a.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> list : lists.entrySet()) {
            for (JsonElement id : list.getValue().getAsJsonObject().getAsJsonArray("articles")) {
                articleList.put(id.getAsString(), list.getKey());
            }
        }
    }

    /** The file, list page, article page or picture at this path; null when there is none. */
    synchronized Object file(String path, Map<String, String> p) {
        JsonElement f = files.get(path);
        if (f != null) {
            // an array is served a line a value, as the video screen reads it: "[\n{...}\n]"
            return f.isJsonPrimitive() ? f.getAsString() : f.isJsonArray() ? LINES.toJson(f) : f;
        }
        Matcher m = LIST_PAGE.matcher(path);
        String prefix = m.matches() ? (m.group(1) == null ? "" : m.group(1)) : null;
        if (prefix != null && lists.has(prefix)) {
            String page = m.group(2) != null ? m.group(2) : p.get("page");
            return listPage(prefix, AppServer.empty(page) ? 1 : Integer.parseInt(page));
        }
        m = ARTICLE_PAGE.matcher(path);
        if (m.matches() && articles.containsKey(m.group(1))) {
            return articlePage(articles.get(m.group(1)));
        }
        return PICTURE.matcher(path).matches() ? picture(path) : null;
    }

    synchronized JsonObject articleInfo(String globalids) {
        JsonArray result = new JsonArray();
        for (String id : AppServer.empty(globalids) ? new String[0] : globalids.split(",", -1)) {
            JsonObject a = articles.get(id);
            JsonObject info = new JsonObject();
            info.addProperty("globalid", id.matches("\\d+") ? Integer.parseInt(id) : 0);
            info.addProperty("commentnum", count(commentCounts, id));
            info.addProperty("readcount", count(reads, id));
            info.addProperty("views", count(reads, id));
            info.addProperty("watchcount", 0);
            info.addProperty("livestatus", 0);
            info.addProperty("date", a == null ? "" : a.get("date").getAsString());
            info.addProperty("title", a == null ? "" : a.get("title").getAsString());
            info.addProperty("photo", a == null ? "" : a.get("photo").getAsString());
            info.addProperty("doc_from", a == null ? "" : a.get("docfrom").getAsString());
            info.add("video_url", a == null ? null : a.get("videourl"));
            info.add("duration", a == null ? null : a.get("duration"));
            result.add(info);
        }
        return AppServer.ok("获取成功", result);
    }

    /** The search's reply (code 200): one page of the articles whose title or summary holds the keyword, newest first. */
    synchronized JsonObject search(String keyword, String page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (!AppServer.empty(keyword) && (a.get("title").getAsString().contains(keyword) || a.get("summary").getAsString().contains(keyword))) {
                found.add(listItem(a.get("id").getAsString()));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", page(found, page, null, pageSize).get("list"));
        return o;
    }

    /** A page of the article's comments, each with canzan 1 where the reader (see {@link #liker}) likes it. */
    synchronized JsonObject comments(Accounts.User user, String deviceid, String globalid, String page) {
        if (AppServer.empty(globalid)) {
            return AppServer.fail("缺少文章编号");
        }
        List<JsonObject> all = comments.containsKey(globalid) ? comments.get(globalid) : new ArrayList<JsonObject>();
        JsonObject result = page(all, page, null, COMMENTS_PER_PAGE);
        String reader = liker(user, deviceid);
        JsonArray list = new JsonArray();
        for (JsonElement e : result.getAsJsonArray("list")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            for (JsonElement r : c.getAsJsonArray("reply")) {
                likedBy(r.getAsJsonObject(), reader);
            }
            list.add(likedBy(c, reader));
        }
        result.add("list", list);
        result.addProperty("total", count(commentCounts, globalid));
        result.addProperty("totalfirst", String.valueOf(all.size()));
        return AppServer.ok(all.isEmpty() ? "暂无评论" : "获取成功", result);
    }

    /** A comment by the user, named as their page names them; the name is asked before this takes its lock, since the user centre calls this one under its own. */
    JsonObject comment(Accounts.User user, String globalid, String content, String parent) {
        return user == null ? AppServer.fail("请先登录") : comment(user, users.nick(user), users.avatar(user), globalid, content, parent);
    }

    private synchronized JsonObject comment(Accounts.User user, String name, String avatar, String globalid, String content, String parent) {
        if (AppServer.empty(globalid)) {
            return AppServer.fail("缺少文章编号");
        }
        if (AppServer.empty(content)) {
            return AppServer.fail("评论内容不能为空");
        }
        if (!comments.containsKey(globalid)) {
            comments.put(globalid, new ArrayList<JsonObject>());
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId++));
        c.add("GlobalID", c.get("id"));
        c.addProperty("globalid", globalid);
        c.addProperty("userid", String.valueOf(user.id));
        c.addProperty("username", name);
        c.addProperty("avatar", avatar);
        c.addProperty("content", content.trim());
        c.addProperty("date", now());
        c.addProperty("zancount", 0);
        c.addProperty("canzan", 0);
        c.add("reply", new JsonArray());
        if (AppServer.empty(parent) || "0".equals(parent)) {
            comments.get(globalid).add(c);
        } else {
            JsonObject to = find(comments.get(globalid), "id", parent);
            if (to == null) {
                return AppServer.fail("回复的评论不存在");
            }
            to.getAsJsonArray("reply").add(c);
        }
        commentCounts.put(globalid, count(commentCounts, globalid) + 1);
        commentsById.put(c.get("id").getAsString(), c);
        return AppServer.ok("评论成功", c);
    }

    /** check_word.php: type 1 with the first listed word the text holds, else type 0. */
    JsonObject checkWord(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("type", 0);
        for (JsonElement word : sensitiveWords) {
            if (text != null && text.contains(word.getAsString())) {
                o.addProperty("type", 1);
                o.addProperty("word", word.getAsString());
                break;
            }
        }
        return o;
    }

    /** The reader (a user, or else a device) likes the comment, or takes the like back (answered with status takenBack). */
    synchronized JsonObject likeComment(Accounts.User user, String deviceid, String id, int takenBack) {
        String reader = liker(user, deviceid);
        JsonObject c = id == null ? null : commentsById.get(id);
        if (reader == null || c == null) {
            return AppServer.fail(reader == null ? "请先登录" : "评论不存在");
        }
        boolean liked = toggle(commentLikes, id, reader);
        c.addProperty("zancount", commentLikes.get(id).size());
        JsonObject o = AppServer.ok(liked ? "点赞成功" : "取消点赞成功", null);
        o.addProperty("status", liked ? 1 : takenBack);
        return o;
    }

    /** zandoc: the reader likes the article, or takes the like back (its message says 取消, as the screens test). */
    synchronized JsonObject likeItem(Accounts.User user, String deviceid, String id) {
        String reader = liker(user, deviceid);
        if (reader == null || AppServer.empty(id)) { // an article, or a film's episode
            return AppServer.fail(reader == null ? "请先登录" : "缺少文章编号");
        }
        return AppServer.ok(toggle(itemLikes, id, reader) ? "点赞成功" : "取消点赞成功", null);
    }

    /** zanstatus: status 1 when the reader likes the article, else 0; and its zancount. */
    synchronized JsonObject itemLikes(Accounts.User user, String deviceid, String id) {
        Set<String> likers = itemLikes.containsKey(id) ? itemLikes.get(id) : new HashSet<String>();
        JsonObject o = likers.contains(liker(user, deviceid)) ? AppServer.ok("已点赞", null) : AppServer.fail("未点赞");
        o.addProperty("zancount", likers.size());
        return o;
    }

    /** The reader likes the id, or takes the like back when it liked it before; whether it likes it now. */
    private static boolean toggle(Map<String, Set<String>> likes, String id, String reader) {
        if (!likes.containsKey(id)) {
            likes.put(id, new HashSet<String>());
        }
        boolean liked = likes.get(id).add(reader);
        if (!liked) {
            likes.get(id).remove(reader);
        }
        return liked;
    }

    /** The comment, its canzan 1 when the reader likes it, else 0. */
    private JsonObject likedBy(JsonObject c, String reader) {
        Set<String> likers = commentLikes.get(c.get("id").getAsString());
        c.addProperty("canzan", likers != null && likers.contains(reader) ? 1 : 0);
        return c;
    }

    synchronized JsonObject collect(Accounts.User user, String globalid, String title, String url, String type) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        if (AppServer.empty(globalid)) {
            return AppServer.fail("缺少文章编号");
        }
        if (!collections.containsKey(user.id)) {
            collections.put(user.id, new ArrayList<JsonObject>());
        }
        List<JsonObject> mine = collections.get(user.id);
        if (find(mine, "globalid", globalid) != null) {
            return AppServer.ok("已收藏", null);
        }
        mine.add(entry(globalid, title, url, type));
        return AppServer.ok("收藏成功", null);
    }

    synchronized JsonObject isCollected(Accounts.User user, String globalid) {
        if (user == null) {
            return AppServer.fail("用户未登录");
        }
        return find(collections.get(user.id), "globalid", globalid) != null
                ? AppServer.ok("已收藏", null) : AppServer.fail("未收藏");
    }

    synchronized JsonObject uncollect(Accounts.User user, String globalid) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        if (AppServer.empty(globalid)) { // the collection list's delete: all of them
            collections.remove(user.id);
            return AppServer.ok("删除成功", null);
        }
        JsonObject e = find(collections.get(user.id), "globalid", globalid);
        if (e == null) {
            return AppServer.fail("该文章未收藏");
        }
        collections.get(user.id).remove(e);
        return AppServer.ok("取消收藏成功", null);
    }

    synchronized JsonObject collections(Accounts.User user, String page, String perNum) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        List<JsonObject> mine = collections.get(user.id);
        return listed(page(mine == null ? new ArrayList<JsonObject>() : mine, page, perNum, pageSize));
    }

    /** Counts a read of the article, puts it first in the history of the user and of the device, and answers its read count. */
    synchronized JsonObject read(Accounts.User user, String deviceid, String globalid, String url) {
        if (AppServer.empty(globalid)) {
            return AppServer.fail("缺少文章编号");
        }
        reads.put(globalid, count(reads, globalid) + 1);
        JsonObject e = entry(globalid, null, url, null); // one entry in both: clearing the user's clears it on the device
        for (String reader : new String[]{reader(user, null), reader(null, deviceid)}) {
            if (reader == null) {
                continue;
            }
            if (!histories.containsKey(reader)) {
                histories.put(reader, new ArrayList<JsonObject>());
            }
            List<JsonObject> mine = histories.get(reader);
            mine.remove(find(mine, "globalid", globalid));
            mine.add(e);
        }
        JsonObject o = AppServer.ok("记录成功", null);
        o.addProperty("readcount", String.valueOf(count(reads, globalid))); // the film screen shows it as its play count
        return o;
    }

    /** Clears the user's reading history, on the devices it was read on as well. */
    synchronized JsonObject clearHistory(Accounts.User user) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        List<JsonObject> mine = histories.remove(reader(user, null));
        if (mine != null) {
            for (List<JsonObject> other : histories.values()) {
                other.removeAll(mine);
            }
        }
        return AppServer.ok("删除成功", null);
    }

    synchronized JsonObject history(Accounts.User user, String deviceid, String page, String perNum) {
        String reader = reader(user, deviceid);
        if (reader == null) {
            return AppServer.fail("用户未登录");
        }
        List<JsonObject> mine = histories.get(reader);
        return listed(page(mine == null ? new ArrayList<JsonObject>() : mine, page, perNum, pageSize));
    }

    /** The device when the call names one (the app asks for its history by device), else the user. */
    private static String reader(Accounts.User user, String deviceid) {
        return !AppServer.empty(deviceid) ? "d" + deviceid : user != null ? "u" + user.id : null;
    }

    /** Whom a like is kept for: the user, or the device when signed out (a screen may send another id as the device). */
    private static String liker(Accounts.User user, String deviceid) {
        return reader(user, user == null ? deviceid : null);
    }

    /** A collection or history entry for the article, its title and address taken from the data file when not given. */
    private JsonObject entry(String globalid, String title, String url, String type) {
        JsonObject a = articles.get(globalid);
        String photo = a == null ? "" : a.get("photo").getAsString();
        JsonObject e = new JsonObject();
        e.addProperty("id", globalid); // the app opens an entry by its id
        if (globalid.matches("\\d+")) {
            e.addProperty("globalid", Integer.parseInt(globalid));
        } else {
            e.addProperty("globalid", globalid);
        }
        e.addProperty("title", !AppServer.empty(title) || a == null ? title : a.get("title").getAsString());
        e.addProperty("url", !AppServer.empty(url) || a == null ? url : articleUrl(globalid));
        e.addProperty("type", AppServer.empty(type) ? "0" : type);
        e.addProperty("date", now());
        e.addProperty("parent", "0");
        String docType = a != null && a.has("doc_type") ? a.get("doc_type").getAsString() : "0";
        e.addProperty("doc_type", docType);
        e.addProperty("doctype", docType);
        e.addProperty("juxian_companyid", "0");
        e.addProperty("Photo", photo);
        e.addProperty("sharepicurl", photo);
        return e;
    }

    /** One page of the entries, newest first: page, total and list. */
    static JsonObject page(List<JsonObject> entries, String page, String perNum, int defaultSize) {
        int n = AppServer.empty(page) ? 1 : Math.max(1, Integer.parseInt(page));
        int size = AppServer.empty(perNum) ? defaultSize : Math.max(1, Integer.parseInt(perNum));
        JsonArray list = new JsonArray();
        for (int i = entries.size() - 1 - (n - 1) * size; i >= 0 && list.size() < size; i--) {
            list.add(entries.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", n);
        result.addProperty("total", entries.size());
        result.add("list", list);
        return result;
    }

    /** The reply for a list of entries: its list both at the top and in the paged result. */
    static JsonObject listed(JsonObject result) {
        JsonObject o = AppServer.ok("获取成功", result);
        o.add("list", result.get("list"));
        return o;
    }

    static JsonObject find(List<JsonObject> entries, String key, String value) {
        if (entries != null && value != null) {
            for (JsonObject e : entries) {
                if (e.get(key).getAsString().equals(value)) {
                    return e;
                }
            }
        }
        return null;
    }

    private JsonObject listPage(String prefix, int page) {
        JsonObject list = lists.getAsJsonObject(prefix);
        JsonArray ids = list.getAsJsonArray("articles");
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("list_id", list.get("list_id").getAsString());
        o.addProperty("list_name", list.get("list_name").getAsString());
        o.addProperty("pagecount", String.valueOf(Math.max(1, (ids.size() + pageSize - 1) / pageSize)));
        o.addProperty("page", page);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < ids.size() && i < page * pageSize; i++) {
            items.add(listItem(ids.get(i).getAsString()));
        }
        o.add("list", items);
        if (page == 1) {
            JsonArray slide = new JsonArray();
            for (JsonElement id : list.getAsJsonArray("slide")) {
                slide.add(listItem(id.getAsString()));
            }
            o.add("list_slide", slide);
        }
        return o;
    }

    /** An article as a row of a list page (the app's NewsBean). */
    JsonObject listItem(String id) {
        JsonObject a = articles.get(id);
        JsonObject item = new JsonObject();
        item.addProperty("contentID", id);
        item.addProperty("GlobalID", id);
        item.addProperty("title", a.get("title").getAsString());
        item.addProperty("summary", a.get("summary").getAsString());
        item.addProperty("docfrom", a.get("docfrom").getAsString());
        item.addProperty("date", a.get("date").getAsString());
        item.addProperty("photo", a.get("photo").getAsString());
        item.addProperty("photo2", "");
        item.addProperty("photo3", "");
        item.addProperty("sharepicurl", a.get("photo").getAsString());
        item.addProperty("contentUrl", articleUrl(id));
        item.addProperty("shareurl", articleUrl(id));
        item.addProperty("item_type", "0");
        item.addProperty("doc_type", "0");
        item.addProperty("allowcomment", "1");
        item.addProperty("showcomment", "1");
        item.addProperty("showtime", "1");
        item.addProperty("showread", "1");
        item.addProperty("parent", "0");
        item.addProperty("juxian_liveid", "0");
        item.addProperty("juxian_companyid", "0");
        item.addProperty("jumptype", "0");
        for (Map.Entry<String, JsonElement> field : a.entrySet()) {
            if (!field.getKey().equals("content")) { // an article's own fields replace the defaults
                item.add(field.getKey(), field.getValue());
            }
        }
        item.add("doctype", item.get("doc_type")); // the search screen reads this name
        return item;
    }

    private String articleUrl(String id) {
        return base + articleList.get(id) + "content_" + id + ".shtml";
    }

    private static String articlePage(JsonObject a) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(a.get("title").getAsString())).append("</title></head><body><h1>")
                .append(escape(a.get("title").getAsString())).append("</h1><p>")
                .append(escape(a.get("docfrom").getAsString())).append(' ')
                .append(escape(a.get("date").getAsString())).append("</p>");
        for (JsonElement para : a.getAsJsonArray("content")) {
            html.append("<p>").append(escape(para.getAsString())).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A plain 16:9 picture, its colour taken from its name. */
    private static byte[] picture(String path) {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static int count(Map<String, Integer> counts, String id) {
        Integer n = counts.get(id);
        return n == null ? 0 : n;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
