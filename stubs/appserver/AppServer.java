// Stand-in for the app's own server (NetApi's http://app.example/ files and apiv*/*.php, api/*.jsp calls, and the live room's live/ calls; not to be had): a small HTTP server on 127.0.0.1 that keeps what the app posts and serves the rest from data.json beside this file.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One server per JVM, started on a free port by {@link #start()}. Starting it sets the setting
 * {@value #URL_PROPERTY} (read by both NetApis) to its address, so it must start before the app's
 * classes read NetApi.
 */
public final class AppServer implements HttpHandler {

    /** The setting: base URL of the app's server; NetApi keeps its given URLs when it is unset. */
    public static final String URL_PROPERTY = "app.server.url";
    /** Set to the address once a server runs in this JVM, whichever class loader started it. */
    private static final String STARTED = "app.server.started";
    /** Where the stand-in puts the text messages it would send (it has no SMS gateway). */
    private static final String OUTBOX = "app.server.sms.";
    /** Prefix of the properties that replace a data.json file (see {@link #serve}). */
    private static final String SERVED = "app.server.file.";
    private static final String DATA_FILE = "stubs/appserver/data.json";
    /**
     * The path the server answers under. The app adds some paths to the address with a slash of
     * their own ("//agreement/…"), which the JDK's server refuses at its root ("400 Bad request
     * URI"); under a path they reach it and are answered as any other.
     */
    private static final String ROOT = "/server/";

    private static AppServer running;

    private final String url;
    private final Accounts accounts;
    private final News news;
    private final Live live;
    private final UserCentre userCentre;
    private final Community community;
    private final Listen listen;
    private final Media media;

    private AppServer(String url, Accounts accounts, News news, Live live, UserCentre userCentre, Community community, Listen listen, Media media) {
        this.url = url;
        this.accounts = accounts;
        this.news = news;
        this.live = live;
        this.userCentre = userCentre;
        this.community = community;
        this.listen = listen;
        this.media = media;
    }

    /**
     * Returns the running server, starting it first if none runs in this JVM. A server started
     * from another class loader of the JVM is returned as a handle to the same address.
     */
    public static synchronized AppServer start() {
        if (running != null) {
            return running;
        }
        String other = System.getProperty(STARTED);
        if (other != null) {
            running = new AppServer(other, null, null, null, null, null, null, null);
            return running;
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
            String data = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
            JsonObject json = new JsonParser().parse(data.replace("${base}", url)).getAsJsonObject();
            Accounts accounts = new Accounts(url);
            News news = new News(url, json);
            UserCentre userCentre = new UserCentre(accounts, news, json.getAsJsonObject("usercentre"));
            Media media = new Media(url, news, json);
            AppServer server = new AppServer(url, accounts, news, new Live(accounts, json.getAsJsonObject("live")), userCentre,
                    new Community(url, json.get("pagesize").getAsInt(), news, userCentre, json.getAsJsonObject("community")),
                    new Listen(url, accounts, media, json.getAsJsonObject("listen")), media);
            http.createContext(ROOT, server);
            http.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "app-server");
                    t.setDaemon(true);
                    return t;
                }
            }));
            http.start();
            System.setProperty(URL_PROPERTY, url);
            System.setProperty(STARTED, url);
            System.out.println("App server stand-in: " + url);
            running = server;
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's base URL, ending in "/". */
    public String url() {
        return url;
    }

    /**
     * From now on answers path (as data.json names it) with body instead of data.json's file; null
     * serves the file again. Kept in a system property, so every class loader's handle shares it.
     */
    public void serve(String path, String body) {
        if (body == null) {
            System.clearProperty(SERVED + path);
        } else {
            System.setProperty(SERVED + path, body);
        }
    }

    /** The last verification code the server sent to this phone, or null. */
    public String sentCode(String phone) {
        return System.getProperty(OUTBOX + phone);
    }

    static void send(String phone, String code) {
        System.setProperty(OUTBOX + phone, code);
        System.out.println("App server stand-in: verification code " + code + " sent to " + phone);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").substring(ROOT.length());
            String session = p.get("session");
            if (session == null || session.isEmpty()) {
                session = cookie(ex, "session");
            }
            Object reply = listen.call(path, p, session);
            if (reply == null) {
                reply = path.startsWith(Live.PREFIX) ? live.call(path.substring(Live.PREFIX.length()), p, ex)
                        : call(path.substring(path.lastIndexOf('/') + 1), p, session, ex);
            }
            if (reply == null) {
                String served = System.getProperty(SERVED + path);
                reply = served != null ? served : news.file(path, p);
            }
            if (reply == null) {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof byte[]) {
                reply(ex, 200, path.endsWith(".wav") ? "audio/wav" : "image/png", (byte[]) reply);
            } else if (reply instanceof JsonElement) {
                reply(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 200, "text/html; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The *.php and *.jsp calls and uploaded pictures; null for any other name. */
    private Object call(String name, Map<String, String> p, String session, HttpExchange ex) throws IOException {
        switch (name) {
            case "code.php":
                return accounts.sendCode(p.get("phone"));
            case "register.php":
                return accounts.register(p.get("phone"), p.get("password"), p.get("re_password"), p.get("yzm"));
            case "login.php":
                JsonObject login = accounts.login(p.get("username"), p.get("password"), p.get("code"), p.get("session"));
                if (login.get("status").getAsInt() == 1) {
                    String sid = login.getAsJsonObject("result").get("sessionid").getAsString();
                    ex.getResponseHeaders().add("Set-Cookie", "session=" + sid + "; Path=/");
                    userCentre.account(login, accounts.user(sid)); // the avatar (and nick) the user changed
                }
                return login;
            case "user_information.php":
                return userCentre.account(accounts.userInfo(session), accounts.user(session));
            case "user_update.php":
                return accounts.findPassword(p.get("phone"), p.get("yzm"), p.get("password"), p.get("re_password"));
            case "logout.php":
                ex.getResponseHeaders().add("Set-Cookie", "session=; Max-Age=0; Path=/");
                return accounts.logout(session);
            case "get_article_info.php":
                return news.articleInfo(p.get("globalids"));
            case "search.jsp":
                return news.search(p.get("keyword"), p.get("page"));
            case "comment_list.php":
            case "comment_list.jsp":
            case "topiccomment_list.php":
                return news.comments(caller(p, session), p.get("deviceid"), first(p, "globalid", "id"), p.get("page"));
            case "comment.php":
            case "comment.jsp":
            case "topiccomment.php":
                Accounts.User author = accounts.user(session);
                return news.comment(author != null ? author : accounts.userById(p.get("userid")),
                        first(p, "itemid", "item_gid", "id"), first(p, "content", "message"), p.get("parent"));
            case "collect.php":
            case "collect.jsp":
                return news.collect(accounts.user(session), p.get("item_gid"), p.get("title"), p.get("url"), p.get("type"));
            case "is_collect.php":
            case "has_collect.jsp":
                return news.isCollected(accounts.user(session), first(p, "GlobalID", "id"));
            case "collect_del.php":
            case "jicheng_deleteCollect.jsp":
                return news.uncollect(caller(p, session), first(p, "item_gid", "gid"));
            case "collect_list.php":
            case "jiecheng_Collect_list.jsp":
                return news.collections(caller(p, session), p.get("page"), p.get("per_num"));
            case "history.php":
            case "history.jsp":
                return news.read(accounts.user(session), p.get("deviceid"), p.get("globalid"), p.get("url"));
            case "list_history.php":
            case "my_history.jsp":
                return news.history(accounts.user(session), p.get("deviceid"), p.get("page"), p.get("per_num"));
            case "del_history.jsp":
                return news.clearHistory(caller(p, session));
            case "bind_phone.php":
                return accounts.bindPhone(session, p.get("phone"), p.get("code"));
            case "my_message.php":
                return userCentre.counters(caller(p, session), media.pushCount());
            case "topic_mine_info.php":
                return userCentre.profile(caller(p, session), caller(p, session));
            case "topic_other_info.php":
                return userCentre.profile(accounts.userById(p.get("userid")), accounts.user(session));
            case "userinfo_modify.php":
                return userCentre.modify(accounts.user(session), p);
            case "topic_friend_watch.php":
                return userCentre.follow(accounts.user(session), p.get("bewatchuserid"));
            case "topic_watch_info.php":
                return userCentre.watchList(caller(p, session), p.get("listtype"), p.get("page"));
            case "topic_msg_list.php":
                return userCentre.messages(caller(p, session));
            case "topic_msgmymoney_list.php":
                return userCentre.notices(caller(p, session), 2, p.get("page"));
            case "topic_msgmyzan_list.php":
                return userCentre.notices(caller(p, session), 3, p.get("page"));
            case "topic_msgmycomment_list.php":
                return userCentre.notices(caller(p, session), 4, p.get("page"));
            case "feedback.php":
                return userCentre.feedback(p.get("content"), p.get("contact"));
            case "zancomment.php":
                return news.likeComment(accounts.user(session), p.get("deviceid"), first(p, "docid", "id"), 1);
            case "zancomment.jsp": // the library's: id is the comment, docid the item
                return news.likeComment(accounts.user(session), p.get("deviceid"), p.get("id"), 2);
            case "zandoc.php":
            case "zandoc.jsp":
                return news.likeItem(caller(p, session), p.get("deviceid"), p.get("id"));
            case "zanstatus.php":
            case "zanstatus.jsp":
                return news.itemLikes(caller(p, session), p.get("deviceid"), p.get("id"));
            case "live.php":
                return live.page(p.get("id"));
            case "check_word.php":
                return news.checkWord(p.get("word"));
            case "relation_news.php":
                return media.related(p.get("contentid"));
            case "m3u8.php":
                return media.stream(p.get("token"));
            case "epg_list.php":
                return media.guide(p.get("globalid"));
            case "push_list.php":
                return media.pushes(p.get("page"), p.get("per_num"));
            case "video_play.jsp":
                return media.play(p.get("videoID"));
            case "selectoption.jsp":
                return media.filmTabs();
            case "esVideo_api.jsp":
                return media.searchFilms(p);
            default:
                // the library's lists send no session on their first load, but the user's id as userId
                Accounts.User user = accounts.user(session);
                return community.call(name, p, user != null ? user : accounts.userById(p.get("userId")), ex);
        }
    }

    /**
     * The user a call is from: its session's, else the one its userId or userid names (the
     * library's lists send the signed-in user's id, no session).
     */
    private Accounts.User caller(Map<String, String> p, String session) {
        Accounts.User user = accounts.user(session);
        return user != null ? user : accounts.userById(first(p, "userId", "userid"));
    }

    static JsonObject ok(String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result);
        }
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", message);
        return o;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The first of the named parameters that is given. */
    static String first(Map<String, String> p, String... names) {
        for (String n : names) {
            if (!empty(p.get(n))) {
                return p.get(n);
            }
        }
        return null;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String form, Map<String, String> p) throws IOException {
        if (empty(form)) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static String cookie(HttpExchange ex, String name) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
