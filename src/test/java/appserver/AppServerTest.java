/*
 * JUnit tests that drive AppServer, started once for the class, with the same form-encoded POSTs
 * the app makes. Each test checks the status field of the JSON reply: 1 for success, 0 for a
 * refusal. The helpers chain the usual flow: code.php has a code sent that sentCode reads back
 * from the server, register.php uses that code, and login.php returns the session id that later
 * calls pass as "session". Each test uses its own phone number because all of them share one
 * server.
 */
package appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The rules the stand-in for the app's server keeps, asked over HTTP as the app asks. */
public class AppServerTest {

    private static AppServer server;
    private static final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void startServer() {
        server = AppServer.start();
    }

    @Test
    public void aCodeIsNeededToRegister() throws IOException {
        assertEquals(1, status(call("apiv3.5.2/code.php", "phone", "13800000001")));
        String code = server.sentCode("13800000001");
        // Picks a code that surely differs from the real one, whatever the server chose.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(0, status(register("13800000001", wrong)));
        assertEquals(1, status(register("13800000001", code)));
    }

    @Test
    public void aRegisteredUserLogsInWithThePasswordOnly() throws IOException {
        String session = registerAndLogin("13800000002");
        JsonObject info = call("apiv3.5.2/user_information.php", "session", session);
        // The session alone identifies the user: the username returned is the phone the user
        // registered with.
        assertEquals("13800000002", info.getAsJsonObject("result").get("username").getAsString());
        assertEquals(0, status(call("apiv3.5.2/login.php", "username", "13800000002", "password", "wrong-pass")));
    }

    @Test
    public void aPostedCommentIsInTheNextList() throws IOException {
        String session = registerAndLogin("13800000003");
        assertEquals(1, status(call("apiv3.5.2/comment.php", "session", session, "itemid", "33", "content", "说得好")));
        JsonArray list = call("apiv3.5.2/comment_list.php", "globalid", "33", "page", "1")
                .getAsJsonObject("result").getAsJsonArray("list");
        // The new comment is expected at index 0, so the list is newest first.
        assertEquals("说得好", list.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aCollectedArticleIsListedUntilUncollected() throws IOException {
        String session = registerAndLogin("13800000004");
        assertEquals(1, status(call("apiv3.5.2/collect.php", "session", session, "item_gid", "34")));
        assertTrue(lists(call("api/jiecheng_Collect_list.jsp", "session", session), 34));
        assertEquals(1, status(call("apiv3.5.2/collect_del.php", "session", session, "item_gid", "34")));
        assertFalse(lists(call("api/jiecheng_Collect_list.jsp", "session", session), 34));
    }

    private static boolean lists(JsonObject reply, int globalid) {
        for (JsonElement e : reply.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("globalid").getAsInt() == globalid) {
                return true;
            }
        }
        return false;
    }

    private static String registerAndLogin(String phone) throws IOException {
        call("apiv3.5.2/code.php", "phone", phone);
        assertEquals(1, status(register(phone, server.sentCode(phone))));
        // The password must match the "secret1" that register sends for both of its password
        // fields.
        JsonObject login = call("apiv3.5.2/login.php", "username", phone, "password", "secret1");
        assertEquals(1, status(login));
        return login.getAsJsonObject("result").get("sessionid").getAsString();
    }

    private static JsonObject register(String phone, String code) throws IOException {
        return call("apiv3.5.2/register.php", "phone", phone, "password", "secret1", "re_password", "secret1", "yzm", code);
    }

    private static int status(JsonObject reply) {
        return reply.get("status").getAsInt();
    }

    /** Posts the form to the server, as the app's calls do. */
    private static JsonObject call(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // form holds names and values in turn, so its length must be even; otherwise form[i + 1]
        // is out of range.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(body.build()).build();
        try (Response response = http.newCall(request).execute()) {
            // try-with-resources closes the response after its body is read. A reply that is not a
            // JSON object throws here.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
