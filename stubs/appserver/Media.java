// Stand-in for the app's own server (not to be had): its video, TV and radio calls and its push list, served from data.json: related news, the streams of the TV and radio channels with their programme guides, and the messages the server has pushed.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {

    /** The channel in a stream token: base64 of "t=TIME&c=CHANNEL&a=APP&v=CHECK" ("=" as "|"), its first letters shifted. */
    private static final Pattern CHANNEL = Pattern.compile("&c=(\\w+)&");
    private static final int GUIDE_DAYS = 7;

    private final News news;
    private final JsonObject lists;
    private final JsonObject channels;
    private final List<JsonObject> pushes = new ArrayList<>();

    Media(News news, JsonObject data) {
        this.news = news;
        this.lists = data.getAsJsonObject("lists");
        this.channels = data.getAsJsonObject("channels");
        for (JsonElement push : data.getAsJsonArray("pushes")) {
            pushes.add(push.getAsJsonObject());
        }
    }

    /** The other articles of the lists the article is in, as list rows. */
    JsonObject related(String id) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> list : lists.entrySet()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement other : list.getValue().getAsJsonObject().getAsJsonArray("articles")) {
                ids.add(other.getAsString());
            }
            if (ids.remove(id)) {
                for (String other : ids) {
                    result.add(news.listItem(other));
                }
            }
        }
        return AppServer.ok("获取成功", result);
    }

    /** The address of the channel that the token names, with the part of it a replay replaces (tss). */
    JsonObject stream(String token) {
        Matcher m = CHANNEL.matcher(new String(Base64.getDecoder().decode(token.replace('|', '=')), StandardCharsets.ISO_8859_1));
        JsonObject channel = m.find() ? channels.getAsJsonObject(m.group(1)) : null;
        if (channel == null) {
            return AppServer.fail("频道不存在");
        }
        JsonObject o = AppServer.ok("获取成功", null);
        o.add("address", channel.get("address"));
        o.add("tss", channel.get("tss"));
        return o;
    }

    /** The channel's programme guide for the last seven days, today last, from its daily schedule. */
    JsonObject guide(String id) {
        JsonObject channel = id == null ? null : channels.getAsJsonObject(id);
        JsonArray days = new JsonArray();
        for (int d = GUIDE_DAYS - 1; channel != null && d >= 0; d--) {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - d * 86400000L));
            JsonArray epg = new JsonArray();
            for (JsonElement slot : channel.getAsJsonArray("schedule")) {
                JsonObject programme = new JsonObject();
                programme.addProperty("title", slot.getAsJsonArray().get(2).getAsString());
                programme.addProperty("starttime", date + " " + slot.getAsJsonArray().get(0).getAsString());
                programme.addProperty("endtime", date + " " + slot.getAsJsonArray().get(1).getAsString());
                epg.add(programme);
            }
            JsonObject day = new JsonObject();
            day.addProperty("title", date.substring(5));
            day.add("epg", epg);
            days.add(day);
        }
        JsonObject o = AppServer.ok("获取成功", null);
        o.add("list", days);
        return o;
    }

    /** How many messages the server has pushed (the user tab's push counter). */
    int pushCount() {
        return pushes.size();
    }

    /** The messages the server has pushed, newest first. */
    JsonObject pushes(String page, String perNum) {
        return News.listed(News.page(pushes, page, perNum, 10));
    }
}
