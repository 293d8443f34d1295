// Stand-in for the live room's server (the live library's NetConstant calls; not to be had): its activities, served from data.json's "live", and what the room posts, kept in memory (chat messages, chat sign-ins, watchers).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calls under "live/": "live/api/NAME" and the state file "live/live_info/ID.info.json". Answers
 * carry status 200 when they succeed. Chat pages are newest first; a page after the first holds
 * the messages older than its min_id.
 */
final class Live {

    static final String PREFIX = "live/";
    private static final Pattern STATE_FILE = Pattern.compile("live_info/(\\d+)\\.info\\.json");
    private static final Pattern PARAGRAPH = Pattern.compile("<p>(.*?)</p>", Pattern.DOTALL);
    private static final String SESSION_COOKIE = "live_session";
    private static final int CHAT_PAGE = 20;
    private static final int DYNAMIC_PAGE = 10;

    /** A user signed in to the chat. */
    private static final class Chatter {
        final String name;
        final String avatar;

        Chatter(String name, String avatar) {
            this.name = name;
            this.avatar = avatar;
        }
    }

    private final Accounts accounts;
    private final Map<String, JsonObject> activities = new HashMap<>();
    /** Each activity's chat in the order sent (the data file's first). */
    private final Map<String, List<JsonObject>> chats = new HashMap<>();
    private final Map<String, Integer> watchers = new HashMap<>();
    private final Map<String, Chatter> sessions = new HashMap<>();
    private int nextMessageId = 1;

    Live(Accounts accounts, JsonObject data) {
        this.accounts = accounts;
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            String id = a.get("id").getAsString();
            activities.put(id, a);
            List<JsonObject> chat = new ArrayList<>();
            for (JsonElement m : a.getAsJsonArray("chat")) {
                JsonObject message = m.getAsJsonObject().deepCopy();
                message.addProperty("id", nextMessageId++);
                chat.add(message);
            }
            chats.put(id, chat);
        }
    }

    /** The answer to a path under "live/", or null. */
    synchronized JsonObject call(String path, Map<String, String> p, HttpExchange ex) {
        Matcher state = STATE_FILE.matcher(path);
        if (state.matches()) {
            return liveState(state.group(1));
        }
        if (!path.startsWith("api/")) {
            return null;
        }
        String id = p.get("id");
        switch (path.substring(4)) {
            case "act_info":
                return actInfo(id);
            case "live_state":
                return liveState(id);
            case "video_clip":
                return activities.containsKey(id) ? ok(result("list", activities.get(id).get("clips"))) : unknown();
            case "act_ad":
                return activities.containsKey(id) ? ok(activities.get(id).get("ads")) : unknown();
            case "tongji":
                return activities.containsKey(id) ? status(200, "ok") : unknown();
            case "watch_record":
                return count(watchers, id);
            case "chat_user":
                return chatUser(p.get("userid"), p.get("nick"), p.get("avatar"), ex);
            case "clear_session":
                sessions.remove(AppServer.cookie(ex, SESSION_COOKIE));
                return status(200, "已退出");
            case "send_message":
                return send(id, p.get("message"), p.get("parent"), sessions.get(AppServer.cookie(ex, SESSION_COOKIE)));
            case "chat_list":
                return chatList(id, p.get("min_id"));
            case "dynamic_list":
                return dynamics(id, p.get("min_id"));
            default:
                return null;
        }
    }

    /** live.php at the server's root: the activity's plain web page (its title, room and summary); null for none. */
    synchronized String page(String id) {
        JsonObject a = activities.get(id);
        return a == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + News.escape(a.get("title").getAsString())
                + "</title></head><body><h1>" + News.escape(a.get("title").getAsString()) + "</h1><p>" + News.escape(a.get("name").getAsString())
                + "</p><p>" + News.escape(a.get("summary").getAsString()) + "</p></body></html>";
    }

    private JsonObject actInfo(String id) {
        JsonObject a = activities.get(id);
        if (a == null) {
            return unknown();
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"name", "title", "summary", "is_show", "type", "coverpicture", "display",
                "show_video", "show_view", "stream", "address", "narr", "list", "menu"}) {
            info.add(key, a.get(key));
        }
        info.addProperty("online", online(id));
        return ok(info);
    }

    /** Where the activity stands: live (直播), replay (回看) or its trailer (宣传片). */
    private JsonObject liveState(String id) {
        JsonObject a = activities.get(id);
        if (a == null) {
            return unknown();
        }
        JsonObject o = status(200, "");
        o.add("live_state", a.get("live_state"));
        o.add("state", a.get("state"));
        o.add("address", a.get("address"));
        o.addProperty("online", online(id));
        o.addProperty("isChat", a.getAsJsonObject("narr").get("chat").getAsInt());
        o.addProperty("message", chats.get(id).size());
        return o;
    }

    private int online(String id) {
        return activities.get(id).get("online").getAsInt() + (watchers.containsKey(id) ? watchers.get(id) : 0);
    }

    private JsonObject count(Map<String, Integer> counts, String id) {
        if (!activities.containsKey(id)) {
            return unknown();
        }
        counts.put(id, (counts.containsKey(id) ? counts.get(id) : 0) + 1);
        return status(200, "ok");
    }

    /** Signs a user of the app into the chat: a user the app's accounts know gets a chat session. */
    private JsonObject chatUser(String userId, String nick, String avatar, HttpExchange ex) {
        if (AppServer.empty(userId) || accounts.userById(userId) == null) {
            return status(0, "用户未登录");
        }
        String sid = accounts.token();
        sessions.put(sid, new Chatter(nick, avatar));
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/");
        return status(200, "登录成功");
    }

    /**
     * Keeps a message of the chat. The room sends it as markup: its text is the first paragraph. A
     * message with a parent answers that message. Without a chat session it is a guest's.
     */
    private JsonObject send(String id, String markup, String parent, Chatter from) {
        if (!activities.containsKey(id)) {
            return unknown();
        }
        String text = text(markup);
        if (AppServer.empty(text)) {
            return status(0, "消息不能为空");
        }
        Date now = new Date();
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessageId++);
        m.addProperty("host", 0);
        m.addProperty("host_name", "");
        m.addProperty("user_logo", from == null ? "" : from.avatar);
        m.addProperty("user_name", from == null ? "游客" : from.name);
        m.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
        m.addProperty("time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        m.addProperty("msg_content", text);
        m.addProperty("is_reward", 0);
        m.addProperty("is_luck", 0);
        m.addProperty("type", 0);
        JsonObject answered = message(id, parent);
        m.addProperty("is_reply", answered != null);
        if (answered != null) {
            m.add("reply_msg", answered.get("msg_content"));
            m.add("reply_user_name", answered.get("user_name"));
        }
        chats.get(id).add(m);
        return status(200, "发送成功");
    }

    private JsonObject message(String activity, String id) {
        for (JsonObject m : chats.get(activity)) {
            if (m.get("id").getAsString().equals(id)) {
                return m;
            }
        }
        return null;
    }

    private static String text(String markup) {
        if (markup == null) {
            return "";
        }
        Matcher p = PARAGRAPH.matcher(markup);
        String text = p.find() ? p.group(1) : markup.replaceAll("<[^>]*>", "");
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&amp;", "&");
    }

    private JsonObject chatList(String id, String minId) {
        if (!activities.containsKey(id)) {
            return unknown();
        }
        JsonObject o = page(chats.get(id), minId, CHAT_PAGE);
        o.addProperty("num", String.valueOf(chats.get(id).size()));
        return o;
    }

    private JsonObject dynamics(String id, String minId) {
        if (!activities.containsKey(id)) {
            return unknown();
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement d : activities.get(id).getAsJsonArray("dynamics")) {
            all.add(d.getAsJsonObject());
        }
        return page(all, minId, DYNAMIC_PAGE);
    }

    /**
     * A page of items kept oldest first: the pinned ones apart, then up to size of the others,
     * newest first, older than minId unless it is 0; with the smallest id of the page (min_id) and
     * how many older ones are left (num1).
     */
    private static JsonObject page(List<JsonObject> all, String minId, int size) {
        int below = AppServer.empty(minId) || "0".equals(minId) ? Integer.MAX_VALUE : Integer.parseInt(minId);
        JsonArray top = new JsonArray();
        JsonArray result = new JsonArray();
        int left = 0;
        int pageMin = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject item = all.get(i);
            if (item.has("top") && item.get("top").getAsBoolean()) {
                top.add(item);
            } else if (item.get("id").getAsInt() < below) {
                if (result.size() < size) {
                    result.add(item);
                    pageMin = item.get("id").getAsInt();
                } else {
                    left++;
                }
            }
        }
        JsonObject list = new JsonObject();
        list.add("result", result);
        list.add("top", top);
        JsonObject o = status(200, "");
        o.add("list", list);
        o.addProperty("min_id", pageMin);
        o.addProperty("num1", left);
        return o;
    }

    private static JsonObject result(String key, JsonElement value) {
        JsonObject r = new JsonObject();
        r.add(key, value);
        return r;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = status(200, "");
        o.add("result", result);
        return o;
    }

    private static JsonObject unknown() {
        return status(0, "活动不存在");
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
