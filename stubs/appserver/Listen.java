// Stand-in for the app's server (not to be had): the listen section's calls, its albums and VIP combos served from data.json's "listen", and what its screens post, kept in memory (collections, play history, downloads, orders).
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
 * valid: paid episodes stay refused. The library's VIP and purchase pages (status 1 when they
 * succeed) order a combo or a film; no order is ever paid, and no film is given to anyone.
 */
final class Listen {

    private static final Pattern ALBUM = Pattern.compile("listen/album_(\\d+)\\.json");
    private static final Pattern AUDIO = Pattern.compile("listen/audio/\\d+\\.wav");
    private static final int PAGE_SIZE = 6;

    private final String base;
    private final Accounts accounts;
    private final Media media;
    private final JsonObject data;
    private final Map<String, JsonObject> albums = new HashMap<>();
    /** Each user's collections, play history, downloads and orders ("collect", "history", "download", "order" + id), oldest first. */
    private final Map<String, List<JsonObject>> shelves = new HashMap<>();
    private int orders;

    Listen(String base, Accounts accounts, Media media, JsonObject data) {
        this.base = base;
        this.accounts = accounts;
        this.media = media;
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
            case "ordercombo.jsp":
                return combos();
            case "wuxi_order_submit.jsp":
                return order(user, p);
            case "order_list.jsp":
                return orders(user, p.get("paystatus"), p.get("page"));
            case "status.jsp":
                JsonObject order = News.find(user == null ? null : shelf(user, "order"), "order_no", p.get("payorder"));
                return order == null ? AppServer.fail("订单不存在") : AppServer.ok("获取成功", payStatus(order));
            case "present_list.jsp": // its first load names the user by userId only
                return user == null && accounts.userById(p.get("userId")) == null ? AppServer.fail("请先登录")
                        : AppServer.ok("获取成功", News.page(new ArrayList<JsonObject>(), p.get("page"), p.get("per_num"), PAGE_SIZE));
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

    /** The VIP combos on sale, and the caller's VIP state: nobody is a VIP, so no expiry date. */
    private JsonObject combos() {
        JsonObject o = new JsonObject();
        o.addProperty("vip", "0");
        o.addProperty("expiredate", "");
        o.add("agreement", data.get("agreement"));
        o.add("combo", data.get("combos"));
        return AppServer.ok("获取成功", o);
    }

    /**
     * An order of the combo ("comboId") or the film ("videoId") the caller names, unpaid; its pay
     * parameters are WeChat's pay page for it (action "4") or Alipay's order string.
     */
    private JsonObject order(Accounts.User user, Map<String, String> p) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        JsonObject combo = null;
        for (JsonElement c : data.getAsJsonArray("combos")) {
            combo = c.getAsJsonObject().get("id").getAsString().equals(p.get("comboId")) ? c.getAsJsonObject() : combo;
        }
        JsonObject product = combo != null ? combo : media.product(p.get("videoId"));
        if (product == null) {
            return AppServer.fail("商品不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_no", String.format("%08d", ++orders));
        order.addProperty("productid", combo != null ? p.get("comboId") : p.get("videoId"));
        order.addProperty("product", combo != null ? "1" : "2");
        order.add("productname", product.get("name"));
        order.add("price", product.get("price"));
        order.addProperty("reservetime", News.now());
        order.addProperty("paystatus", 0);
        shelf(user, "order").add(order);
        JsonObject pay = new JsonObject();
        pay.add("order_no", order.get("order_no"));
        pay.addProperty("payparams", "4".equals(p.get("action")) ? base + "html/wxpay.html?prepayid=" + order.get("order_no").getAsString()
                : "out_trade_no=" + order.get("order_no").getAsString() + "&total_amount=" + order.get("price").getAsString());
        return AppServer.ok("下单成功", pay);
    }

    /** The caller's orders, newest first: all ("0"), unpaid ("1") or paid ("2"); a row's own paystatus is 0 unpaid, 1 paid. */
    private JsonObject orders(Accounts.User user, String paystatus, String page) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject order : shelf(user, "order")) {
            if (AppServer.empty(paystatus) || "0".equals(paystatus) || payStatus(order).get("paystatus").getAsString().equals(paystatus)) {
                shown.add(order);
            }
        }
        return AppServer.ok("获取成功", News.page(shown, page, null, 10).get("list"));
    }

    /** An order's state as status.jsp tells it: paystatus 1 unpaid, 2 paid. */
    private static JsonObject payStatus(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("order_no", order.get("order_no"));
        o.addProperty("paystatus", order.get("paystatus").getAsInt() + 1);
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
