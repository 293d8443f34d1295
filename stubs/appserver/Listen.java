// Stand-in for the app's server (not to be had): the listen section's calls, its albums served from data.json's "listen", and what its screens post, kept in memory (collections, play history, downloads).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * The listen screens' calls carry the signed-in user's session as the library's request builders
 * send it, the cookie, and no "session" parameter of their own (which tells them from the news
 * screens' calls of the same names): what they post (by the album's "gid") is kept for that user.
 * Answers carry status 200 when they succeed. No user is a VIP here and no exchange code is
 * valid: paid episodes stay refused.
 */
final class Listen {

    private static final Pattern ALBUM = Pattern.compile("listen/album_(\\d+)\\.json");
    private static final Pattern AUDIO = Pattern.compile("listen/audio/\\d+\\.wav");
    private static final int PAGE_SIZE = 6;

    private final String base;
    private final Accounts accounts;
    private final JsonObject data;
    private final Map<String, JsonObject> albums = new HashMap<>();
    /** Each user's collections, play history and downloads ("collect", "history", "download" + id), oldest first. */
    private final Map<String, List<JsonObject>> shelves = new HashMap<>();

    Listen(String base, Accounts accounts, JsonObject data) {
        this.base = base;
        this.accounts = accounts;
        this.data = data;
        for (JsonElement a : data.getAsJsonArray("albums")) {
            albums.put(a.getAsJsonObject().get("id").getAsString(), a.getAsJsonObject());
        }
    }

    /** The answer to one of the listen screens' calls, or null when the path is not theirs. */
    synchronized Object call(String path, Map<String, String> p, String session) {
        Matcher album = ALBUM.matcher(path);
        if (album.matches()) {
            return albums.containsKey(album.group(1)) ? ok(album(albums.get(album.group(1)))) : null;
        }
        if (AUDIO.matcher(path).matches()) {
            return silence();
        }
        String gid = p.get("gid");
        boolean byGid = gid != null && !p.containsKey("session");
        Accounts.User user = accounts.user(session);
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "login.jsp":
                return login(accounts.userById(p.get("userid")));
            case "channel.json":
                return path.equals("f/channel.json") ? ok(home()) : null;
            case "search.jsp":
                return p.containsKey("category") ? search(p) : null;
            case "userinfo.jsp":
                return p.containsKey("session") ? userInfo(user) : accounts.userInfo(session);
            case "collect.jsp":
                return !byGid ? null : "0".equals(p.get("type")) ? remove(user, "collect", gid, "取消收藏成功") : add(user, "collect", p, "收藏成功");
            case "has_collect.jsp":
                return !byGid ? null : News.find(shelf(user, "collect"), "parent", gid) != null ? status(200, "已收藏") : status(0, "未收藏");
            case "history.jsp":
                return byGid ? add(user, "history", p, "记录成功") : null;
            case "down.jsp":
                return add(user, "download", p, "记录成功");
            case "collect_list.jsp":
                return list(user, "collect", p);
            case "my_history.jsp":
                return p.containsKey("deviceid") || p.containsKey("session") ? null : list(user, "history", p);
            case "my_download.jsp":
                return list(user, "download", p);
            case "del_collect.jsp":
                return remove(user, "collect", gid, "删除成功");
            case "del_history.jsp": // without a gid: the reading history's delete all
                return gid == null ? null : remove(user, "history", gid, "删除成功");
            case "del_download.jsp":
                return remove(user, "download", gid, "删除成功");
            case "exchange.jsp":
                return status(0, "兑换码无效");
            default:
                return null;
        }
    }

    /** Signs a user the app's accounts know in to the listen section; nobody is a VIP here. */
    private JsonObject login(Accounts.User who) {
        if (who == null) {
            return status(0, "用户不存在");
        }
        JsonObject o = status(200, "登录成功");
        o.add("result", info(who));
        return o;
    }

    private JsonObject userInfo(Accounts.User who) {
        if (who == null) {
            return status(0, "用户未登录");
        }
        JsonObject info = info(who);
        info.add("payUrl", data.get("payUrl"));
        info.add("price", data.get("price"));
        return ok(info);
    }

    private static JsonObject info(Accounts.User who) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", who.id);
        o.addProperty("nick", Accounts.name(who));
        o.addProperty("phone", who.phone);
        o.addProperty("vip", 0);
        o.addProperty("avatar", "");
        return o;
    }

    /** The listen home: carousel, channel grid and sections, their albums named by id in the data file. */
    private JsonObject home() {
        JsonObject home = data.getAsJsonObject("home").deepCopy();
        home.add("carousel", tops(home.getAsJsonArray("carousel")));
        for (JsonElement section : home.getAsJsonArray("list")) {
            section.getAsJsonObject().add("top", tops(section.getAsJsonObject().getAsJsonArray("top")));
        }
        return home;
    }

    private JsonArray tops(JsonArray ids) {
        JsonArray tops = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject a = albums.get(id.getAsString());
            JsonObject top = new JsonObject();
            top.addProperty("id", id.getAsString());
            top.add("name", a.get("name"));
            top.addProperty("url", url(a));
            top.add("photo", a.get("photo"));
            tops.add(top);
        }
        return tops;
    }

    /** An album with its episodes, each episode's audio at the server. */
    private JsonObject album(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"name", "summary", "author", "photo"}) {
            o.add(key, a.get(key));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("list")) {
            JsonObject episode = e.getAsJsonObject().deepCopy();
            episode.addProperty("url", base + "listen/audio/" + episode.get("id").getAsString() + ".wav");
            list.add(episode);
        }
        o.add("list", list);
        return o;
    }

    /**
     * The albums whose name or summary holds the keyword, of the category ("" for all), paid ("vip"
     * "1") or free ("0") and serialised ("lianzai" "1") or not ("0"); "-1" leaves either open.
     */
    private JsonObject search(Map<String, String> p) {
        String keyword = p.get("keyword") == null ? "" : p.get("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            String paid = price(a).equals("0") ? "0" : "1";
            if ((a.get("name").getAsString().contains(keyword) || a.get("summary").getAsString().contains(keyword))
                    && (AppServer.empty(p.get("category")) || a.get("category").getAsString().equals(p.get("category")))
                    && matches(p.get("vip"), paid) && matches(p.get("lianzai"), a.get("lianzai").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.add("title", a.get("name"));
                item.add("photo", a.get("photo"));
                item.addProperty("content_url", url(a));
                item.addProperty("price", price(a));
                found.add(0, item);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        // found holds the albums last first, the order News.page takes them back in.
        o.add("data", News.page(found, p.get("page"), null, PAGE_SIZE).get("list"));
        return o;
    }

    private static boolean matches(String filter, String value) {
        return AppServer.empty(filter) || "-1".equals(filter) || filter.equals(value);
    }

    /** The album's price: its dearest episode's, "0" when every episode is free. */
    private static String price(JsonObject a) {
        String price = "0";
        for (JsonElement e : a.getAsJsonArray("list")) {
            String p = e.getAsJsonObject().get("price").getAsString();
            price = Double.parseDouble(p) > Double.parseDouble(price) ? p : price;
        }
        return price;
    }

    private String url(JsonObject a) {
        return base + "listen/album_" + a.get("id").getAsString() + ".json";
    }

    /** Puts the album first on the user's shelf. */
    private JsonObject add(Accounts.User user, String shelf, Map<String, String> p, String message) {
        if (user == null) {
            return status(0, "请先登录");
        }
        List<JsonObject> mine = shelf(user, shelf);
        mine.remove(News.find(mine, "parent", p.get("gid")));
        JsonObject e = new JsonObject();
        e.addProperty("parent", p.get("gid"));
        for (String key : new String[]{"title", "url", "photo"}) {
            e.addProperty(key, p.get(key) == null ? "" : p.get(key));
        }
        JsonObject a = albums.get(p.get("gid"));
        e.addProperty("subtitle", a == null ? "" : a.get("author").getAsString());
        e.addProperty("summary", a == null ? "" : a.get("summary").getAsString());
        mine.add(e);
        return status(200, message);
    }

    /** Takes the albums (gids joined by commas) off the user's shelf. */
    private JsonObject remove(Accounts.User user, String shelf, String gids, String message) {
        if (user == null) {
            return status(0, "请先登录");
        }
        for (String gid : AppServer.empty(gids) ? new String[0] : gids.split(",")) {
            shelf(user, shelf).remove(News.find(shelf(user, shelf), "parent", gid.trim()));
        }
        return status(200, message);
    }

    private JsonObject list(Accounts.User user, String shelf, Map<String, String> p) {
        return user == null ? status(0, "请先登录") : ok(News.page(shelf(user, shelf), p.get("page"), p.get("per_num"), PAGE_SIZE));
    }

    private List<JsonObject> shelf(Accounts.User user, String name) {
        String key = name + (user == null ? "" : user.id);
        if (!shelves.containsKey(key)) {
            shelves.put(key, new ArrayList<JsonObject>());
        }
        return shelves.get(key);
    }

    /** One second of silence, as a WAV file: what every episode plays. */
    private static byte[] silence() {
        AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000]), format, 8000),
                    AudioFileFormat.Type.WAVE, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = status(200, "获取成功");
        o.add("result", result);
        return o;
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
