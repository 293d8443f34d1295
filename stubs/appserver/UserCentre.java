// Stand-in for the app's own server (not to be had): its user centre, served from data.json's "usercentre" (members, who follows whom, first comments, notices) and kept in memory (follows, notices read, feedback, profile changes).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The counters, profile, follows, fans and notices of the user a call is from; the posts are the community's. */
final class UserCentre {

    private static final String[] NOTICE_TITLES = {"", "我的粉丝", "我的钱包", "点赞通知", "评论通知"};

    private final Accounts accounts;
    private final News news;
    private final Map<Integer, JsonObject> members = new HashMap<>();
    private final List<int[]> follows = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final Set<Integer> read = new HashSet<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /** What each user changed of their profile (nick, gender, avatar). */
    private final Map<Integer, JsonObject> changed = new HashMap<>();

    UserCentre(Accounts accounts, News news, JsonObject data) {
        this.accounts = accounts;
        this.news = news;
        news.users = this;
        for (JsonElement m : data.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            members.put(member.get("id").getAsInt(), member);
            accounts.member(member.get("id").getAsInt(), member.get("phone").getAsString());
        }
        for (JsonElement f : data.getAsJsonArray("follows")) {
            follows.add(new int[]{f.getAsJsonArray().get(0).getAsInt(), f.getAsJsonArray().get(1).getAsInt()});
        }
        for (JsonElement n : data.getAsJsonArray("notices")) {
            notices.add(n.getAsJsonObject());
        }
        for (JsonElement c : data.getAsJsonArray("comments")) {
            JsonObject comment = c.getAsJsonObject();
            news.comment(accounts.userById(comment.get("userid").getAsString()), comment.get("globalid").getAsString(), comment.get("content").getAsString(), null);
        }
    }

    /** my_message.php: how many articles the user has collected and read, pushes and notices. */
    synchronized JsonObject counters(Accounts.User user, int pushes) {
        if (user == null) {
            return AppServer.fail("用户未登录");
        }
        JsonObject result = new JsonObject();
        result.add("total_collect", news.collections(user, null, null).getAsJsonObject("result").get("total"));
        result.add("total_history", news.history(user, null, null, null).getAsJsonObject("result").get("total"));
        result.addProperty("total_push", pushes);
        result.addProperty("total_message", notices(user, 0).size());
        return AppServer.ok("获取成功", result);
    }

    /**
     * topic_mine_info.php, topic_other_info.php: the user's profile with follow and fan counts,
     * and whether the viewer follows the user.
     */
    synchronized JsonObject profile(Accounts.User user, Accounts.User viewer) {
        if (user == null) {
            return AppServer.fail("用户未登录");
        }
        JsonObject o = person(user.id);
        o.addProperty("username", o.get("nick").getAsString());
        o.addProperty("name", o.get("nick").getAsString());
        o.addProperty("haswatch", haswatch(viewer, user.id));
        return AppServer.ok("获取成功", counted(o, user));
    }

    /** topic_friend_watch.php: the user follows the other user, or stops following them. */
    synchronized JsonObject follow(Accounts.User user, String other) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        Accounts.User followed = accounts.userById(other);
        if (followed == null) {
            return AppServer.fail("用户不存在");
        }
        for (int[] f : follows) {
            if (f[0] == user.id && f[1] == followed.id) {
                follows.remove(f);
                return AppServer.ok("取消关注成功", null);
            }
        }
        follows.add(new int[]{user.id, followed.id});
        return AppServer.ok("关注成功", null);
    }

    /** The ids of the users whom the user follows; none for nobody. */
    synchronized Set<String> following(Accounts.User user) {
        Set<String> ids = new HashSet<>();
        if (user != null) {
            for (int id : followed(user.id, true)) {
                ids.add(String.valueOf(id));
            }
        }
        return ids;
    }

    /** The post with its author's gender and level, and whether the viewer follows the author. */
    synchronized JsonObject author(JsonObject post, Accounts.User viewer) {
        JsonObject o = person(post.get("userid").getAsInt());
        post.add("gender", o.get("gender"));
        post.add("level", o.get("level"));
        post.addProperty("haswatch", haswatch(viewer, post.get("userid").getAsInt()));
        return post;
    }

    private int haswatch(Accounts.User viewer, int id) {
        return viewer != null && followed(viewer.id, true).contains(id) ? 1 : 0;
    }

    /** user_information.php: the account as Accounts gives it, with the user's counts. */
    synchronized JsonObject account(JsonObject info, Accounts.User user) {
        if (user != null) {
            counted(own(info.getAsJsonObject("result"), user.id), user);
        }
        return info;
    }

    /** userinfo_modify.php: keeps the nick, sex (the gender) or avatar that is sent. */
    synchronized JsonObject modify(Accounts.User user, Map<String, String> p) {
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        changed.putIfAbsent(user.id, new JsonObject());
        for (String[] field : new String[][]{{"nick", "nick"}, {"sex", "gender"}, {"avatar", "avatar"}}) {
            if (!AppServer.empty(p.get(field[0]))) {
                changed.get(user.id).addProperty(field[1], p.get(field[0]));
            }
        }
        return AppServer.ok("修改成功", null);
    }

    private JsonObject counted(JsonObject o, Accounts.User user) {
        o.addProperty("watch", String.valueOf(followed(user.id, true).size()));
        o.addProperty("friends", String.valueOf(followed(user.id, false).size()));
        o.addProperty("score", String.valueOf(score(user.id)));
        return o;
    }

    /** topic_watch_info.php: listtype 0 whom the user follows, 1 who follows the user; all on page 1. */
    synchronized JsonObject watchList(Accounts.User user, String listtype, String page) {
        if (user == null) {
            return AppServer.fail("用户未登录");
        }
        boolean following = !"1".equals(listtype);
        List<Integer> all = followed(user.id, following);
        JsonArray list = new JsonArray();
        for (int other : "1".equals(page) || AppServer.empty(page) ? all : new ArrayList<Integer>()) {
            JsonObject o = person(other);
            o.addProperty("username", o.get("nick").getAsString());
            o.addProperty("companyid", "");
            o.addProperty("watchcount", followed(other, false).size());
            o.addProperty("watchflag", followed(user.id, !following).contains(other) ? 1 : 0);
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", all.size());
        result.add("list", list);
        return AppServer.ok("获取成功", result);
    }

    /** topic_msg_list.php: one line for each kind of notice the user has, unread until its list is opened. */
    synchronized JsonObject messages(Accounts.User user) {
        if (user == null) {
            return AppServer.fail("用户未登录");
        }
        JsonArray list = new JsonArray();
        for (int type = 1; type < NOTICE_TITLES.length; type++) {
            List<JsonObject> mine = notices(user, type);
            if (!mine.isEmpty()) {
                JsonObject last = mine.get(mine.size() - 1);
                JsonObject line = new JsonObject();
                line.addProperty("type", type);
                line.addProperty("title", NOTICE_TITLES[type]);
                line.addProperty("msg", last.get("msg").getAsString());
                line.addProperty("date", last.get("date").getAsString());
                line.addProperty("photo", members.get(last.get("from").getAsInt()).get("avatar").getAsString());
                line.addProperty("readstatus", read.containsAll(ids(mine)) ? 1 : 0);
                list.add(line);
            }
        }
        return AppServer.ok("获取成功", list);
    }

    /**
     * topic_msgmycomment_list.php (type 4), topic_msgmyzan_list.php (3) and
     * topic_msgmymoney_list.php (2, with the user's score): the notices of that kind, newest
     * first, which are read from then on.
     */
    synchronized JsonObject notices(Accounts.User user, int type, String page) {
        if (user == null) {
            return AppServer.fail("用户未登录");
        }
        JsonArray list = new JsonArray();
        List<JsonObject> mine = "1".equals(page) || AppServer.empty(page) ? notices(user, type) : new ArrayList<JsonObject>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject n = mine.get(i);
            JsonObject o = person(n.get("from").getAsInt());
            o.addProperty("username", o.get("nick").getAsString());
            for (Map.Entry<String, JsonElement> e : n.entrySet()) {
                if (!e.getKey().equals("userid")) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            o.addProperty("title", NOTICE_TITLES[type]);
            list.add(o);
        }
        read.addAll(ids(mine));
        if (type != 2) {
            return AppServer.ok("获取成功", list);
        }
        JsonObject purse = new JsonObject();
        purse.addProperty("score", score(user.id));
        purse.add("list", list);
        return AppServer.ok("获取成功", purse);
    }

    /** feedback.php: kept; both the opinion and a way to reach its writer are needed. */
    synchronized JsonObject feedback(String content, String contact) {
        if (AppServer.empty(content) || AppServer.empty(contact)) {
            return AppServer.fail("请填写意见和联系方式");
        }
        JsonObject f = new JsonObject();
        f.addProperty("content", content.trim());
        f.addProperty("contact", contact.trim());
        feedback.add(f);
        return AppServer.ok("反馈成功，感谢您的意见", null);
    }

    /** The name the user's page shows: the nick they changed, a member's nick, or the name from their phone. */
    synchronized String nick(Accounts.User user) {
        return person(user.id).get("nick").getAsString();
    }

    /** The avatar the user's page shows. */
    synchronized String avatar(Accounts.User user) {
        return person(user.id).get("avatar").getAsString();
    }

    /** A member's public fields, or a user's name from their phone. */
    private JsonObject person(int id) {
        JsonObject o = new JsonObject();
        JsonObject m = members.get(id);
        Accounts.User user = accounts.userById(String.valueOf(id));
        o.addProperty("userid", String.valueOf(id));
        o.addProperty("nick", m != null ? m.get("nick").getAsString() : user != null ? Accounts.name(user) : "");
        o.addProperty("avatar", m != null ? m.get("avatar").getAsString() : "");
        o.addProperty("gender", m != null ? m.get("gender").getAsInt() : 0);
        o.addProperty("level", m != null ? m.get("level").getAsString() : "");
        return own(o, id);
    }

    /** o with what the user changed of their profile. */
    private JsonObject own(JsonObject o, int id) {
        for (Map.Entry<String, JsonElement> e : changed.getOrDefault(id, new JsonObject()).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    private int score(int id) {
        return members.containsKey(id) ? members.get(id).get("score").getAsInt() : 0;
    }

    /** Whom the user follows (following) or who follows the user. */
    private List<Integer> followed(int id, boolean following) {
        List<Integer> ids = new ArrayList<>();
        for (int[] f : follows) {
            if (f[following ? 0 : 1] == id) {
                ids.add(f[following ? 1 : 0]);
            }
        }
        return ids;
    }

    /** The user's notices of this type (0: all), oldest first. */
    private List<JsonObject> notices(Accounts.User user, int type) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : notices) {
            if (n.get("userid").getAsInt() == user.id && (type == 0 || n.get("type").getAsInt() == type)) {
                mine.add(n);
            }
        }
        return mine;
    }

    private static Set<Integer> ids(List<JsonObject> entries) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject e : entries) {
            ids.add(e.get("id").getAsInt());
        }
        return ids;
    }
}
