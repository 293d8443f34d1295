// Stand-in for the app's own server (not to be had): its video, TV and radio calls and its push list, served from data.json: related news, the streams of the TV and radio channels with their programme guides, the films of the film screen with their play check and filter, and the messages the server has pushed.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {

    /** The channel in a stream token: base64 of "t=TIME&c=CHANNEL&a=APP&v=CHECK" ("=" as "|"), its first letters shifted. */
    private static final Pattern CHANNEL = Pattern.compile("&c=(\\w+)&");
    private static final int GUIDE_DAYS = 7;
    private static final int FILMS_PER_PAGE = 10;

    private final String base;
    private final News news;
    private final JsonObject lists;
    private final JsonObject channels;
    private final List<JsonObject> pushes = new ArrayList<>();
    private final JsonObject films;
    /** Each film by its videoid and by its episodes'. */
    private final Map<String, JsonObject> filmOf = new HashMap<>();
    /** Each film and episode (its price) by its videoid. */
    private final Map<String, JsonObject> videos = new HashMap<>();

    Media(String base, News news, JsonObject data) {
        this.base = base;
        this.news = news;
        this.lists = data.getAsJsonObject("lists");
        this.channels = data.getAsJsonObject("channels");
        for (JsonElement push : data.getAsJsonArray("pushes")) {
            pushes.add(push.getAsJsonObject());
        }
        this.films = data.getAsJsonObject("films");
        for (JsonElement f : films.getAsJsonArray("list")) {
            JsonObject film = f.getAsJsonObject();
            JsonArray detail = new JsonArray();
            detail.add(film);
            data.getAsJsonObject("files").add(detail(film), detail); // served as the film screen reads it, a line a value
            filmOf.put(film.get("videoid").getAsString(), film);
            videos.put(film.get("videoid").getAsString(), film);
            for (JsonElement e : film.getAsJsonArray("episodes")) {
                filmOf.put(e.getAsJsonObject().get("videoid").getAsString(), film);
                videos.put(e.getAsJsonObject().get("videoid").getAsString(), e.getAsJsonObject());
            }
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

    /** video_play.jsp: the stream of a free episode (or film); nobody is a VIP here and no order is paid, so a priced one is refused to every user. */
    JsonObject play(String videoId) {
        JsonObject video = videoId == null ? null : videos.get(videoId);
        if (video == null || Double.parseDouble(video.get("price").getAsString()) > 0) {
            return AppServer.fail(video == null ? "影片不存在" : "请购买本片或开通VIP后观看");
        }
        JsonObject stream = new JsonObject();
        stream.addProperty("url", base + "media/film/" + videoId + ".mp4");
        JsonArray streams = new JsonArray();
        streams.add(stream);
        JsonObject o = AppServer.ok("获取成功", null);
        o.add("videos", streams);
        return o;
    }

    /** The film or episode with this videoid as an order names it: its film's title and its own price; null for none. */
    JsonObject product(String videoId) {
        JsonObject video = videoId == null ? null : videos.get(videoId);
        if (video == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.add("name", filmOf.get(videoId).get("title"));
        o.add("price", video.get("price"));
        return o;
    }

    /** selectoption.jsp: the film filter's rows of tabs. */
    JsonArray filmTabs() {
        return films.getAsJsonArray("tabs");
    }

    /**
     * esVideo_api.jsp: a page of the films of the chosen genre, year, charge and area ("0" or none:
     * any) whose title holds the keyword, highest first in the chosen order; with an id, only the
     * other films of the genre of the film (or episode) it names.
     */
    JsonObject searchFilms(Map<String, String> p) {
        JsonObject of = filmOf.get(p.get("id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement f : films.getAsJsonArray("list")) {
            JsonObject film = f.getAsJsonObject();
            boolean matches = AppServer.empty(p.get("id")) || of != null && of != film && of.get("videoGenre").equals(film.get("videoGenre"));
            for (String key : new String[]{"videoGenre", "year", "movietype", "area"}) {
                matches &= AppServer.empty(p.get(key)) || "0".equals(p.get(key)) || p.get(key).equals(film.get(key).getAsString());
            }
            if (matches && (p.get("title") == null || film.get("title").getAsString().contains(p.get("title")))) {
                found.add(film);
            }
        }
        JsonObject orders = films.getAsJsonObject("orders");
        String key = orders.get(orders.has(String.valueOf(p.get("order"))) ? p.get("order") : "1").getAsString();
        found.sort((a, b) -> a.get(key).getAsString().compareTo(b.get(key).getAsString())); // News.page hands them back last first
        JsonArray rows = new JsonArray();
        for (JsonElement film : News.page(found, p.get("currPage"), null, FILMS_PER_PAGE).getAsJsonArray("list")) {
            rows.add(row(film.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("videoInfo", rows);
        return o;
    }

    /** A film as a row of the film search (the screens' SearchMovieBean). */
    private static JsonObject row(JsonObject film) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"title", "photo", "videoGenre", "score", "movietype", "year", "area", "playnum"}) {
            row.add(key, film.get(key));
        }
        row.add("contentid", film.get("videoid"));
        row.add("hengtu", film.get("photo"));
        row.add("Summary", film.get("summary"));
        row.addProperty("appurl", detail(film));
        return row;
    }

    /** The path of the film's detail file. */
    private static String detail(JsonObject film) {
        return "films/film_" + film.get("videoid").getAsString() + ".json";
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
